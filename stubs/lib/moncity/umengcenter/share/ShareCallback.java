/* Stand-in for the maker's Umeng share module (moncity.umengcenter): share data only; nothing is sent anywhere. */
package moncity.umengcenter.share;

/** Told where a share went: state SUCCESS once a platform is chosen. */
public interface ShareCallback {
    int SUCCESS = 0;
    int CANCEL = 1;

    void onResult(int state, Platform platform);
}

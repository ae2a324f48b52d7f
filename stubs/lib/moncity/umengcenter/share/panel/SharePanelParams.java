/* Stand-in for the maker's Umeng share module (moncity.umengcenter): share data only; nothing is sent anywhere. */
package moncity.umengcenter.share.panel;

import android.content.Context;

/** The share panel's header: a title and a picture. */
public class SharePanelParams {
    private final Context context;
    private String title;
    private String imageUrl;

    public SharePanelParams(Context context) {
        this.context = context;
    }

    public void setHeader(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }
}

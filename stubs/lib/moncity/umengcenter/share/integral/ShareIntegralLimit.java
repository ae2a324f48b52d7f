/* Stand-in for the maker's Umeng share module (moncity.umengcenter): share data only; nothing is sent anywhere. */
package moncity.umengcenter.share.integral;

import android.content.Context;

/** The points a share earns (num each, max a day) for a share type. */
public class ShareIntegralLimit {
    private int num;
    private int max;
    private int type;

    public ShareIntegralLimit(Context context) {
    }

    public void setLimit(int num, int max, int type) {
        this.num = num;
        this.max = max;
        this.type = type;
    }

    public int getNum() {
        return num;
    }
}

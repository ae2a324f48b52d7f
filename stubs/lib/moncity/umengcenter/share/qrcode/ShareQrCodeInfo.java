/* Stand-in for the maker's Umeng share module (moncity.umengcenter): share data only; nothing is sent anywhere. */
package moncity.umengcenter.share.qrcode;

public class ShareQrCodeInfo {
    private String tip;

    public void setTip(String tip) {
        this.tip = tip;
    }
}

/* Stand-in for the maker's Umeng share module (moncity.umengcenter): share data only; nothing is sent anywhere. */
package moncity.umengcenter.share;

import moncity.umengcenter.share.bean.MiniProgramInfo;
import moncity.umengcenter.share.bean.PosterInfo;

/** A share with its subject, copy text, link, poster and mini-program card. */
public class ShareContent extends ShareBean {
    private String subject;
    private String text;
    private String linkUrl;
    private PosterInfo posterInfo;
    private String posterUrl;
    private MiniProgramInfo miniProgramInfo;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPosterInfo(PosterInfo posterInfo) {
        this.posterInfo = posterInfo;
    }

    /** The poster picture to share. */
    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public MiniProgramInfo getMiniProgramInfo() {
        return miniProgramInfo;
    }

    public void setMiniProgramInfo(MiniProgramInfo miniProgramInfo) {
        this.miniProgramInfo = miniProgramInfo;
    }
}

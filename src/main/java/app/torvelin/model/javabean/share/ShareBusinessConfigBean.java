package app.torvelin.model.javabean.share;

/**
 * 商家的分享送积分设置
 */
public class ShareBusinessConfigBean {
    private boolean openShareArticleSendIntegral;
    private int shareArticleIntegralNum;
    private int maxArticleIntegralNum;
    private boolean openShareItemSendIntegral;
    private int shareItemIntegralNum;
    private int maxItemIntegralNum;

    public boolean isOpenShareArticleSendIntegral() {
        return openShareArticleSendIntegral;
    }

    public int getShareArticleIntegralNum() {
        return shareArticleIntegralNum;
    }

    public int getMaxArticleIntegralNum() {
        return maxArticleIntegralNum;
    }

    public boolean isOpenShareItemSendIntegral() {
        return openShareItemSendIntegral;
    }

    public int getShareItemIntegralNum() {
        return shareItemIntegralNum;
    }

    public int getMaxItemIntegralNum() {
        return maxItemIntegralNum;
    }
}

/*
 * Holds a merchant's share-for-points settings as two parallel triples, one for articles and one
 * for items. Each triple says whether sharing earns points, how many points one share earns and
 * the daily cap. Values are set only through the six-argument constructor, and the class has no
 * setters, so an instance built that way keeps its values.
 */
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

    /**
     * Leaves both switches false and all four amounts 0, so an instance built this way gives no
     * points for either kind of share.
     */
    public ShareBusinessConfigBean() {
    }

    /** 文章、商品各自：是否送积分、每次分享得的积分、每天最多得的积分 */
    public ShareBusinessConfigBean(boolean openArticle, int articleNum, int maxArticleNum,
                                   boolean openItem, int itemNum, int maxItemNum) {
        // The arguments come as the article triple followed by the item triple. Passing them in
        // the wrong order compiles without error but swaps the two rewards.
        openShareArticleSendIntegral = openArticle;
        shareArticleIntegralNum = articleNum;
        maxArticleIntegralNum = maxArticleNum;
        openShareItemSendIntegral = openItem;
        shareItemIntegralNum = itemNum;
        maxItemIntegralNum = maxItemNum;
    }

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

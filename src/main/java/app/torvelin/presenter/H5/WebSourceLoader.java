package app.torvelin.presenter.H5;

/**
 * Receives page values read by WebSourceJsHandler, always on the UI thread and never with empty
 * strings.
 */
public interface WebSourceLoader {

    /**
     * 加载网页标题
     *
     * @param title
     */
    void loadTitle(String title);

    /**
     * 加载网页分享的标题
     *
     * @param shareTitle
     */
    void loadShareTitle(String shareTitle);

    /**
     * 加载网页分享的内容
     *
     * @param shareContent
     */
    void loadShareContent(String shareContent);

    /**
     * 加载网页分享内容的图片
     *
     * @param sharePicUrl
     */
    void loadSharePic(String sharePicUrl);

    /**
     * 加载网页内容是否收藏
     *
     * @param like true为收藏，false为未收藏
     */
    void loadLike(boolean like);

    /**
     * 加载APP标题
     *
     * @param appTitle
     */
    void loadAppTitle(String appTitle);

    /**
     * 加载网页对应的ItemId
     */
    void loadBusinessItemId(String businessItemId);
}

/*
 * Holds the launch-screen ad: its image and where a tap on it leads. On each call,
 * transfer2BaseModel copies the link type, link id, link URL and title into a new BaseModel,
 * leaving out the image link.
 */
package app.torvelin.model.javabean.login;

import com.u1city.androidframe.common.javabean.BaseModel;

/**
 * 启动页广告
 */
public class WelcomeAdBean {
    private String advertisementPicUrl;
    private int linkType;
    private int linkId;
    private String linkUrl;
    private String title;

    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    /**
     * 转成链接模型，交给 ActivityNavigator.openLinkTarget
     */
    public BaseModel transfer2BaseModel() {
        BaseModel model = new BaseModel();
        model.setType(linkType);
        model.setLinkId(linkId);
        model.setUrl(linkUrl);
        model.setTitle(title);
        return model;
    }
}

/*
 * One item of a module, either an ad image or a product, exposing only its title.
 */
package app.torvelin.model.javabean.homepage;

/**
 * 模块里的一项：广告图或商品
 */
public class BannerAdBean {
    private String title;

    public String getTitle() {
        return title;
    }
}

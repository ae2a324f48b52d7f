/*
 * Read-only holder of a level gift package name.
 */
package app.torvelin.model.javabean.customer;

/**
 * 会员等级礼包
 */
public class GiftBean {
    private String packageName;

    public String getPackageName() {
        return packageName;
    }
}

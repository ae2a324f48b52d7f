/*
 * Names one punch-card module on a custom page by its id and a numeric style code. Both getters
 * return the stored values unchanged.
 */
package app.torvelin.model.javabean.customizedView;

/**
 * 自定义页面的次卡模块
 */
public class OnceCardBean {
    private String modularId;
    private int modularStyle;

    public String getModularId() {
        return modularId;
    }

    public int getModularStyle() {
        return modularStyle;
    }
}

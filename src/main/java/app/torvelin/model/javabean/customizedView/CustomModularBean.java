/*
 * Carries one module's style code, size and content for drawing a custom page; CustomPageBean
 * holds a list of these.
 */
package app.torvelin.model.javabean.customizedView;

/**
 * 自定义页面的一个模块：样式、宽高与模块数据（JSON 列表）
 */
public class CustomModularBean {
    private int modularStyle;
    private int modularHeight;
    private String modularWidth;
    /**
     * The data is raw JSON text; the module's items exist only once a caller parses it.
     */
    private String modularDataList;

    public int getModularStyle() {
        return modularStyle;
    }

    public int getModularHeight() {
        return modularHeight;
    }

    public String getModularWidth() {
        return modularWidth;
    }

    public String getModularDataList() {
        return modularDataList;
    }
}

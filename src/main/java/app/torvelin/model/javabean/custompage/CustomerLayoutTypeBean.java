/*
 * Holds a home page layout type code and the id of its home template.
 */
package app.torvelin.model.javabean.custompage;

/**
 * 首页布局类型
 */
public class CustomerLayoutTypeBean {
    private int layoutType;
    private String homeTemplateId;

    public String getHomeTemplateId() {
        return homeTemplateId;
    }
}

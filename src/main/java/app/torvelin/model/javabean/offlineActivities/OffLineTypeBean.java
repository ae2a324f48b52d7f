/*
 * Holds one tab name, fixed at construction in a final field, so nothing can change it afterwards.
 */
package app.torvelin.model.javabean.offlineActivities;

/**
 * 线下活动列表的一个标签
 */
public class OffLineTypeBean {
    private final String tabName;

    public OffLineTypeBean(String tabName) {
        this.tabName = tabName;
    }

    public String getTabName() {
        return tabName;
    }
}

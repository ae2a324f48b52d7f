/*
 * Lists the tabs that belong to one home template. Each TemplateTab pairs a string id with the
 * name shown on the tab.
 */
package app.torvelin.model.javabean.custompage;

import java.util.List;

/**
 * 首页模板的页签列表
 */
public class TemplateTabListBean {
    private String templateId;
    private List<TemplateTab> tabList;

    /** 一个页签 */
    public static class TemplateTab {
        private String tabId;
        private String tabName;

        public String getTabId() {
            return tabId;
        }

        public String getTabName() {
            return tabName;
        }
    }
}

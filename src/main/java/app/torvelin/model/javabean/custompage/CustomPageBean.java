/*
 * Groups a template name with the ordered modules of a custom page, each one a CustomModularBean.
 * The list is handed back as stored, so it is null when never filled.
 */
package app.torvelin.model.javabean.custompage;

import app.torvelin.model.javabean.customizedView.CustomModularBean;

import java.util.List;

/**
 * 自定义页面：模板名与模块列表
 */
public class CustomPageBean {
    private String templateName;
    private List<CustomModularBean> modularList;

    public String getTemplateName() {
        return templateName;
    }

    public List<CustomModularBean> getModularList() {
        return modularList;
    }
}

package app.torvelin.model.javabean.found;

/**
 * 步骤信息
 */
public class StepInfoBean {
}

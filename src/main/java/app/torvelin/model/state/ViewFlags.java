/*
 * Holds four view flags with chained setters, so a caller can write new
 * ViewFlags().setLoading(true).setEnabled(false).
 */
package app.torvelin.model.state;

/**
 * 视图通用状态持有者。
 * <p>
 * 启用与可见默认为 true，选中与加载默认为 false。
 */
public class ViewFlags {

    /**
     * These two initializers make a new instance enabled and visible; without them both would
     * start false, like selected and loading.
     */
    private boolean enabled = true;
    private boolean visible = true;
    private boolean selected;
    private boolean loading;

    public boolean getEnabled() {
        return enabled;
    }

    public ViewFlags setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean getVisible() {
        return visible;
    }

    public ViewFlags setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean getSelected() {
        return selected;
    }

    public ViewFlags setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public boolean getLoading() {
        return loading;
    }

    public ViewFlags setLoading(boolean loading) {
        this.loading = loading;
        return this;
    }

}

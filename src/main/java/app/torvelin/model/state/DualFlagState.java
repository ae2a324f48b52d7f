/*
 * Holds two independent booleans, both false at start; each setter returns this, so
 * setEnabled(true).setSelected(false) can be chained on one instance.
 */
package app.torvelin.model.state;

/**
 * 双布尔标志状态容器。
 */
public class DualFlagState {

    private boolean enabled;
    private boolean selected;

    public boolean getEnabled() {
        return enabled;
    }

    public DualFlagState setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean getSelected() {
        return selected;
    }

    public DualFlagState setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

}

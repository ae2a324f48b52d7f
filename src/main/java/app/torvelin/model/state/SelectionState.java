/*
 * Holds one boolean that starts false; setSelected returns this, so calls can be chained.
 */
package app.torvelin.model.state;

/**
 * 通用选择状态持有者。
 * <p>
 * 该类为布尔状态持有者，不承载任何 Android 平台相关依赖。
 */
public class SelectionState {

    private boolean selected;

    public boolean getSelected() {
        return selected;
    }

    public SelectionState setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

}

/*
 * Holds one boolean that starts false; setChecked returns this, so it can be chained right after
 * construction.
 */
package app.torvelin.model.state;

/**
 * 通用选择状态持有者。
 * <p>
 * 该类为布尔状态持有者，不承载任何 Android 平台相关依赖。
 */
public class CheckState {

    private boolean checked;

    public boolean getChecked() {
        return checked;
    }

    public CheckState setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

}

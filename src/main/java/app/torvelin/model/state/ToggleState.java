/*
 * Holds one boolean that starts false; setEnabled returns this, so calls can be chained.
 */
package app.torvelin.model.state;

/**
 * 通用开关状态持有者。
 * <p>
 * 该类为布尔状态持有者，不承载任何 Android 平台相关依赖。
 */
public class ToggleState {

    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public ToggleState setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

}

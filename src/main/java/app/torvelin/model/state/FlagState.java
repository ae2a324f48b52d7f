/*
 * Holds one boolean, false until setEnabled is called; the setter returns nothing.
 */
package app.torvelin.model.state;

/**
 * 通用标志状态持有者。
 * <p>
 * 该类为布尔型状态的承载容器。
 */
public class FlagState {

    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}

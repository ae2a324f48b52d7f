/*
 * Holds one mutable boolean, false until setActive is called, read back through getActive.
 */
package app.torvelin.model.state;

/**
 * 通用标志状态持有者。
 * <p>
 * 该类为布尔型状态的承载容器。
 */
public class ActiveState {

    private boolean active;

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

}

/*
 * Holds one public boolean, set by the constructor and changeable directly.
 */
package app.torvelin.model.state;

/**
 * 简易布尔标志容器。
 */
public class SimpleFlagHolder {

    public boolean value;

    public SimpleFlagHolder(boolean value) {
        this.value = value;
    }

}

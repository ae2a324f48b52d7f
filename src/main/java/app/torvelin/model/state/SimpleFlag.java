/*
 * Wraps one public boolean that callers read and write directly, with no accessors.
 */
package app.torvelin.model.state;

/**
 * 单一布尔标志容器。
 */
public class SimpleFlag {

    public boolean value;

    public SimpleFlag(boolean value) {
        this.value = value;
    }

}

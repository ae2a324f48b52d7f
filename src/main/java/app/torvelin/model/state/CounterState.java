/*
 * Groups three ints and two booleans, all starting at zero or false, with plain getters and void
 * setters that store values unchecked.
 */
package app.torvelin.model.state;

/**
 * 数值计数容器。
 */
public class CounterState {

    /**
     * count, total and index start at 0 rather than this value, so a caller that wants it must set
     * it explicitly.
     */
    public static final int NO_VALUE = -1;

    private int count;
    private int total;
    private int index;
    private boolean enabled;
    private boolean visible;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

}

/*
 * Tracks a selected index, a page index and a count; only selectedIndex starts at NO_VALUE, and
 * the other two start at 0.
 */
package app.torvelin.model.state;

/**
 * 索引选择状态持有者。
 */
public class IndexState {

    public static final int NO_VALUE = -1;

    /**
     * Starting at -1 lets callers tell "no selection" apart from a selection of the first item,
     * index 0.
     */
    private int selectedIndex = NO_VALUE;
    private int pageIndex;
    private int count;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}

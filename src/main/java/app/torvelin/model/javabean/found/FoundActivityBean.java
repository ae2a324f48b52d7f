/*
 * Describes one activity by title, image link and start and end times. The times are text, so
 * comparing or sorting them needs parsing; ItemWikipediaModel extends this class unchanged.
 */
package app.torvelin.model.javabean.found;

/**
 * 活动（百科）：标题、图片与起止时间
 */
public class FoundActivityBean {
    private String itemWikipediaTitle;
    private String itemWikipediaUrl;
    private String startTime;
    private String endTime;

    public String getItemWikipediaTitle() {
        return itemWikipediaTitle;
    }

    public String getItemWikipediaUrl() {
        return itemWikipediaUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}

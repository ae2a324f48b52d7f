/*
 * Describes one video entry with nine string fields and an int count, and declares eight int kind
 * constants from 1 to 8. No field in this class is assigned a kind, and every string field stays
 * null until its setter runs.
 */
package app.torvelin.model.state;

public class VideoInfo {

    /**
     * Kind values run from 1 through 8, so 0, the default for an unset int, is not one of them.
     */
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int KIND_FIVE = 5;
    public static final int KIND_SIX = 6;
    public static final int KIND_SEVEN = 7;
    public static final int KIND_EIGHT = 8;

    private String title;
    private String subtitle;
    private String author;
    /**
     * Public and also reachable through a chained setter, so setCount(n) and a direct assignment
     * write the same field and either can change it.
     */
    public int count;
    private String url;
    private String cover;
    private String description;

    private String tag;
    private String date;
    private String category;

    public String getTitle() {
        return title;
    }

    /**
     * Every setter returns this, so an entry can be built as new
     * VideoInfo().setTitle(t).setUrl(u).setCount(3), with the strings that were not set left null.
     */
    public VideoInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public VideoInfo setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public String getAuthor() {
        return author;
    }

    public VideoInfo setAuthor(String author) {
        this.author = author;
        return this;
    }

    public int getCount() {
        return count;
    }

    public VideoInfo setCount(int count) {
        this.count = count;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public VideoInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getCover() {
        return cover;
    }

    public VideoInfo setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public VideoInfo setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public VideoInfo setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getDate() {
        return date;
    }

    public VideoInfo setDate(String date) {
        this.date = date;
        return this;
    }

    public String getCategory() {
        return category;
    }

    public VideoInfo setCategory(String category) {
        this.category = category;
        return this;
    }

}

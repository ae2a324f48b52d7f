/*
 * Carries one page of ShortVideoBean results with paging data: total, page number, page size, a
 * string cursor and a hasMore flag, all set through chained setters.
 */
package app.torvelin.model.state;

import app.torvelin.model.javabean.shortvideo.ShortVideoBean;

import java.util.List;

/**
 * 短视频分页结果状态持有者。
 */
public class VideoPage {

    /**
     * Stays null until setVideos is called, so an unfilled page returns null from getVideos, not
     * an empty list.
     */
    private List<ShortVideoBean> videos;
    private int total;
    private int page;
    private int pageSize;
    private String cursor;
    /**
     * Nothing here derives hasMore from total, page and pageSize; it holds only what the caller
     * sets, and it defaults to false.
     */
    private boolean hasMore;

    public List<ShortVideoBean> getVideos() {
        return videos;
    }

    public VideoPage setVideos(List<ShortVideoBean> videos) {
        this.videos = videos;
        return this;
    }

    public int getPage() {
        return page;
    }

    public VideoPage setPage(int page) {
        this.page = page;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public VideoPage setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getTotal() {
        return total;
    }

    public VideoPage setTotal(int total) {
        this.total = total;
        return this;
    }

    public String getCursor() {
        return cursor;
    }

    public VideoPage setCursor(String cursor) {
        this.cursor = cursor;
        return this;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public VideoPage setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        return this;
    }

}

package app.torvelin.view.homepage.customadapter.adapter.viewholder;

/**
 * 视频条目的视图持有者
 */
public class VideoViewHolder {
    /** 视频条目 */
    public static class HolderItem {
    }
}

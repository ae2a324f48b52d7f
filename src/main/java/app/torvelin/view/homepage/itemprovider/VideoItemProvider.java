package app.torvelin.view.homepage.itemprovider;

/**
 * 视频条目的提供者
 */
public class VideoItemProvider {
    /** 视频条目 */
    public static class ProviderItem {
    }
}

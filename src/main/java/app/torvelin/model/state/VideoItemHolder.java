/*
 * Bundles a view holder item, a provider item and a VideoLayout for one video entry; all three are
 * mutable, and any of them can be null.
 */
package app.torvelin.model.state;

import app.torvelin.view.homepage.customadapter.adapter.viewholder.VideoViewHolder;
import app.torvelin.view.homepage.itemprovider.VideoItemProvider;
import app.torvelin.view.video.VideoLayout;

/**
 * 视频条目持有者。
 */
public class VideoItemHolder {

    /**
     * Marked deprecated, yet both constructors still set it, and getHolder and setHolder still
     * expose it, so callers keep compiling against it with a warning.
     */
    @Deprecated
    private VideoViewHolder.HolderItem holder;

    private VideoItemProvider.ProviderItem provider;

    private VideoLayout layout;

    public VideoItemHolder(VideoViewHolder.HolderItem holder, VideoItemProvider.ProviderItem provider, VideoLayout layout) {
        this.holder = holder;
        this.provider = provider;
        this.layout = layout;
    }

    /**
     * Delegates to the full constructor with a null provider and layout, so getProvider and
     * getLayout return null until their setters run.
     */
    public VideoItemHolder(VideoViewHolder.HolderItem holder) {
        this(holder, null, null);
    }

    public VideoViewHolder.HolderItem getHolder() {
        return holder;
    }

    public void setHolder(VideoViewHolder.HolderItem holder) {
        this.holder = holder;
    }

    public void setProvider(VideoItemProvider.ProviderItem provider) {
        this.provider = provider;
    }

    public VideoItemProvider.ProviderItem getProvider() {
        return provider;
    }

    public VideoLayout getLayout() {
        return layout;
    }

    public void setLayout(VideoLayout layout) {
        this.layout = layout;
    }


}

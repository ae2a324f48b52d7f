/*
 * Wraps one PLVideoTextureView given at construction; with no setter, the reference stays the same
 * for the object's life.
 */
package app.torvelin.model.state;

import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * 自定义封装视频视图
 */
public class VideoViewWrapper {

    private PLVideoTextureView videoView;

    public VideoViewWrapper(PLVideoTextureView videoView) {
        this.videoView = videoView;
    }

    public PLVideoTextureView getVideoView() {
        return videoView;
    }

}

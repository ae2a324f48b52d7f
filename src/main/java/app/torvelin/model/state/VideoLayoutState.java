/*
 * Records a VideoLayout together with whether it is playing and whether it is fullscreen. All
 * three are given at construction and can each be changed later through void setters.
 */
package app.torvelin.model.state;

import app.torvelin.view.video.VideoLayout;

/**
 * 视频布局状态类
 */
public class VideoLayoutState {

    private VideoLayout layout;

    private boolean playing;

    private boolean fullscreen;

    /**
     * No defaults apply, so callers must pass both flags explicitly; a null layout is stored
     * without a check.
     */
    public VideoLayoutState(VideoLayout layout, boolean playing, boolean fullscreen) {
        this.layout = layout;
        this.playing = playing;
        this.fullscreen = fullscreen;
    }

    public VideoLayout getLayout() {
        return layout;
    }

    public void setLayout(VideoLayout layout) {
        this.layout = layout;
    }

    public boolean getPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean getFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

}

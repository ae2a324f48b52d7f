/*
 * Ties a slot position, fixed at construction, to a PLVideoTextureView and to the url, title and
 * duration shown in it.
 */
package app.torvelin.model.state;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public class PlayerSlot {
    private PLVideoTextureView videoView;

    private String url;

    private String title;

    private int duration;

    /**
     * 位置
     */
    private int position = 0;

    /**
     * position has no setter, so this constructor is the only place it is set, and the field's 0
     * initializer is always replaced here.
     */
    public PlayerSlot(int pos) {
        this.position = pos;
    }

    public int getPosition() {
        return position;
    }

    public PLVideoTextureView getVideoView() {
        return videoView;
    }

    public void setVideoView(PLVideoTextureView videoView) {
        this.videoView = videoView;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}

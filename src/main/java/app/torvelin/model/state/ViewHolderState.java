/*
 * Pairs a VideoViewHolder with a playing flag, both given at construction and replaceable through
 * void setters; the holder may be null, since nothing checks it.
 */
package app.torvelin.model.state;

import app.torvelin.view.homepage.customadapter.adapter.viewholder.VideoViewHolder;

public class ViewHolderState {

    private VideoViewHolder holder;

    private boolean playing;

    public ViewHolderState(VideoViewHolder holder, boolean playing) {
        this.holder = holder;
        this.playing = playing;
    }

    public VideoViewHolder getHolder() {
        return holder;
    }

    public void setHolder(VideoViewHolder holder) {
        this.holder = holder;
    }

    public boolean getPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}

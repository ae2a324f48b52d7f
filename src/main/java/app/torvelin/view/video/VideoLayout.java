/*
 * Wraps FrameLayout with a single Context constructor and no added behaviour.
 */
package app.torvelin.view.video;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 视频布局
 */
public class VideoLayout extends FrameLayout {
    public VideoLayout(Context context) {
        super(context);
    }
}

/*
 * Stand-in for the PLDroid player (com.pili.pldroid.player), which no registry serves: its video view. The app
 * only holds it by type; this host plays no video, so the view draws nothing.
 */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.view.TextureView;

public class PLVideoTextureView extends TextureView {
    public PLVideoTextureView(Context context) {
        super(context);
    }
}

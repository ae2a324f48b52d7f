/*
 * Opens the real-time live screen for a given live id, starting it from the context passed to the
 * constructor.
 */
package app.torvelin.view.liveShow;

import android.content.Context;
import android.content.Intent;

import app.torvelin.view.liveShow.realtime.LiveShowRealTimeActivity;

/**
 * 进入直播
 */
public class LiveShowPresenter {
    private final Context context;

    public LiveShowPresenter(Context context) {
        this.context = context;
    }

    public void enterLive(String liveId, boolean fromLink) {
        Intent intent = new Intent(context, LiveShowRealTimeActivity.class);
        // The id travels as a string extra under the key "liveId".
        intent.putExtra("liveId", liveId);
        context.startActivity(intent);
    }
}

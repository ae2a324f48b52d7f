/*
 * Counts down on the main thread by reposting one Runnable through a Handler. Each run reports the
 * time left, then either finishes or schedules itself after the next step. The Runnable holds the
 * remaining milliseconds, and tick points to the live one. start cancels any earlier countdown. A
 * run whose Runnable is no longer tick stops without finishing or rescheduling.
 */
package app.torvelin.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * 倒计时：每隔一段时间（含最后的 0）把剩余的天、时、分、秒交给监听者，结束时通知
 */
public class CountdownTimer {
    /** 格式化文本带天数 */
    public static final int FORMAT_DAY = 0;
    /** 格式化文本只到时分秒 */
    public static final int FORMAT_TIME = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private Runnable tick;

    public interface Listener {
        void onTick(String day, String hour, String minute, String second, String remianTime);

        void onFinish();

        void onFormatTick(CharSequence formatTime);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 开始倒计时
     *
     * @param millisInFuture 总时长（毫秒）
     * @param interval       间隔（毫秒）
     * @param format         FORMAT_DAY 或 FORMAT_TIME
     */
    public void start(final long millisInFuture, final long interval, final int format) {
        cancel();
        tick = new Runnable() {
            // Negative durations are clamped to 0, so start(-5, ...) reports 0 once and then
            // finishes.
            private long left = Math.max(0, millisInFuture);

            @Override
            public void run() {
                // Integer division drops the milliseconds. For example, 1500 ms is shown as 1
                // second.
                long seconds = left / 1000;
                if (listener != null) {
                    // For 90061 seconds this reports day 1, hour 1, minute 1 and second 1. The
                    // last argument is the raw milliseconds left.
                    listener.onTick(String.valueOf(seconds / 86400), String.valueOf(seconds / 3600 % 24),
                            String.valueOf(seconds / 60 % 60), String.valueOf(seconds % 60), String.valueOf(left));
                    listener.onFormatTick(format(seconds, format));
                }
                // If the listener called cancel or start during onTick, tick no longer points to
                // this Runnable, and this run stops without calling onFinish.
                if (tick != this) {
                    return;
                }
                // Zero has already been reported above, so finishing here still delivers the final
                // 0 tick before onFinish.
                if (left == 0) {
                    tick = null;
                    if (listener != null) {
                        listener.onFinish();
                    }
                    return;
                }
                // The last step is shortened to what is left. For 2500 ms with a 1000 ms interval,
                // ticks report 2500, 1500, 500 and 0, with delays of 1000, 1000 and 500.
                long step = Math.min(interval, left);
                left -= step;
                handler.postDelayed(this, step);
            }
        };
        // The first tick runs at once on the calling thread. Later ticks run on the main thread.
        tick.run();
    }

    public void cancel() {
        if (tick != null) {
            // Removing the pending post stops the countdown before its next tick, and onFinish is
            // not called.
            handler.removeCallbacks(tick);
            tick = null;
        }
    }

    private static String format(long seconds, int format) {
        // FORMAT_TIME does not wrap the hours. For example, 90061 seconds gives "25:01:01", while
        // FORMAT_DAY gives "1天01:01:01".
        long hours = format == FORMAT_DAY ? seconds / 3600 % 24 : seconds / 3600;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        return format == FORMAT_DAY ? seconds / 86400 + "天" + time : time;
    }
}

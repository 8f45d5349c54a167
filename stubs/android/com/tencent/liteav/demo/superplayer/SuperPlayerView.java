package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Plain stand-in for SuperPlayerView of Tencent's SuperPlayer kit, a video player view on the
 * LiteAV SDK that is not served here and, being a renderer, is not rebuilt. It decodes and draws
 * no video: it shows the chapter's title on a dark background and keeps the playback clock. play
 * starts at position 0; while playing, a main-looper tick reports the elapsed position in
 * milliseconds every second; pause and resume stop and restart the clock; release stops it.
 */
public class SuperPlayerView extends FrameLayout {
    public interface OnProgressListener {
        void onProgress(long positionMs);
    }

    private final TextView titleView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnProgressListener onProgressListener;
    private String url;
    private boolean playing;
    private long playedMs;
    private long startedAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (onProgressListener != null) {
                onProgressListener.onProgress(playedMs + SystemClock.uptimeMillis() - startedAt);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    /** Plays the given chapter from position 0. */
    public void play(String title, String url) {
        release();
        this.url = url;
        titleView.setText(title);
        playedMs = 0;
        resume();
    }

    public void pause() {
        if (playing) {
            playing = false;
            playedMs += SystemClock.uptimeMillis() - startedAt;
            handler.removeCallbacks(tick);
        }
    }

    public void resume() {
        if (!playing && url != null) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(tick, 1000);
        }
    }

    /** Stops playback for good; resume does nothing until the next play. */
    public void release() {
        pause();
        url = null;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }
}

// Stand-in for BetterVideoPlayer (com.halilibo.bettervideoplayer): plays its source Uri with MediaPlayer, shows the time, and has the countdown bar and seconds the app sets.
package com.halilibo.bettervideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.halilibo.bettervideoplayer.utility.EmptyCallback;
import com.halilibo.bettervideoplayer.utility.Util;

public class BetterVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {

    /** The countdown bar of the last player made: the app sets its maximum; it fills with the seconds played. */
    public static ProgressBar countdownBar;
    /** The countdown seconds: the time label also shows how many of them are left. */
    public static Integer countdownSeconds;

    /**
     * Fixed to an EmptyCallback that nothing can replace, unlike BetterVideoPlayer, whose
     * setCallback sets the listener.
     */
    private final BetterVideoCallback callback = new EmptyCallback();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView timeView;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer player;
    private boolean prepared;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (player != null && prepared) {
                showTime();
                if (player.isPlaying()) {
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    public BetterVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        countdownBar = bar;
    }

    /** Starts playing as soon as the source is prepared; a source that cannot be read goes to the callback's error. */
    public void setSource(Uri source) {
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                prepared = true;
                callback.onPrepared(BetterVideoPlayer.this);
                mediaPlayer.start();
                callback.onStarted(BetterVideoPlayer.this);
                handler.post(ticker);
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
                callback.onBuffering(percent);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                showTime();
                callback.onCompletion(BetterVideoPlayer.this);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                callback.onError(BetterVideoPlayer.this, new Exception("MediaPlayer error " + what + ", " + extra));
                return true;
            }
        });
        if (surfaceHolder != null) {
            player.setDisplay(surfaceHolder);
        }
        try {
            player.setDataSource(getContext(), source);
            callback.onPreparing(this);
            player.prepareAsync();
        } catch (Exception e) {
            callback.onError(this, e);
        }
    }

    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(ticker);
            showTime();
            callback.onPaused(this);
        }
    }

    private void showTime() {
        int position = player.getCurrentPosition();
        String text = Util.getDurationString(position, false) + " / "
                + Util.getDurationString(player.getDuration(), false);
        int seconds = position / 1000;
        countdownBar.setProgress(Math.min(seconds, countdownBar.getMax()));
        if (countdownSeconds != null && countdownSeconds > seconds) {
            text += "  " + Util.getDurationString((countdownSeconds - seconds) * 1000L, true);
        }
        timeView.setText(text);
    }

    private void release() {
        handler.removeCallbacks(ticker);
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }
}

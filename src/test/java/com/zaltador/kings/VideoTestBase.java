/*
 * Base for the video screen tests, built on ServerTestBase. Before each test it gives
 * Robolectric's media player fixed media info and records every source handed to it. Helpers open
 * the list from the main menu, scroll it with a synthetic drag, tap the first video and step the
 * main looper a second at a time.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The device's part for the video screens: the media player plays any source for ten seconds. */
public abstract class VideoTestBase extends ServerTestBase {
    /** The sources the media player was given. */
    protected final List<DataSource> played = new ArrayList<>();

    @Before
    public void newDevice() {
        // The provider is static in ShadowMediaPlayer, so it is set again for each test; the 0 in
        // MediaInfo adds no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(10000, 0);
        });
    }

    /** The main menu's "watch" tap opens the video list, which shows its first page. */
    protected WatchVideoActivity openVideoList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_watch).performClick();
        Intent list = nextStarted();
        assertEquals(WatchVideoActivity.class.getName(), list.getComponent().getClassName());
        WatchVideoActivity activity = Robolectric.buildActivity(WatchVideoActivity.class, list).setup().get();
        RecyclerView rows = activity.findViewById(R.id.gv_list);
        // The rows arrive only after the server's first page does, so the helper waits for a child
        // before returning.
        waitFor(() -> rows.getChildCount() > 0);
        return activity;
    }

    /** A finger drags the list up by its height. */
    protected static void drag(RecyclerView rows) {
        // The finger goes down 5 px above the bottom edge and moves in 20 steps, 10 ms apart, to 5
        // px from the top; with a height of 805, y starts at 800 and each step is (800 − 5) / 20 =
        // 39.75 px.
        long t = SystemClock.uptimeMillis();
        float x = rows.getWidth() / 2f;
        float y = rows.getHeight() - 5;
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int s = 1; s <= 20; s++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + s * 10, MotionEvent.ACTION_MOVE, x, y - s * (y - 5) / 20, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A signed-in user opens the list, drags it to the first video shown and taps it. */
    protected Intent tapAVideo() {
        signUp("9876512345");
        RecyclerView rows = openVideoList().findViewById(R.id.gv_list);
        drag(rows);
        // The first visible row may be an ad row, which has no tv_des; in that case the second row
        // is taken as the video.
        View row = rows.getChildAt(0).findViewById(R.id.tv_des) != null ? rows.getChildAt(0) : rows.getChildAt(1);
        row.performClick();
        return nextStarted();
    }

    /** Runs the main looper through the given seconds, the server answering meanwhile. */
    protected static void pass(int seconds) {
        // Zero or negative seconds leave the looper untouched.
        for (int s = 0; s < seconds; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}

/*
 * Navigation helpers for tests that reach screens as a signed-in user would: sign up and open the
 * main menu, open a tab and then one of its tiles, and build whatever activity the app has just
 * started. follow underlies each hop, checking the started class before building it with the app's
 * own intent. awayAndBack and rewardDialog support screens that depend on elapsed time or show a
 * reward dialog.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The more tab's screens and the others the main menu opens, reached as a signed-in user reaches them.
 */
public abstract class MoreScreensTestBase extends ServerTestBase {
    /** A new user registers and the app opens its main menu. */
    protected MainActivity home(String mobile) {
        signUp(mobile);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** From the main menu, a tab's tile ("rate us" the more tab, "reward" the reward tab) opens it; then its tile given opens its screen. */
    protected <T extends Activity> ActivityController<T> fromTab(MainActivity main, int tab, int tile, Class<T> type) {
        main.findViewById(tab).performClick();
        // Two hops, each checked: the tab's Activity_Home first, then the screen its tile starts.
        // The returned controller lets a test drive that screen's lifecycle further.
        follow(Activity_Home.class).get().findViewById(tile).performClick();
        return follow(type);
    }

    /** Builds the activity the app has just started, checking it is the one expected. */
    protected <T extends Activity> ActivityController<T> follow(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built with the started intent itself, so any extras the app put on it reach the new
        // activity.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The user leaves the screen for another app and comes back after the seconds given. */
    protected static void awayAndBack(ActivityController<?> screen, long seconds) throws InterruptedException {
        // The sleep is real wall time, e.g. seconds = 2 waits 2000 ms between stop and restart, so
        // timers measured by the screen see the gap.
        screen.pause().stop();
        Thread.sleep(seconds * 1000);
        screen.restart().start().resume();
    }

    /** The reward dialog once it shows: its message, then OK closes it. */
    protected static String rewardDialog() {
        // A one-element array carries the found dialog out of the lambda, which may only capture
        // effectively final locals.
        Dialog[] shown = new Dialog[1];
        waitFor(() -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.tv_withdrawalmsg) != null)
                .findFirst().orElse(null)) != null);
        Dialog dialog = shown[0];
        String message = ((TextView) dialog.findViewById(R.id.tv_withdrawalmsg)).getText().toString();
        dialog.findViewById(R.id.tv_ok).performClick();
        // OK must close the dialog before its message is returned.
        assertEquals(false, dialog.isShowing());
        return message;
    }
}

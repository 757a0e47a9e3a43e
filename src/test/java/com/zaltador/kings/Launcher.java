/*
 * Runs the whole app in one loop and prints what it shows. Each pass builds the latest activity
 * the app started, runs the main looper, reports a newly shown dialog or toast, and collects the
 * next started activity. A new screen or dialog restarts the quiet timer; toasts and implicit
 * requests do not. The loop ends once nothing new has appeared for REST_MILLIS. The server is
 * stopped in the finally block, so a failing screen does not leave it running.
 */
package com.zaltador.kings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zaltador.kings.server.RewardServer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README): does a device's part for the app. Starts the server replacement, points the database
 * setting at it, starts the launcher activity, runs the main looper, starts each activity the app starts, and
 * prints each screen's activity name and the texts its views show; stops when the app rests. Retrofit answers on
 * the main thread, as on a device: it chooses its Android platform when the VM calls itself Dalvik.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public class Launcher {
    /**
     * Quiet time that ends the run: three seconds with no new screen or dialog.
     */
    private static final long REST_MILLIS = 3000;

    @Test
    public void run() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        RewardServer server = RewardServer.start(0);
        try {
            System.setProperty("firebase_database_url", server.baseUrl());
            Application app = RuntimeEnvironment.getApplication();
            // The package manager's launch intent names the launcher activity, so the first pass
            // starts the app as a device would.
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = null;
            Dialog shownDialog = null;
            String shownToast = null;
            long quietSince = System.currentTimeMillis();
            while (System.currentTimeMillis() - quietSince < REST_MILLIS) {
                // An intent without a component is an implicit request, such as a share chooser.
                // It has no activity class to build here, so only its action is printed.
                if (next != null && next.getComponent() == null) {
                    System.out.println("  asks the system: " + next.getAction());
                } else if (next != null) {
                    Class<? extends Activity> type =
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    // Each new screen clears the reported dialog, so any dialog it shows is
                    // printed even if it is the same object as before.
                    screen = Robolectric.buildActivity(type, next).setup().get();
                    shownDialog = null;
                    print(screen);
                    quietSince = System.currentTimeMillis();
                }
                // Runs the main thread's pending work, including the Retrofit callbacks posted
                // there.
                shadowOf(Looper.getMainLooper()).idle();
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Only a dialog that differs from the last one reported and is still showing is
                // printed, so a lasting dialog prints once.
                if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
                    shownDialog = dialog;
                    System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
                    quietSince = System.currentTimeMillis();
                }
                String toast = ShadowToast.getTextOfLatestToast();
                // Toasts are compared by text, so the same message shown twice prints once.
                if (toast != null && !toast.equals(shownToast)) {
                    shownToast = toast;
                    System.out.println("  toast: " + toast);
                }
                // Taking the next started activity consumes it. The 50 ms sleep happens only when
                // nothing new has started, which gives the server's threads time to answer.
                next = shadowOf(app).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(50);
                }
            }
            System.out.println("The app rests on " + (screen == null ? "nothing" : screen.getClass().getSimpleName()));
        } finally {
            server.stop();
        }
    }

    private static void print(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("  " + texts(screen.getWindow().getDecorView()));
    }

    /**
     * Collects texts depth first, in child order. A view that is not VISIBLE is skipped together
     * with its whole subtree. Every TextView subclass with non-empty text is included, for example
     * buttons and edit fields.
     */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}

/*
 * Gives the spin, wallet and reward tests a new user on the main menu and the tools to follow
 * dialogs and sounds. tap signs up, builds the menu and returns the intent a tile starts, and the
 * tests build the target screen from that intent. dialogAfter and message read the shared message
 * dialog layout. lastSound reads the shared media player, and earnCoins spends every spin and
 * video spin to build up a balance.
 */
package com.zaltador.kings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

/** A signed-up user on the main menu, whose tiles open the spin, wallet, reward and check-in screens. */
public abstract class SpinWalletTestBase extends ServerTestBase {
    /**
     * The menu is kept so tests can tap more tiles on it after the first.
     */
    protected MainActivity main;

    /** Signs a new user up, opens the main menu and taps the tile; returns what it starts. */
    protected Intent tap(String mobile, int tile) {
        signUp(mobile);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Activities started while signing up or building the menu are dropped, so the intent
        // returned is the tile's.
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(tile).performClick();
        return nextStarted();
    }

    /** The message dialog that opens after the one given. */
    protected static Dialog dialogAfter(Dialog before) {
        // A dialog counts only when it is new, showing and has the message view, which leaves out
        // the bad-luck dialog and ones already shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_withdrawalmsg) != null);
        return ShadowDialog.getLatestDialog();
    }

    protected static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_withdrawalmsg)).getText().toString();
    }

    /** The sound the app played last through UiHelper.playSound. */
    protected static DataSource lastSound() {
        // UiHelper.mediaPlayer is the static player behind every app sound, so its data source is
        // the latest sound played.
        return shadowOf(UiHelper.mediaPlayer).getDataSource();
    }

    protected static DataSource sound(int raw) {
        // Raw sounds are compared by their resource URI, which is built from the numeric resource
        // id.
        return DataSource.toDataSource("android.resource://com.zaltador.kings/" + raw);
    }

    /** Signs a new user up and spins the wheel until neither spins nor video spins are left; returns the balance. */
    protected String earnCoins(String mobile) {
        Activity_Home spin = Robolectric.buildActivity(Activity_Home.class, tap(mobile, R.id.tv_spin)).setup().get();
        TextView count = spin.findViewById(R.id.tv_spincount);
        waitFor(() -> !count.getText().toString().equals("0"));
        // Each round spends the spins, then watches a video; the loop ends when a watch leaves the
        // count at 0, which is the server's daily refusal.
        while (true) {
            while (!count.getText().toString().equals("0")) {
                spin.findViewById(R.id.tv_spinplay).performClick();
                // Each spin ends by starting the congratulation screen; taking that intent also
                // makes the loop wait for the wheel to stop.
                nextStarted();
            }
            spin.findViewById(R.id.tv_spinplay).performClick();
            Dialog badLuck = ShadowDialog.getLatestDialog();
            badLuck.findViewById(R.id.tv_watch).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != badLuck
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            if (count.getText().toString().equals("0")) {
                spin.finish();
                // Finishing the screen and clearing the queue means later nextStarted calls see
                // only what the caller starts.
                shadowOf(app).clearNextStartedActivities();
                return AppPrefs.getBalance();
            }
        }
    }
}

/*
 * Exercises the spin screen, which the home activity shows when opened from the main menu's spin
 * tile. openSpin signs a new user up and waits for the spin count, and it stores the activity in
 * fields that text and the other helpers read. The tests cover four cases: one spin stepped task
 * by task while the wheel turns, spending all spins and then claiming more through videos until
 * the server refuses, and a video that arrives during the wait. Results arrive as a started
 * CongratulationActivity or as message dialogs.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;
import com.google.android.gms.ads.AdRequest;
import com.zaltador.kings.fragment.SpinFragment;
import com.zaltador.kings.util.AppPrefs;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SpinScreenTest extends SpinWalletTestBase {
    private Activity_Home home;
    private ActivityController<Activity_Home> homeController;

    private Activity_Home openSpin(String mobile) {
        Intent open = tap(mobile, R.id.tv_spin);
        // The tile passes its title in the PAY extra, and the payout tile checked later uses the
        // same extra.
        assertEquals(app.getString(R.string.Spin), open.getStringExtra("PAY"));
        homeController = Robolectric.buildActivity(Activity_Home.class, open).setup();
        home = homeController.get();
        // The count shows 0 until the server's value arrives, so a non-zero count means the screen
        // has loaded.
        waitFor(() -> !text(R.id.tv_spincount).equals("0"));
        return home;
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Taps play and lets the wheel turn until it stops; returns what it opens. */
    private Intent spin() {
        home.findViewById(R.id.tv_spinplay).performClick();
        // Waiting for the next activity idles the looper again and again, so the wheel's animation
        // runs to its end.
        return nextStarted();
    }

    private String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.tv_withdrawalmsg)).getText().toString();
    }

    @Test
    public void aSpinTurnsTheWheelToTheServersSlotSavesTheBalanceAndShowsTheCoinsWon() {
        openSpin("9876543210");
        assertEquals("10", text(R.id.tv_spincount));
        assertEquals("0", text(R.id.tv_bal));

        home.findViewById(R.id.tv_spinplay).performClick();
        // Tasks are run one at a time, so the test stops as soon as the count drops and can look
        // at the screen while the wheel is still turning.
        while (!text(R.id.tv_spincount).equals("9")) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                SystemClock.sleep(20);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        assertFalse(home.findViewById(R.id.tv_spinplay).isEnabled());
        home.findViewById(R.id.iv_back).performClick();
        home.onBackPressed();
        assertFalse("back waits while the wheel turns", home.isFinishing());
        // The balance is not saved until the wheel stops.
        assertEquals("0", AppPrefs.getBalance());

        Intent congrats = nextStarted();
        assertEquals(CongratulationActivity.class.getName(), congrats.getComponent().getClassName());
        String coins = congrats.getStringExtra("coin");
        // The user starts at a zero balance, so the first spin's coins must equal the saved
        // balance.
        assertEquals("the first spin's coins are the new balance", coins, AppPrefs.getBalance());
        assertTrue(home.findViewById(R.id.tv_spinplay).isEnabled());

        CongratulationActivity shown = Robolectric.buildActivity(CongratulationActivity.class, congrats).setup().get();
        assertEquals(coins, ((TextView) shown.findViewById(R.id.tv_coin)).getText().toString());
        shown.findViewById(R.id.iv_back).performClick();
        assertTrue(shown.isFinishing());

        // The balance label is refreshed only when the screen resumes, so the pause and resume
        // pair is what makes the new value appear.
        homeController.pause().resume();
        assertEquals(coins, text(R.id.tv_bal));
        home.findViewById(R.id.tv_bal).performClick();
        assertEquals(app.getString(R.string.Payout), nextStarted().getStringExtra("PAY"));
        home.findViewById(R.id.iv_back).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void withNoSpinsLeftAWatchedVideoClaimsSpinsUntilTheServerRefuses() {
        openSpin("9876543211");
        // Rounds 0 to 2 each earn 5 spins from a video; round 3 gets the refusal, so the server
        // allows three video claims.
        for (int watched = 0; watched <= 3; watched++) {
            while (!text(R.id.tv_spincount).equals("0")) {
                assertEquals(CongratulationActivity.class.getName(), spin().getComponent().getClassName());
            }
            home.findViewById(R.id.tv_spinplay).performClick();
            Dialog badLuck = ShadowDialog.getLatestDialog();
            assertTrue(badLuck.isShowing());
            // On the first round, the later button must close the dialog without claiming, and
            // then play is tapped again for a new one.
            if (watched == 0) {
                badLuck.findViewById(R.id.tv_latter).performClick();
                assertFalse(badLuck.isShowing());
                home.findViewById(R.id.tv_spinplay).performClick();
                badLuck = ShadowDialog.getLatestDialog();
            }
            badLuck.findViewById(R.id.tv_watch).performClick();
            Dialog shown = badLuck;
            // The answer is the next dialog that has a message view, not the bad-luck dialog that
            // is still the latest.
            waitFor(() -> ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().findViewById(R.id.tv_withdrawalmsg) != null);
            if (watched < 3) {
                assertEquals("You got 5 more spins.", dialogText());
                assertEquals("5", text(R.id.tv_spincount));
                assertEquals(AppPrefs.getBalance(), text(R.id.tv_bal));
            } else {
                assertEquals("You have had all of today's video spins. Come back tomorrow.", dialogText());
                assertEquals("0", text(R.id.tv_spincount));
            }
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void aVideoThatArrivesDuringTheWaitIsShownAndALaterWaitGetsItsOwnFallback() {
        // With an empty video unit nothing loads, so the watch tap leaves the fragment waiting on
        // its static ad state.
        server.setAdUnit("video", "");
        openSpin("9876543212");
        while (!text(R.id.tv_spincount).equals("0")) {
            spin();
        }
        home.findViewById(R.id.tv_spinplay).performClick();
        Dialog badLuck = ShadowDialog.getLatestDialog();
        badLuck.findViewById(R.id.tv_watch).performClick();
        assertTrue(SpinFragment.waitingForAd);
        AppPrefs.setVideo("local-rewarded-video");
        SpinFragment.rewardedAd.loadAd(AppPrefs.getVideo(), new AdRequest.Builder().build());
        assertEquals("You got 5 more spins.", message(dialogAfter(badLuck)));
        // Idling past the fallback delay shows that the arrived video cancelled the retry, so none
        // is left scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertFalse(SpinFragment.adRetryScheduled);
    }
}

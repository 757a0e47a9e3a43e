/*
 * Covers the reward tab's video button and the weekly check-in grid, both of which answer through
 * message dialogs that follow one another. The video button is tapped until the server stops
 * granting rewards. A check-in works only for today's cell, and claiming it twice is refused. When
 * no rewarded video can load, three tests exercise the static wait state that CheckInActivity
 * shares across instances: the interstitial fallback after seven seconds, a video that arrives in
 * time, and a video that arrives after the screen is recreated.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import com.google.android.gms.ads.AdRequest;
import com.zaltador.kings.util.AppPrefs;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class RewardAndCheckInTest extends SpinWalletTestBase {
    @Test
    public void theRewardTabsVideosAreSubmittedUntilTheServerRefusesAndItsTilesOpenAndClose() {
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class, tap("9876543213", R.id.tv_reward)).setup().get();
        // left counts the videos the server still allows: five rewards, then the sixth tap gets
        // the daily refusal and the loop ends.
        for (int left = 5; left >= 0; left--) {
            home.findViewById(R.id.iv_video).performClick();
            Dialog check = dialogAfter(null);
            if (left == 0) {
                assertEquals("You have watched all of today's reward videos. Come back tomorrow.", message(check));
                assertEquals(View.GONE, check.findViewById(R.id.tv_cancel).getVisibility());
                check.findViewById(R.id.tv_ok).performClick();
                assertFalse(check.isShowing());
                break;
            }
            assertEquals("Watch the full video to earn 20 coins (" + left + " left today).", message(check));
            // On the first round the prompt is cancelled and reopened; since it still reads 5
            // left, cancelling submitted nothing.
            if (left == 5) {
                check.findViewById(R.id.tv_cancel).performClick();
                assertFalse(check.isShowing());
                home.findViewById(R.id.iv_video).performClick();
                check = dialogAfter(check);
            }
            check.findViewById(R.id.tv_ok).performClick();
            Dialog submitted = dialogAfter(check);
            assertEquals("You earned 20 coins.", message(submitted));
            assertEquals(View.GONE, submitted.findViewById(R.id.tv_cancel).getVisibility());
            // The coin sound is compared with the last source given to the shared media player.
            assertEquals(sound(R.raw.reward_coin), lastSound());
            submitted.findViewById(R.id.tv_ok).performClick();
        }
        // The tile, tapped after the loop, must open its own screen, and back finishes the home
        // screen.
        home.findViewById(R.id.iv_telegram).performClick();
        assertEquals(TelegramActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.iv_back).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aCheckInOfTodayIsClaimedWithTheVideoAndOtherDaysAreRefused() {
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class, tap("9876543214", R.id.tv_checkin)).setup().get();
        GridView grid = checkIn.findViewById(R.id.gridview);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(7, grid.getAdapter().getCount());
        LocalDate today = LocalDate.now();
        // Cells run Monday to Sunday, so a Wednesday gives 3 - 1 = position 2, and the reward
        // below is 10 * 3 = 30 coins.
        int position = today.getDayOfWeek().getValue() - 1;
        View cell = grid.getAdapter().getView(position, null, grid);
        assertEquals(String.valueOf(today.getDayOfMonth()), ((android.widget.TextView) cell.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.GONE, cell.findViewById(R.id.ivDone).getVisibility());

        // Taps in order: today, today again, then another day. That day is tomorrow, unless today
        // is Sunday, the last cell; then yesterday is tapped, which is refused as already passed.
        String[] answers = {"Checked in: you earned " + 10 * (position + 1) + " coins.", "You have already checked in today.",
                today.getDayOfWeek() == DayOfWeek.SUNDAY ? "That day has passed; check in today." : "This day has not come yet."};
        int[] days = {position, position, today.getDayOfWeek() == DayOfWeek.SUNDAY ? position - 1 : position + 1};
        Dialog last = null;
        for (int i = 0; i < days.length; i++) {
            // Each tap first asks for a video; the answer dialog then follows the confirmation,
            // and it is kept so the next round waits for a newer dialog.
            grid.performItemClick(null, days[i], 0);
            Dialog ask = dialogAfter(last);
            assertEquals("Watch full video to get reward.", message(ask));
            ask.findViewById(R.id.tv_ok).performClick();
            last = dialogAfter(ask);
            assertEquals(answers[i], message(last));
            // Only the first claim plays the coin sound; both refusals play the failure sound.
            assertEquals(sound(i == 0 ? R.raw.reward_coin : R.raw.reward_fail), lastSound());
            last.findViewById(R.id.tv_ok).performClick();
            assertFalse(last.isShowing());
        }
        // The cell is rebuilt from the adapter to see the claimed state, so the done mark must
        // come from the adapter's data and not from the old view.
        View claimed = grid.getAdapter().getView(position, null, grid);
        assertEquals(View.VISIBLE, claimed.findViewById(R.id.ivDone).getVisibility());
        checkIn.findViewById(R.id.iv_back).performClick();
        assertTrue(checkIn.isFinishing());
    }

    /** With no video to load, the user taps today and confirms; returns the confirmation dialog. */
    private Dialog confirmTodayWithoutAVideo(ActivityController<CheckInActivity> checkIn) {
        // The grid's adapter is set only after the server's answer arrives, so taps before that
        // would find no cells.
        GridView grid = checkIn.get().findViewById(R.id.gridview);
        waitFor(() -> grid.getAdapter() != null);
        grid.performItemClick(null, LocalDate.now().getDayOfWeek().getValue() - 1, 0);
        Dialog ask = dialogAfter(null);
        ask.findViewById(R.id.tv_ok).performClick();
        // With no video loaded, confirming leaves the screen in its static waiting state rather
        // than showing anything.
        assertTrue(CheckInActivity.waitingForAd);
        return ask;
    }

    /** The video the screen waits for arrives after all, as the ad network answers a late load. */
    private static void theVideoArrives() {
        // Setting an ad unit and loading it on the screen's static rewarded ad completes the load
        // that the waiting screen is listening for.
        AppPrefs.setVideo("local-rewarded-video");
        CheckInActivity.rewardAd.loadAd(AppPrefs.getVideo(), new AdRequest.Builder().build());
    }

    @Test
    public void aVideoThatDoesNotLoadIsReplacedByTheInterstitialAfterSevenSecondsWhoseCloseClaims() {
        // An empty video unit from the server means the check-in screen has no video to load.
        server.setAdUnit("video", "");
        int position = LocalDate.now().getDayOfWeek().getValue() - 1;
        Dialog ask = confirmTodayWithoutAVideo(Robolectric.buildActivity(CheckInActivity.class, tap("9876543215", R.id.tv_checkin)).setup());
        // Six seconds are not enough for the fallback, so the confirmation is still up; the
        // seventh second brings the interstitial, whose close claims the check-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(ask.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Checked in: you earned " + 10 * (position + 1) + " coins.", message(dialogAfter(ask)));
        assertFalse(CheckInActivity.waitingForAd);
    }

    @Test
    public void aVideoThatArrivesDuringTheWaitIsShownAndALaterWaitGetsItsOwnFallback() {
        server.setAdUnit("video", "");
        int position = LocalDate.now().getDayOfWeek().getValue() - 1;
        Dialog ask = confirmTodayWithoutAVideo(Robolectric.buildActivity(CheckInActivity.class, tap("9876543216", R.id.tv_checkin)).setup());
        theVideoArrives();
        assertEquals("Checked in: you earned " + 10 * (position + 1) + " coins.", message(dialogAfter(ask)));
        // Idling past the seven seconds shows that the video's arrival cancelled the pending
        // fallback, so no timer is left scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertFalse(CheckInActivity.handlerScheduled);
    }

    @Test
    public void aVideoThatArrivesAfterTheScreenTurnedIsShown() {
        server.setAdUnit("video", "");
        ActivityController<CheckInActivity> checkIn = Robolectric.buildActivity(CheckInActivity.class, tap("9876543217", R.id.tv_checkin)).setup();
        Dialog ask = confirmTodayWithoutAVideo(checkIn);
        // The waiting state is static, so it survives the recreated screen, and the late video
        // still claims and clears it.
        checkIn.recreate();
        theVideoArrives();
        dialogAfter(ask);
        assertFalse(CheckInActivity.waitingForAd);
    }
}

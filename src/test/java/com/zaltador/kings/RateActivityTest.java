/*
 * Checks the rate screen from end to end. It shows three fixed texts, and its button opens the
 * store listing with an exact set of flags. A stay away longer than the threshold pays 50 coins
 * into the saved balance. A device with only a browser gets the web listing instead, and an early
 * return pays nothing. Each test reaches the screen through the home tab and drives leaving and
 * returning through the same controller, so the screen sees the pause and resume pair that decides
 * the reward.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;
import com.zaltador.kings.util.AppPrefs;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class RateActivityTest extends MoreScreensTestBase {
    @Test
    public void rateOpensTheStorePageAndStayingThereMoreThanTwentySecondsClaimsTheReward() throws Exception {
        ActivityController<RateActivity> screen = fromTab(home("9876543210"), R.id.tv_rateus, R.id.rateus, RateActivity.class);
        RateActivity rate = screen.get();
        assertEquals("Enjoying the app? Rate it.", ((TextView) rate.findViewById(R.id.tv_rate1)).getText().toString());
        assertEquals("Rate it once and get 50 coins.", ((TextView) rate.findViewById(R.id.tv_rate2)).getText().toString());
        assertEquals("Stay on the store page for a few seconds, then come back.",
                ((TextView) rate.findViewById(R.id.tv_rate3)).getText().toString());

        rate.findViewById(R.id.tv_google_play).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zaltador.kings", store.getDataString());
        // The flags are compared as one exact value, so adding or dropping any flag on the store
        // intent fails this line.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, store.getFlags());
        // 21 is one more than the twenty seconds the test name requires; the second test passes 1
        // to come back too soon.
        awayAndBack(screen, 21);
        assertEquals("Thanks for rating! You earned 50 coins.", rewardDialog());
        assertEquals("50", AppPrefs.getBalance());

        rate.findViewById(R.id.iv_back).performClick();
        assertEquals(true, rate.isFinishing());
    }

    @Test
    public void withoutAStoreAppTheWebPageOpensAndComingBackTooSoonClaimsNothing() throws Exception {
        ActivityController<RateActivity> screen = fromTab(home("9876543210"), R.id.tv_rateus, R.id.rateus, RateActivity.class);
        // the device has a browser but no store app
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.zaltador.kings"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);

        screen.get().findViewById(R.id.tv_google_play).performClick();
        // Only the data is compared, because the fallback intent's flags and component are not
        // part of what this test pins down.
        assertEquals(web.getData(), nextStarted().getData());
        awayAndBack(screen, 1);
        // The condition is always true, so this only idles the main looper once, letting any
        // reward dialog that was queued appear before the next check.
        waitFor(() -> true);
        // The reward dialog is the one with an OK button, so no shown dialog may have one.
        assertEquals(true, ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.tv_ok) != null));
        assertEquals("0", AppPrefs.getBalance());
    }
}

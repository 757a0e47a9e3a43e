/*
 * Tests the Telegram reward screen, opened through MoreScreensTestBase's fromTab from the home
 * screen's reward tab. With the Telegram app installed, the join button opens the channel link in
 * that app. Coming back after more than five seconds claims 100 coins once, and the server refuses
 * later claims. Without the app, a toast asks for it and nothing starts; a return after zero
 * seconds claims nothing.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;
import com.zaltador.kings.util.AppPrefs;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TelegramActivityTest extends MoreScreensTestBase {
    private ActivityController<TelegramActivity> open() {
        return fromTab(home("9876543210"), R.id.tv_reward, R.id.iv_telegram, TelegramActivity.class);
    }

    /**
     * Setting only the package name is enough for Robolectric's package manager to list Telegram
     * as installed, which the join button checks before it opens the link.
     */
    private void installTelegram() {
        PackageInfo telegram = new PackageInfo();
        telegram.packageName = "org.telegram.messenger";
        shadowOf(app.getPackageManager()).installPackage(telegram);
    }

    @Test
    public void joiningOpensTelegramAndStayingThereMoreThanFiveSecondsClaimsTheRewardOnce() throws Exception {
        ActivityController<TelegramActivity> screen = open();
        TelegramActivity telegram = screen.get();
        assertEquals("Join our Telegram channel and stay there a few seconds to earn 100 coins.",
                ((TextView) telegram.findViewById(R.id.tele_text)).getText().toString());
        installTelegram();
        telegram.findViewById(R.id.bt_join1).performClick();
        Intent join = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        assertEquals("https://t.me/example_rewards_channel", join.getDataString());
        // The link is sent to Telegram's package, so it opens in that app.
        assertEquals("org.telegram.messenger", join.getPackage());
        // Six seconds away is more than the five the reward needs.
        awayAndBack(screen, 6);
        assertEquals("You earned 100 coins for joining Telegram.", rewardDialog());
        assertEquals("100", AppPrefs.getBalance());

        // the server refuses a second claim: its message shows and the balance stays
        telegram.findViewById(R.id.bt_join1).performClick();
        awayAndBack(screen, 6);
        assertEquals("You have already claimed the Telegram reward.", rewardDialog());
        assertEquals("100", AppPrefs.getBalance());

        telegram.findViewById(R.id.iv_back).performClick();
        assertEquals(true, telegram.isFinishing());
    }

    @Test
    public void withoutTelegramItAsksToInstallItAndComingBackAtOnceClaimsNothing() throws Exception {
        ActivityController<TelegramActivity> screen = open();
        screen.get().findViewById(R.id.bt_join1).performClick();
        assertEquals("Please Install Telegram App", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        installTelegram();
        screen.get().findViewById(R.id.bt_join1).performClick();
        // Coming back after zero seconds is too soon for a claim.
        awayAndBack(screen, 0);
        waitFor(() -> true);
        // Reward dialogs are told apart by their tv_ok view, and none was shown here.
        assertEquals(true, ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.tv_ok) != null));
        assertEquals("0", AppPrefs.getBalance());
    }
}

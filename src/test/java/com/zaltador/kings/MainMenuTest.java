/*
 * Checks the main menu: each tile bounces and starts its screen, back asks before exiting, and
 * sounds replace their own player. Also checks that Activity_Home picks its fragment from the PAY
 * extra. Tiles that open a tab go to Activity_Home with PAY naming the tab; the others start their
 * own activity with no PAY extra.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import com.zaltador.kings.fragment.MoreFragment;
import com.zaltador.kings.fragment.RewardFragment;
import com.zaltador.kings.fragment.SpinFragment;
import com.zaltador.kings.fragment.WalletFragment;
import com.zaltador.kings.util.UiHelper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The main menu and the host of its fragment screens, Activity_Home. */
public class MainMenuTest extends ServerTestBase {
    @Test
    public void eachTileBouncesAndOpensItsScreen() {
        signUp("9876543230");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Payout, Spin, More and Reward share the Activity_Home host, told apart only by PAY; the
        // remaining tiles return null because their intents carry no PAY.
        assertEquals("Payout", tap(main, R.id.tv_payout, Activity_Home.class));
        assertEquals(null, tap(main, R.id.tv_watch, WatchVideoActivity.class));
        assertEquals("Spin", tap(main, R.id.tv_spin, Activity_Home.class));
        assertEquals(null, tap(main, R.id.tv_share, InviteActivity.class));
        assertEquals("More", tap(main, R.id.tv_rateus, Activity_Home.class));
        assertEquals("Reward", tap(main, R.id.tv_reward, Activity_Home.class));
        assertEquals(null, tap(main, R.id.tv_checkin, CheckInActivity.class));
        assertEquals(null, tap(main, R.id.tv_notification, NotificationActivity.class));
    }

    @Test
    public void backAsksToExitAndOnlyYesCloses() {
        signUp("9876543231");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back opens an exit dialog instead of finishing, and No closes the dialog while leaving
        // the menu open.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.iv_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_yes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachSoundReleasesThePlayerOfTheSoundBefore() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records each media player's shadow in creation order, so the indices below follow the
        // order of the sounds.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening and declining the exit dialog create the first two players.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_no).performClick();
        UiHelper.playSound(R.raw.reward_coin);
        UiHelper.playSound(R.raw.reward_fail);
        WalletFragment.playBackSound();
        WalletFragment.playBackSound();
        assertEquals(6, players.size());
        // The sounds come in three pairs, each from its own source. In every pair the second sound
        // releases the first player (State.END) and keeps playing itself, while the other sources'
        // players are untouched.
        for (int released : new int[] {0, 2, 4}) {
            assertEquals(ShadowMediaPlayer.State.END, players.get(released).getState());
        }
        for (int playing : new int[] {1, 3, 5}) {
            assertEquals(ShadowMediaPlayer.State.STARTED, players.get(playing).getState());
        }
    }

    @Test
    public void thePayExtraPicksTheScreenAndBackClosesIt() {
        signUp("9876543232");
        // Both "Payout" and "Wallet" select WalletFragment.
        assertEquals(WalletFragment.class, home("Payout").getClass());
        assertEquals(WalletFragment.class, home("Wallet").getClass());
        assertEquals(SpinFragment.class, home("Spin").getClass());
        assertEquals(MoreFragment.class, home("More").getClass());
        assertEquals(RewardFragment.class, home("Reward").getClass());
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class, new Intent().putExtra("PAY", "More")).setup().get();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    private Fragment home(String pay) {
        ActivityController<Activity_Home> home = Robolectric.buildActivity(Activity_Home.class, new Intent().putExtra("PAY", pay)).setup();
        // Idling runs the pending fragment transaction before the container is read. The host is
        // then torn down, so each call starts a new one.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = home.get().getSupportFragmentManager().findFragmentById(R.id.framelayout);
        home.pause().stop().destroy();
        return shown;
    }

    /** Taps a tile: it bounces, and the screen it opens is returned as its PAY extra. */
    private String tap(MainActivity main, int tile, Class<?> screen) {
        main.findViewById(tile).performClick();
        // An animation set on the tile after the click shows that the bounce started.
        assertNotNull(main.findViewById(tile).getAnimation());
        // Consumes the started intent, so the next tap reads only its own intent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return opened.getStringExtra("PAY");
    }
}

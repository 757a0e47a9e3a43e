/*
 * Tests of the splash screen against the test server from ServerTestBase. They check what the
 * splash stores in AppPrefs from the server's data and which screen it opens next: login for a new
 * user, the main menu for a signed-in one. They also cover the update dialog for a newer or forced
 * version and the alert shown with no network. Dialogs are read through Robolectric's
 * ShadowDialog, and the main looper is idled after each button click so that any work the click
 * posted has run before an intent is checked.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import com.zaltador.kings.util.AppPrefs;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends ServerTestBase {
    @Test
    public void readsTheDatabaseNodesAndOpensLoginForANewUser() {
        Intent next = startApp();
        // The base URL comes from the test server, and the auth, home-data and interstitial values
        // are the ones in its data.
        assertEquals(server.baseUrl(), AppPrefs.getUrl());
        assertEquals("Home/Login", AppPrefs.getAuth());
        assertEquals("Home/Home_Data", AppPrefs.getHomeData());
        assertEquals("local-interstitial", AppPrefs.getAdf());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storesAdIdsAndHomeDataAndInitializesAdsOnceForANewAppId() {
        startApp();
        // After the first start previousAdAppId is still empty; after the second it equals the app
        // id the first start stored, so a start with an unchanged id can be told apart from a new
        // one.
        assertEquals("", SplashActivity.previousAdAppId);
        assertEquals("local-app-id", AppPrefs.getAppId());
        assertEquals("local-rewarded-video", AppPrefs.getVideo());
        assertEquals("5", AppPrefs.getSec());
        assertEquals("1024", AppPrefs.getAppSize());
        assertTrue(AppPrefs.getShareMsg().startsWith("Spin the wheel"));
        assertEquals("Withdrawals are paid within 24 to 48 hours.", AppPrefs.getHelp7());
        assertEquals("8", AppPrefs.getVersionCode());
        assertEquals("0", AppPrefs.getBalance());
        startApp();
        assertEquals("local-app-id", SplashActivity.previousAdAppId);
    }

    @Test
    public void aSignedInUserGoesToTheMainMenu() {
        signUp("9876543211");
        assertEquals(MainActivity.class.getName(), startApp().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionAsksToUpdateAndNotNowGoesOn() {
        // Version 9 is newer than the installed app, and the second value 0 leaves the update
        // optional, so the dialog keeps its negative button.
        server.publishVersion("9", "0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = updateDialog();
        assertEquals("A new version is available. Please update.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the click posted, so the store intent has started before it is read.
        idle();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zaltador.kings", store.getDataString());

        // A second splash is built so that the negative button is tried on a dialog of its own.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aVersionCodeThatIsNoNumberAnnouncesNoUpdate() {
        // A version code that is not a number raises no dialog, so the first intent is already the
        // login screen.
        server.publishVersion("", "0");
        assertEquals(LoginActivity.class.getName(), startApp().getComponent().getClassName());
    }

    @Test
    public void aForcedUpdateOffersNoWayOn() {
        server.publishVersion("9", "1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = updateDialog();
        // With the second value 1 the negative button is hidden.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.zaltador.kings", shadowOf(app).getNextStartedActivity().getDataString());
        // Only the store intent started, and the splash stays open behind it.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void withoutANetworkItSaysSoAndStays() {
        // Clearing both the Wi-Fi and the mobile network info leaves the device with no
        // connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.nointernetavailable),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // An empty stored URL shows that the splash never read the server's data.
        assertTrue(AppPrefs.getUrl().isEmpty());
        assertFalse(splash.isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog updateDialog() {
        // The latest dialog must be a showing AlertDialog, so the wait ends only once the update
        // dialog is up, not on an earlier or closed dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}

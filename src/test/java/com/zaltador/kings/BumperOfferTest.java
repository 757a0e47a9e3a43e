/*
 * Drives the bumper offer screen through real activity lifecycles and checks what it shows and
 * pays. open() reaches the offer from the main menu and waits until no progress dialog shows, so
 * the server's answer has been applied. startAndTapTheAd() fires the interstitial's click
 * callbacks and stops the activity, and comeBack() restarts it and runs posted work, so each try
 * is Start, leave, return. message() waits for the dialog holding tv_withdrawalmsg. The tests sign
 * up first where an offer must be granted, and each later opening sees the server's progress for
 * the day.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.ads.AdListener;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;
import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The bumper offer, opened from its tile in the reward tab, and the package installs that complete it. */
public class BumperOfferTest extends MoreScreensTestBase {
    /**
     * Each test gets a fresh directory for the APK files install() writes; newFile fails if the
     * name already exists, so one test can install a given package name only once.
     */
    @Rule
    public TemporaryFolder apks = new TemporaryFolder();

    /** Opens the offer from the main menu's Rewards tile and the reward tab's tile, and waits for the server's answer. */
    private ActivityController<BumperOffer> open() {
        // setup() takes the menu through create, start and resume, so its views can be tapped at
        // once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<BumperOffer> offer = fromTab(main, R.id.tv_reward, R.id.iv_bumper, BumperOffer.class);
        // The check passes when no progress dialog was ever created (null) or the last one has
        // been dismissed, which is when the offer has its server data.
        waitFor(() -> UiHelper.progressDialog == null || !UiHelper.progressDialog.isShowing());
        return offer;
    }

    /** Taps Start; the interstitial shows and the user taps it, which the ad reports as a click leaving the app. */
    private void startAndTapTheAd(ActivityController<BumperOffer> offer) throws Exception {
        offer.get().findViewById(R.id.btnStart).performClick();
        // The ad loads asynchronously, so the callbacks below are fired only once the offer
        // reports it open.
        waitFor(() -> offer.get().adOpened);
        // getDeclaredField searches only the runtime class of interstitialAd, not its
        // superclasses, so the field must be declared there; the click and then the leave-app
        // callback are fired in that order on the same listener.
        Field listener = offer.get().interstitialAd.getClass().getDeclaredField("adListener");
        listener.setAccessible(true);
        ((AdListener) listener.get(offer.get().interstitialAd)).onAdClicked();
        ((AdListener) listener.get(offer.get().interstitialAd)).onAdLeftApplication();
        // Pausing and stopping puts the offer in the background, as leaving for the ad would;
        // comeBack() must follow, because restart() needs a stopped activity.
        offer.pause().stop();
    }

    private static void comeBack(ActivityController<BumperOffer> offer) {
        offer.restart().resume();
        // Idling runs the work the offer posts on its return, such as judging the time spent away,
        // before the test looks at toasts or dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the offer's message dialog and returns it. */
    private static Dialog message() {
        // Requiring tv_withdrawalmsg skips other dialogs, such as the progress dialog, that may be
        // the latest one shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_withdrawalmsg) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_withdrawalmsg)).getText().toString();
    }

    /** The device installs an app of the size given and announces it. */
    private void install(String packageName, long size) throws Exception {
        File apk = apks.newFile(packageName + ".apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            // setLength makes a file of exactly the given byte count without writing content; only
            // the size matters to the offer.
            file.setLength(size);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The file's path becomes the package's source directory, so the app can read the
        // installed app's size from it.
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        // The broadcast carries a package: URI, as the system's would; idling delivers it to the
        // receivers the offer registered.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void ok(Dialog dialog) {
        dialog.findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void offersAreClaimedUntilTheDayIsDone() throws Exception {
        // A signed-in user is needed for the server to grant offers.
        signUp("9876543210");
        ActivityController<BumperOffer> offer = open();
        assertEquals("Open the ad and stay on it for more than 30 seconds to earn 50 coins.",
                ((TextView) offer.get().findViewById(R.id.txtDes)).getText().toString());
        startAndTapTheAd(offer);
        // A real 31 second wait, just over the 30 seconds the description names; the away-time
        // check follows wall-clock time, so the Robolectric clock can't stand in here.
        Thread.sleep(31000);
        comeBack(offer);
        Dialog done = message();
        assertEquals("Offer completed: you earned 50 coins.", text(done));
        ok(done);
        // Tapping OK on the completion message closes the offer.
        assertTrue(offer.get().isFinishing());

        // After one completed offer, the next opening shows the install offer instead.
        offer = open();
        assertEquals("Install the app the ad shows to earn 50 coins.",
                ((TextView) offer.get().findViewById(R.id.txtDes)).getText().toString());
        startAndTapTheAd(offer);
        install("com.example.tiny", 512); // not larger than the "app_size" setting: the offer stays open
        // The package is recorded even when it is too small to complete the offer.
        assertEquals("com.example.tiny", UiHelper.installedPackage);
        comeBack(offer);
        // No new dialog was shown on the return, so the latest one is still the dismissed
        // completion message.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The previous return used up that ad tap, so a fresh Start and tap is needed before the
        // next install.
        startAndTapTheAd(offer);
        // 4096 bytes is larger than 512 and completes the offer this time.
        install("com.example.game", 4096);
        comeBack(offer);
        done = message();
        assertEquals("Offer completed: you earned 50 coins.", text(done));
        ok(done);

        // A third offer, completed by staying away past 30 seconds again.
        offer = open();
        startAndTapTheAd(offer);
        Thread.sleep(31000);
        comeBack(offer);
        ok(message());

        // The fourth opening finds the day's offers done, shows that message at once and hides
        // Start.
        offer = open();
        Dialog closed = message();
        assertEquals("Today's offers are done. Watch videos to earn more coins.", text(closed));
        assertEquals(View.GONE, offer.get().findViewById(R.id.btnStart).getVisibility());
        ok(closed);
        // OK on that message sends the user to the video screen.
        assertEquals(WatchVideoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(offer.get().isFinishing());
    }

    @Test
    public void anEarlyReturnFailsAndTheDailyLimitStopsTheAd() throws Exception {
        signUp("9876543210");
        ActivityController<BumperOffer> offer = open();
        // Each try returns at once, well under 30 seconds, so each fails with a toast.
        for (int i = 1; i <= 5; i++) {
            startAndTapTheAd(offer);
            comeBack(offer);
            assertEquals("Fail Try Again...", ShadowToast.getTextOfLatestToast());
        }
        // The five failed tries are counted in the stored click count.
        assertEquals(5, AppPrefs.getCClick());
        // The ad object is kept to check by identity that the refused Start loads no new one.
        Object lastAd = offer.get().interstitialAd;
        offer.get().findViewById(R.id.btnStart).performClick();
        Dialog limit = message();
        assertEquals("Too much tried to complete this task, please try tomorrow.", text(limit));
        assertTrue(lastAd == offer.get().interstitialAd);
    }

    @Test
    public void aSignedOutUserIsRefusedAndTheOfferCloses() {
        // The app is started with no one signed in.
        startApp();
        ActivityController<BumperOffer> offer = open();
        Dialog refused = message();
        assertEquals("Unknown user, please sign in again.", text(refused));
        ok(refused);
        assertTrue(offer.get().isFinishing());
        // nothing opens but the permission request the offer makes on opening, which a refusal doesn't repeat
        answerPermissionRequest(offer.get(), 1990, PackageManager.PERMISSION_DENIED);
        // Null means neither the refusal nor its OK started another screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

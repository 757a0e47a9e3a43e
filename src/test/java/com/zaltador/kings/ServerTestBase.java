/*
 * Base class for the screen tests: it runs the app against a fresh local reward server per test
 * and makes the device look like a phone. Before each test it starts the server, points the app's
 * database setting at it, grants the phone-state permission with fixed device ids, lets every
 * sound report a short length, and clears UiHelper's static ad state. The helpers then drive the
 * app through the main looper. waitFor idles the looper until a condition holds, and the others
 * build on it: they start the app, sign up, take the next started activity, and answer permission
 * dialogs.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import com.zaltador.kings.server.RewardServer;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the app as a device would, against the server replacement on a free port: the database setting points
 * at it, answers reach the main looper, and the device's part (an IMEI, a permission, sounds) is set through shadows.
 * Each test starts, as a new process does, with none of UiHelper's static ad state.
 * Retrofit answers on the main thread, as on a device: it chooses its Android platform only when the VM calls itself
 * Dalvik, once per class loader, so these tests load it in a sandbox of their own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2")
public abstract class ServerTestBase {
    /**
     * Holds the VM name from before the class, so it can be put back after every test in the class
     * has run.
     */
    private static String vmName;
    protected RewardServer server;
    protected Application app;

    @BeforeClass
    public static void actAsADevice() {
        vmName = System.setProperty("java.vm.name", "Dalvik");
    }

    @AfterClass
    public static void restoreTheVmName() {
        System.setProperty("java.vm.name", vmName);
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port, and a new server per test means no test sees
        // another's users or counts.
        server = RewardServer.start(0);
        // This must be set before any activity is built, since the app reads the database address
        // on start.
        System.setProperty("firebase_database_url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // The permission is granted by default; tests that need a refusal call phoneState(false)
        // afterwards.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Both the plain and the slot-0 lookups get the same id, so whichever one the app uses
        // finds it.
        shadowOf(phone).setDeviceId("356938035643809");
        shadowOf(phone).setDeviceId(0, "356938035643809");
        // Every source reports a 100 ms length with no preparation delay, so raw sounds prepare
        // and play without real media files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // These statics outlive a test within the sandbox, so they are reset as a new process
        // would find them.
        UiHelper.interstitialAd = null;
        UiHelper.interstitialFailed = false;
        UiHelper.storagePermissionBlocked = false;
    }

    @After
    public void stopServer() {
        // Stopping after each test frees the port before the next test starts another server.
        server.stop();
    }

    /** Runs the main looper until the condition holds, while the server's answers arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds of wall time, because the server answers on its own threads
        // and not on the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first lets answers that were already posted run before the condition is
            // checked, so a condition that is already met returns without any sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // Sleeping gives the server threads time to post their answers to the main looper
                // before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The user grants or refuses the phone permission in the settings. */
    protected void phoneState(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        // The telephony shadow checks its own permission flag, so it is set together with the app
        // permission to keep the two in step.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(granted);
    }

    /** A device without telephony: the phone permission is granted, but there are no device ids. */
    protected void phoneWithoutDeviceIds() {
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId(null);
        shadowOf(phone).setDeviceId(0, null);
    }

    /** The user answers every permission of the system's dialog, which the screen has asked for with that code. */
    protected void answerPermissionRequest(Activity activity, int requestCode, int answer) {
        // Only the last request is answered, and its code must match, so a screen asking with
        // another code fails here.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(requestCode, asked.requestCode);
        // The request starts the system's permission activity; taking it here also removes it from
        // the started queue that other checks read.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        // Every permission in the request gets the same answer.
        int[] answers = new int[asked.requestedPermissions.length];
        Arrays.fill(answers, answer);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answers));
    }

    /** The activity the app starts next, once it has started one. */
    protected Intent nextStarted() {
        // A one-element array lets the lambda keep the intent it took, since each take removes it
        // from the queue and a second call would return the next one.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the app from its launcher activity and waits until it has read the database's "API" node. */
    protected Intent startApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The saved URL stays empty until the splash screen has read it, which is how the test
        // knows the server has answered.
        waitFor(() -> !AppPrefs.getUrl().isEmpty());
        return nextStarted();
    }

    /** A new user registers through the registration screen, as the app's login screen sends one there. */
    protected void signUp(String mobile) {
        startApp();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_Name)).setText("Asha");
        ((EditText) register.findViewById(R.id.et_Mno)).setText(mobile);
        ((EditText) register.findViewById(R.id.et_PassW)).setText("secret1");
        ((EditText) register.findViewById(R.id.et_CPassW)).setText("secret1");
        register.findViewById(R.id.tv_Register).performClick();
        // Waiting for the main menu to start shows the server accepted the sign-up, and it also
        // takes that intent off the queue.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}

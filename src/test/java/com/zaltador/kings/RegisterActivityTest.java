/*
 * Drives the registration screen against the server replacement. One test opens it from the login
 * screen, and a successful sign-up closes both screens and opens the main menu. Another submits
 * one faulty field at a time, checked in a fixed order, then a number the server already knows.
 * The other tests cover the push messaging token refresh and how the phone-state permission is
 * asked for. Every submit goes through fill, which sets all four fields and taps the button.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import com.zaltador.kings.util.AppPrefs;
import java.util.Set;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends ServerTestBase {
    @Test
    public void registersFromTheLoginScreenAndClosesIt() {
        startApp();
        // The login screen is built and kept so the test can later check that a successful
        // registration finishes it too.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_register).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), open.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        assertTrue(register.findViewById(R.id.et_Name).isFocusableInTouchMode());
        fill(register, "Ravi", "9876543220", "pw1", "pw1");
        register.findViewById(R.id.tv_Register).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(register.isFinishing());
        assertTrue(login.isFinishing());
        // For the name filled in above, the saved referral code begins with RAV, and the stored
        // user info must carry that same code.
        assertTrue(AppPrefs.getReferalReg().startsWith("RAV"));
        assertTrue(AppPrefs.getUserInfo().contains(AppPrefs.getReferalReg()));
    }

    @Test
    public void checksEachFieldThenShowsTheServersRefusal() {
        // Registering this number first is what makes the last submit below hit the server's
        // duplicate refusal.
        signUp("9876543221");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A name of only a space is refused as empty, so the name is checked after trimming.
        fill(register, " ", "9876543222", "pw", "pw");
        assertEquals(app.getString(R.string.enter_uname), ShadowToast.getTextOfLatestToast());
        fill(register, "Ravi", "", "pw", "pw");
        assertEquals(app.getString(R.string.enter_mno), ShadowToast.getTextOfLatestToast());
        // Five digits pass the empty check but fail the ten-digit one, so each message belongs to
        // its own rule.
        fill(register, "Ravi", "98765", "pw", "pw");
        assertEquals(app.getString(R.string.enter_mno10), ShadowToast.getTextOfLatestToast());
        fill(register, "Ravi", "9876543222", "", "pw");
        assertEquals(app.getString(R.string.enter_passw), ShadowToast.getTextOfLatestToast());
        fill(register, "Ravi", "9876543222", "pw", "");
        assertEquals(app.getString(R.string.enter_cpassw), ShadowToast.getTextOfLatestToast());
        // A trailing space in the confirmation is enough for a mismatch, so the two passwords are
        // compared as typed.
        fill(register, "Ravi", "9876543222", "pw", "pw ");
        assertEquals(app.getString(R.string.pass_match), ShadowToast.getTextOfLatestToast());
        fill(register, "Ravi", "9876543221", "pw", "pw");
        // The refusal comes back from the server, so the toast is waited for rather than read at
        // once; the screen must stay open afterwards.
        waitFor(() -> "This mobile number is already registered.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void aTokenRefreshSubscribesToGlobalAndAPushShowsItsMessage() {
        startApp();
        // Starting the app starts the token refresh service, and this intent is reused to run that
        // service directly.
        Intent refresh = shadowOf(app).getNextStartedService();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Robolectric.buildService(com.zaltador.kings.Firebase.MyFirebaseInstanceIDService.class, refresh).create().startCommand(0, 1);
        // The test reads the subscribed topics from the messaging library's preferences file; that
        // file fills in only after the asynchronous subscribe finishes.
        waitFor(() -> app.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                .getStringSet("topics", Set.of()).contains("global"));
        // A local broadcast with the pushNotification action reaches the open registration screen,
        // which shows its message as a prefixed toast.
        LocalBroadcastManager.getInstance(register).sendBroadcast(new Intent("pushNotification").putExtra("message", "Spins refilled"));
        waitFor(() -> "Push notification: Spins refilled".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedPhonePermissionIsNotAskedAgainAndAPhoneWithoutDeviceIdsIsNotAsked() {
        startApp();
        phoneState(false);
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
        // The screen asks with request code 100 on setup, and the refusal is delivered as the
        // system dialog's result.
        answerPermissionRequest(screen.get(), 100, PackageManager.PERMISSION_DENIED);
        screen.pause().resume();
        // After a refusal, a pause and resume start no new permission dialog, so nothing is
        // queued.
        assertNull(shadowOf(app).getNextStartedActivity());

        phoneState(true);
        phoneWithoutDeviceIds();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With the permission granted again but no device ids, the screen makes no request at all.
        assertNull(shadowOf(register).getLastRequestedPermission());
    }

    /**
     * Each call is one submit attempt: all four fields are replaced and the button is tapped, so a
     * check never depends on an earlier call's text.
     */
    private static void fill(RegisterActivity register, String name, String mobile, String password, String confirmation) {
        ((EditText) register.findViewById(R.id.et_Name)).setText(name);
        ((EditText) register.findViewById(R.id.et_Mno)).setText(mobile);
        ((EditText) register.findViewById(R.id.et_PassW)).setText(password);
        ((EditText) register.findViewById(R.id.et_CPassW)).setText(confirmation);
        register.findViewById(R.id.tv_Register).performClick();
    }
}

/*
 * Exercises the login screen against the test server: login with mobile and password, field
 * checks, the phone-state permission, Google sign-in leading to registration and back, a failed
 * Google result, and the messaging token refresh and push broadcast. Each test begins with
 * startApp. clearAppData wipes the app's stored user while the server keeps the account, which
 * shows that login restores the ids from the server.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.zaltador.kings.util.AppPrefs;
import java.util.Set;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ServerTestBase {
    @Test
    public void signsInWithMobileAndPassword() {
        signUp("9876543210");
        // The ids that signUp stored are kept so the login after clearing can be shown to restore
        // the same values.
        String uid = AppPrefs.getUId();
        String referral = AppPrefs.getReferalReg();
        // With no stored user, startApp routes to LoginActivity.
        clearAppData();
        assertEquals(LoginActivity.class.getName(), startApp().getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "9876543210", "secret1");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(uid, AppPrefs.getUId());
        assertEquals(referral, AppPrefs.getReferalReg());
        // A new account's balance comes back as "0".
        assertEquals("0", AppPrefs.getBalance());
    }

    @Test
    public void checksTheFieldsThenShowsTheServersRefusal() {
        startApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The checks run in order: empty mobile, then the ten-digit rule, then an empty password.
        // " 98765 " fails the ten-digit rule whether or not its spaces are trimmed.
        logIn(login, "", "secret1");
        assertEquals(app.getString(R.string.enter_mno), ShadowToast.getTextOfLatestToast());
        logIn(login, " 98765 ", "secret1");
        assertEquals(app.getString(R.string.enter_mno10), ShadowToast.getTextOfLatestToast());
        logIn(login, "9876543210", "");
        assertEquals(app.getString(R.string.enter_passw), ShadowToast.getTextOfLatestToast());
        logIn(login, "9876543210", "wrong");
        // The server's refusal arrives later as a toast; the screen stays open and no uid is
        // stored.
        waitFor(() -> "Wrong mobile number or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertTrue(AppPrefs.getUId().isEmpty());
    }

    @Test
    public void aRefusedPhonePermissionIsAskedAgainOnlyByALoginTapAndReadsTheIdsOnceGranted() {
        signUp("9876543212");
        clearAppData();
        startApp();
        // With the permission withheld, setup requests it under code 100, and the request is
        // answered as denied.
        phoneState(false);
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        answerPermissionRequest(login, 100, PackageManager.PERMISSION_DENIED);
        // A pause and resume must neither ask again nor start another screen.
        screen.pause().resume();
        assertNull(shadowOf(app).getNextStartedActivity());
        // This login tap asks again. After the grant, the next tap can read the ids and proceed to
        // the main menu.
        logIn(login, "9876543212", "secret1");
        phoneState(true);
        answerPermissionRequest(login, 100, PackageManager.PERMISSION_GRANTED);
        logIn(login, "9876543212", "secret1");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPhoneWithoutDeviceIdsIsNotAskedForThePermissionAndItsLoginWaits() {
        startApp();
        // A phone without device ids gets no permission request, and its login starts no screen.
        phoneWithoutDeviceIds();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "9876543212", "secret1");
        assertNull(shadowOf(login).getLastRequestedPermission());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aNewGoogleAccountGoesToRegistrationThenSignsInWithGoogle() {
        startApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A Google id unknown to the server goes to registration, which receives the name, the
        // email and the Google id as "token".
        signInWithGoogle(login);
        Intent register = nextStarted();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("Asha Rao", register.getStringExtra("name"));
        assertEquals("asha@example.com", register.getStringExtra("email"));
        assertEquals("g-123", register.getStringExtra("token"));
        assertTrue(login.isFinishing());

        RegisterActivity registration = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        assertEquals("Asha Rao", text(registration, R.id.et_Name));
        // The name from Google is shown but cannot be edited in touch mode.
        assertFalse(registration.findViewById(R.id.et_Name).isFocusableInTouchMode());
        ((EditText) registration.findViewById(R.id.et_Mno)).setText("9876543213");
        ((EditText) registration.findViewById(R.id.et_PassW)).setText("pw");
        ((EditText) registration.findViewById(R.id.et_CPassW)).setText("pw");
        registration.findViewById(R.id.tv_Register).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        String uid = AppPrefs.getUId();
        // After clearing, Google sign-in with the same id goes straight to the main menu and
        // restores the same uid.
        clearAppData();
        startApp();
        signInWithGoogle(Robolectric.buildActivity(LoginActivity.class).setup().get());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(uid, AppPrefs.getUId());
    }

    @Test
    public void aFailedGoogleSignInSaysSo() {
        startApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_signingoogle).performClick();
        Intent signIn = shadowOf(app).getNextStartedActivity();
        assertEquals(GoogleSignInApi.ACTION_SIGN_IN, signIn.getAction());
        // A cancelled sign-in result shows a toast and starts nothing.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertEquals("fail google login", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aTokenRefreshSubscribesToGlobalAndAPushShowsItsMessage() {
        startApp();
        // startApp starts the instance-id service. Robolectric only records started services, so
        // the test runs it by hand with that intent.
        Intent refresh = shadowOf(app).getNextStartedService();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Robolectric.buildService(com.zaltador.kings.Firebase.MyFirebaseInstanceIDService.class, refresh).create().startCommand(0, 1);
        // The subscription to "global" is read from the messaging preferences' "topics" set.
        waitFor(() -> topics().contains("global"));
        // A local broadcast with action "pushNotification" reaching the open login screen shows
        // its message in a toast.
        LocalBroadcastManager.getInstance(login).sendBroadcast(new Intent("pushNotification").putExtra("message", "Spins refilled"));
        waitFor(() -> "Push notification: Spins refilled".equals(ShadowToast.getTextOfLatestToast()));
    }

    private Set<String> topics() {
        // Set.of() is the fallback when no topic has been stored yet.
        return app.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).getStringSet("topics", Set.of());
    }

    private void signInWithGoogle(LoginActivity login) {
        login.findViewById(R.id.btn_signingoogle).performClick();
        Intent signIn = shadowOf(app).getNextStartedActivity();
        // A made-up successful result carrying the id, token, email and display name that sign-in
        // reads.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignInApi.EXTRA_ID, "g-123")
                .putExtra(GoogleSignInApi.EXTRA_ID_TOKEN, "id-token")
                .putExtra(GoogleSignInApi.EXTRA_EMAIL, "asha@example.com")
                .putExtra(GoogleSignInApi.EXTRA_DISPLAY_NAME, "Asha Rao"));
    }

    private static void logIn(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_Mno)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.iv_login).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** The device's "clear data": the app forgets its settings and its user, the server keeps the account. */
    private void clearAppData() {
        // commit writes synchronously, so the next startApp already sees the cleared
        // "Appcontroller" preferences.
        app.getSharedPreferences("Appcontroller", Context.MODE_PRIVATE).edit().clear().commit();
    }
}

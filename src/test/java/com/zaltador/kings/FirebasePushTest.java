/*
 * Feeds messages straight to MyFirebaseMessagingService.onMessageReceived, as the host would,
 * finds the notification posted for each body and fires its content intent to see which screen
 * opens. The data field "code" picks the screen: 1 notifications, 2 help, 3 transactions, while 7
 * posts a notification with no tap action; a signed-out user is sent to login instead, and opening
 * login clears the tray. The last test runs the instance-id service on the refresh intent the app
 * started and checks that the token is stored and the topic subscribed.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.zaltador.kings.Firebase.MyFirebaseInstanceIDService;
import com.zaltador.kings.Firebase.MyFirebaseMessagingService;
import com.zaltador.kings.util.AppPrefs;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Pushes as the host delivers them, the notification they post and the screen its tap opens; token refresh. */
public class FirebasePushTest extends ServerTestBase {
    private NotificationManager tray() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The host delivers a message with data code and body; returns the notification it posted. */
    private Notification push(String code, String body) {
        // The service reads the data map, not only the notification part, for the screen code and
        // the text.
        Map<String, String> data = new HashMap<>();
        data.put("code", code);
        data.put("body", body);
        // setupService creates the service and runs onCreate before the message is delivered.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification("Kings", body)));
        // Looks the notification up by its text rather than by id, and fails the test if the body
        // was not posted.
        for (Notification n : shadowOf(tray()).getAllNotifications()) {
            if (body.equals(n.extras.getString(Notification.EXTRA_TEXT))) {
                return n;
            }
        }
        throw new AssertionError("no notification for " + body);
    }

    /** The user taps the notification; returns the activity it starts. */
    private Intent tap(Notification n) throws Exception {
        // Sending the pending intent starts its activity; getNextStartedActivity takes that intent
        // off the queue of started activities.
        n.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aSignedOutUserIsSentToLoginWhichClearsTheTray() throws Exception {
        startApp();
        Notification n = push("1", "You have a new message");
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("my_channel_01", n.getChannelId());
        assertEquals(R.drawable.noti, n.getSmallIcon().getResId());
        // The channel the notification names is created with high importance.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, tray().getNotificationChannel("my_channel_01").getImportance());
        Intent login = tap(n);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Creating login from the tapped intent clears every posted notification.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        assertEquals(0, shadowOf(tray()).size());
    }

    @Test
    public void aSignedInUserIsSentToTheScreenOfTheCode() throws Exception {
        signUp("9876543210");
        assertEquals(NotificationActivity.class.getName(), tap(push("1", "News")).getComponent().getClassName());
        assertEquals(HelpActivity.class.getName(), tap(push("2", "Answered")).getComponent().getClassName());
        assertEquals(TransactionActivity.class.getName(), tap(push("3", "Paid")).getComponent().getClassName());
        // Code 7 posts a notification that opens nothing when tapped.
        assertNull(push("7", "Spins refilled").contentIntent);
        // Four pushes leave four notifications, so each push gets its own id rather than replacing
        // the last.
        assertEquals(4, shadowOf(tray()).size());
    }

    @Test
    public void helpOpenedFromAPushInANewProcessSendsTheQuestion() throws Exception {
        signUp("9876543210");
        Intent help = tap(push("2", "Your question was answered"));
        MainActivity.appContext = null; // a new process: no MainActivity has run in it
        HelpActivity screen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        // The help list is empty at first; the screen shows tvDataNotFound once the server has
        // answered.
        waitFor(() -> screen.findViewById(R.id.tvDataNotFound).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.ibSendHelp).performClick();
        // An empty question is refused with a toast and not sent.
        assertEquals("type your question..", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edt_help_text)).setText("Where are my coins?");
        screen.findViewById(R.id.ibSendHelp).performClick();
        RecyclerView list = screen.findViewById(R.id.rv_help_list);
        // Once sent, the list's adapter reaches two items and the list becomes visible.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void aNewTokenIsStoredAndAnnounced() {
        startApp();
        // Starting the app queued the instance-id service with the refresh action; the intent is
        // reused to run the service below.
        Intent refresh = shadowOf(app).getNextStartedService();
        assertEquals("com.google.firebase.INSTANCE_ID_EVENT", refresh.getAction());
        // Login is running so its receiver can hear the "registrationComplete" broadcast and
        // subscribe to the topic.
        Robolectric.buildActivity(LoginActivity.class).setup();
        // startCommand runs the service with flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, refresh).create().startCommand(0, 1);
        // The token is stored asynchronously; an empty stored id means the refresh has not
        // finished.
        waitFor(() -> !AppPrefs.getGcmId().isEmpty());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), AppPrefs.getGcmId());
        // the login screen heard "registrationComplete" and subscribed to the app-wide topic
        assertTrue(app.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                .getStringSet("topics", new java.util.HashSet<>()).contains("global"));
    }
}

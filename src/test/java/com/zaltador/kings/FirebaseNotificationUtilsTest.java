/*
 * Checks NotificationUtils' posting helpers against the shadow notification tray, the background
 * check it makes through ActivityManager, and the sound the manifest's NotificationReceiver plays.
 * Text notifications go to id 100 and picture ones to id 101; a picture that can't be fetched
 * falls back to a text notification at 100. Timestamps are parsed in the "yyyy-MM-dd HH:mm:ss"
 * pattern, and a string that doesn't parse gives 0. players() must be called before the action
 * under test, because it only captures MediaPlayers created afterwards.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Looper;
import com.zaltador.kings.Firebase.NotificationReceiver;
import com.zaltador.kings.Firebase.NotificationUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** NotificationUtils' public helpers and the manifest's NotificationReceiver. */
public class FirebaseNotificationUtilsTest extends ServerTestBase {
    /**
     * In the pattern the notification's time is parsed with; "yesterday" is used below to show
     * what an unparseable time gives.
     */
    private static final String WHEN = "2024-03-05 10:20:30";

    private NotificationManager tray() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The device plays sounds at the volume set; returns the players the app creates from now on. */
    private List<ShadowMediaPlayer> players() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // The listener collects the shadow of every MediaPlayer created from here on; the test
        // reads the list after the action.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    private static void assertPlays(String sound, List<ShadowMediaPlayer> players) {
        // Exactly one player was created, its source is the given sound and it has been started.
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(sound), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void textAndPictureNotifications() throws Exception {
        NotificationUtils utils = new NotificationUtils(app);
        Intent open = new Intent(app, NotificationActivity.class);
        List<ShadowMediaPlayer> players = players();
        utils.showNotification("Kings", "Coins added", WHEN, open);
        Notification text = shadowOf(tray()).getNotification(100);
        assertEquals("Coins added", text.extras.getString(Notification.EXTRA_TEXT));
        // The test parses the same string with the same pattern in the same default time zone, so
        // both give the same epoch milliseconds.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(WHEN).getTime(), text.when);
        assertEquals(NotificationActivity.class.getName(), shadowOf(text.contentIntent).getSavedIntent().getComponent().getClassName());
        assertPlays("android.resource://com.zaltador.kings/raw/notification", players);

        // The message carries HTML; the summary reads "New video", so the markup is rendered
        // rather than kept as text.
        utils.showNotificationWithImage("Kings", "<b>New</b> video", WHEN, open, server.baseUrl() + "media/1.png");
        Notification picture = shadowOf(tray()).getNotification(101);
        assertNotNull(picture.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals("New video", picture.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
        // Both stay in the tray because they use different ids, 100 and 101.
        assertEquals(2, shadowOf(tray()).size());
    }

    @Test
    public void aBadOrMissingPictureFallsBackToTextAndAnEmptyMessagePostsNothing() {
        NotificationUtils utils = new NotificationUtils(app);
        Intent open = new Intent(app, NotificationActivity.class);
        // An empty message posts nothing, even before the missing picture link matters.
        utils.showNotificationWithImage("Kings", "", WHEN, open, null);
        assertEquals(0, shadowOf(tray()).size());
        // A string that isn't a link gives no picture, and the text notification is posted at id
        // 100 instead.
        utils.showNotificationWithImage("Kings", "Look", WHEN, open, "not a link");
        assertEquals("Look", shadowOf(tray()).getNotification(100).extras.getString(Notification.EXTRA_TEXT));
        // The server has no picture at this path, so nothing is posted at 101 and the fallback
        // replaces id 100; its time is 0 because "yesterday" doesn't parse.
        utils.showNotificationWithImage("Kings", "Look", "yesterday", open, server.baseUrl() + "media/999.png");
        assertNull(shadowOf(tray()).getNotification(101));
        assertEquals(0L, shadowOf(tray()).getNotification(100).when);
        NotificationUtils.cancelAllNotifications(app);
        assertEquals(0, shadowOf(tray()).size());
    }

    @Test
    public void theAppIsInTheBackgroundOnlyWithoutAForegroundProcess() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[] {app.getPackageName()});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow keeps this process object, so the later change of its importance is seen
        // without setting the list again.
        shadowOf(manager).setProcesses(Collections.singletonList(process));
        assertFalse(NotificationUtils.isAppInBackground(app));
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        assertTrue(NotificationUtils.isAppInBackground(app));
    }

    @Test
    public void aBroadcastToTheReceiverPlaysTheNotificationSound() {
        List<ShadowMediaPlayer> players = players();
        // An explicit intent reaches the receiver the manifest declares; idling the main looper
        // delivers it.
        app.sendBroadcast(new Intent(app, NotificationReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver plays the device's default notification sound.
        assertPlays(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString(), players);
    }
}

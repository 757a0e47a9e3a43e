/*
 * Turns each incoming Firebase message's data payload into a tray notification. Tapping it opens a
 * screen chosen from the payload's "code" value, or the login screen when no user id is stored.
 * The notification id, target screen and pending intent are worked out first. The notification is
 * then built one of two ways: on Android O and later through a high-importance channel registered
 * just before posting, and on older versions through the platform builder with default sound and
 * vibration added. Each message draws its own random notification id, so a new message usually
 * adds an entry rather than replacing an earlier one.
 */
package com.zaltador.kings.Firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zaltador.kings.HelpActivity;
import com.zaltador.kings.LoginActivity;
import com.zaltador.kings.NotificationActivity;
import com.zaltador.kings.R;
import com.zaltador.kings.TransactionActivity;
import com.zaltador.kings.util.AppPrefs;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local Class for Push Notification trigged by Firebase cloud messaging
 */

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMessagingService";
    /**
     * Text given to the notification channel as its description on Android O and later.
     */
    private String channelDescription;

    /**
     * Shows a notification for an incoming message; tapping it opens the
     * screen selected by the message's "code"
     *
     * @param remoteMessage the received message
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Guards the rest of the method, which reads the message's data map.
        if (remoteMessage == null)
            return;

        if (remoteMessage.getNotification() != null) {
            try {
                new JSONObject(remoteMessage.getData().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Check if message contains a data payload.
        if (remoteMessage != null && remoteMessage.getData() != null) {
            Intent resultIntent = null;
            // Both values come from the data payload; body becomes the notification's text on
            // either Android path.
            String code = remoteMessage.getData().get("code");
            String body = remoteMessage.getData().get("body");
            Random random = new Random();
            // nextInt(8999) yields 0 to 8998, so ids run from 1000 to 9998; for example a draw of
            // 0 gives id 1000 and a draw of 8998 gives 9998.
            int notificationId = random.nextInt(8999) + 1000;

            try {

                // An empty stored user id wins over the code: the login screen is chosen whatever
                // the message asks for.
                if (AppPrefs.getUId().isEmpty()) {
                    resultIntent = new Intent(getApplicationContext(), LoginActivity.class);
                } else if (code.equals("1")) {
                    resultIntent = new Intent(getApplicationContext(), NotificationActivity.class);
                } else if (code.equals("2")) {
                    resultIntent = new Intent(getApplicationContext(), HelpActivity.class);
                } else if (code.equals("3")) {
                    resultIntent = new Intent(getApplicationContext(), TransactionActivity.class);
                }

                // CLEAR_TOP makes opening the target remove any activities stacked above an
                // existing instance of it.
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // A request code taken from the clock keeps each message's pending intent distinct, so
            // FLAG_UPDATE_CURRENT does not overwrite an earlier notification's intent. The int
            // cast truncates the milliseconds; only distinctness matters here. A code that names no
            // screen gives the notification no tap action.
            PendingIntent resultPendingIntent = resultIntent == null ? null : PendingIntent.getActivity(
                    this, (int) System.currentTimeMillis(), resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);


            // Used to post the notification in both version branches below.
            NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // Notification channels exist only from Android O (API 26); older versions take the
            // channel-less platform builder below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "my_channel_01";
                CharSequence channelName = "MyChannel";
                int channelImportance = NotificationManager.IMPORTANCE_HIGH;

                boolean channelEnableVibrate = true;

                NotificationChannel androidChannel = new NotificationChannel(channelId,
                        channelName, channelImportance);
                // Configure the notification channel.
                androidChannel.enableLights(true);
                androidChannel.enableVibration(channelEnableVibrate);
                // Alternates off and on times in milliseconds: wait 100, vibrate 200, wait 300,
                // vibrate 400, wait 500, vibrate 400, wait 300, vibrate 200, wait 400.
                androidChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                androidChannel.setDescription(channelDescription);
                NotificationManager notificationManager = (NotificationManager) getSystemService(
                        NOTIFICATION_SERVICE);
                // Registered before posting because on O and later a notification must name a
                // channel that has been created.
                notificationManager.createNotificationChannel(androidChannel);

                // Title is the app name, text is the payload body, and auto-cancel removes the
                // entry once it is tapped.
                Notification notification =
                        new NotificationCompat.Builder(this, channelId)
                                .setContentTitle(getString(R.string.app_name))
                                .setAutoCancel(true)
                                .setContentText(body)
                                .setSmallIcon(R.drawable.noti)
                                .setColor(this.getResources().getColor(R.color.colorAccent))
                                .setContentIntent(resultPendingIntent)
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                                .build();
                // Same random id as the pre-O branch.
                mNotifyMgr.notify(notificationId, notification);

            } else {
                Resources res = this.getResources();

                // Channel-less builder for versions before O; sound and vibration come from the
                // defaults added to the built notification below.
                Notification.Builder builder = new Notification.Builder(this);
                builder.setContentIntent(resultPendingIntent)
                        .setSmallIcon(R.drawable.noti)
                        .setAutoCancel(true)
                        .setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.ic_launcher))
                        .setTicker(getString(R.string.app_name))
                        .setWhen(System.currentTimeMillis())
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(body);

                Notification notification = builder.build();

                // OR-ing adds vibration and sound to whatever defaults the built notification
                // already has instead of replacing them.
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                notification.defaults |= Notification.DEFAULT_SOUND;
                mNotifyMgr.notify(notificationId, notification);
            }
        }
    }


}

/*
 * Builds and posts tray notifications from a title, message, timestamp and target intent. When the
 * image URL matches the web URL pattern and downloads to a bitmap, it uses a big-picture layout;
 * otherwise it falls back to an inbox-style text layout. The two layouts post under two fixed ids
 * from FirebaseConstants, so a new notification replaces the previous one of the same kind. The
 * timestamp string is parsed into the notification's shown time. A packaged sound is played only
 * on the path with no image URL. Static helpers report whether this app's process is in the
 * foreground, clear the app's notifications and parse timestamps.
 */
package com.zaltador.kings.Firebase;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import com.zaltador.kings.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Local class for generating Notification Display
 */

public class NotificationUtils {

	private static String TAG = NotificationUtils.class.getSimpleName();

	/**
	 * Set once by the constructor; every non-static method takes resources, system services and
	 * the package name from it.
	 */
	private Context context;

	public NotificationUtils(Context mContext) {
		context = mContext;
	}
	
	/**
	 * Use this method to show notification with no image
	 */
	public void showNotification(String title, String message, String timeStamp, Intent intent) {
		// A null image URL sends the call down the text-only path, which is also the one that
		// plays the packaged sound.
		showNotificationWithImage(title, message, timeStamp, intent, null);
	}

	/**
	 * Use this method to show notification with image
	 */
	public void showNotificationWithImage(final String title, final String message, final String timeStamp,
			Intent intent, String imageUrl) {
		// Check for empty push notification
		if (TextUtils.isEmpty(message))
			return;


		// notification icon
		final int icon = R.drawable.noti;

		// CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target at the top of the
		// task instead of stacking a new one; the caller's intent object is changed in place.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching pending intent and
		// makes a new one, so an older notification still showing with that intent no longer opens
		// anything when tapped.
		final PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_CANCEL_CURRENT);

		// One builder is handed to whichever layout method runs, and that method sets every field
		// it needs before building.
		final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				context);

		// Default notification sound, set on both layouts.
		final Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		// When the link is no web URL or the download fails, this falls back to the text-only layout.
		if (!TextUtils.isEmpty(imageUrl)) {

			// Needs more than four characters and a full match of Android's web URL pattern before
			// any network call is tried.
			if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {

				// Fetches on the calling thread, so the notification is posted only after the
				// download finishes or fails.
				Bitmap bitmap = downloadBitmap(imageUrl);

				if (bitmap != null) {
					showBigPictureNotification(bitmap, mBuilder, icon, title, message, timeStamp, resultPendingIntent, alarmSound);
				} else {
					showSmallNotification(mBuilder, icon, title, message, timeStamp, resultPendingIntent, alarmSound);
				}
			} else {
				showSmallNotification(mBuilder, icon, title, message, timeStamp, resultPendingIntent, alarmSound);
			}
		} else {
			showSmallNotification(mBuilder, icon, title, message, timeStamp, resultPendingIntent, alarmSound);
			// Only this branch plays the packaged raw sound, on top of the builder's default
			// sound.
			playSound();
		}
	}

	/**
	 * Showing small text only notification
	 */
	private void showSmallNotification(NotificationCompat.Builder mBuilder, int icon, String title, String message, String timeStamp, PendingIntent resultPendingIntent, Uri alarmSound) {
		NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
		inboxStyle.addLine(message);

		// The later setWhen with the parsed timestamp replaces the 0L set first, and parsing
		// itself yields 0 on failure; the inbox style shows the message as its only line.
		Notification notificationText = mBuilder
				.setSmallIcon(icon)
				.setTicker(title)
				.setWhen(0L)
				.setAutoCancel(true)
				.setContentTitle(title)
				.setContentIntent(resultPendingIntent)
				.setSound(alarmSound)
				.setStyle(inboxStyle).setWhen(parseDateToMillis(timeStamp))
				.setSmallIcon(R.drawable.noti)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon))
				.setContentText(message)
				.build();

		NotificationManager notificationManagerText = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// Fixed id 100: each new text notification replaces the previous text one.
		notificationManagerText.notify(FirebaseConstants.NOTIFICATION_ID, notificationText);
	}
	
	/**
	 * Showing notification with big image
	 */
	private void showBigPictureNotification(Bitmap bitmap, NotificationCompat.Builder mBuilder, int icon, String title, String message, String timeStamp, PendingIntent resultPendingIntent, Uri alarmSound) {
		NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();

		bigPictureStyle.setBigContentTitle(title);
		// Html.fromHtml strips markup from the message for the summary line, while the content
		// text keeps the raw string.
		bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
		bigPictureStyle.bigPicture(bitmap);

		Notification notificationPicture = mBuilder
				.setSmallIcon(icon)
				.setTicker(title)
				.setWhen(0L)
				.setAutoCancel(true)
				.setContentTitle(title)
				.setContentIntent(resultPendingIntent)
				.setSound(alarmSound)
				.setStyle(bigPictureStyle).setWhen(parseDateToMillis(timeStamp))
				.setSmallIcon(R.drawable.noti)
				.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon))
				.setContentText(message)
				.build();

		NotificationManager notificationManagerPicture = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// Fixed id 101, distinct from the text id, so one picture and one text notification can
		// show at the same time.
		notificationManagerPicture.notify(FirebaseConstants.NOTIFICATION_ID_BIG_IMAGE, notificationPicture);
	}

	/**
	 * Downloading push notification image before displaying it in
	 * the notification tray
	 */
	public Bitmap downloadBitmap(String strUrl) {
		InputStream input = null;
		HttpURLConnection connection = null;
		try {
			// A malformed URL throws MalformedURLException, which is an IOException, so it also
			// ends in a null result.
			URL url = new URL(strUrl);
			connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			input = connection.getInputStream();
			// decodeStream returns null when the bytes are not a decodable image, which the caller
			// handles like a failed download.
			return BitmapFactory.decodeStream(input);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// Disconnects, whether the image came or not.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
	
	/**
	 * play notification tune
	 */
	public void playSound()
	{
		try {
			// Points at a raw resource named notification in this app's package; any failure to
			// load or play it ends in the catch.
			Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/notification");
			Ringtone r = RingtoneManager.getRingtone(context, uri);
			r.play();  
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method to check whether this app is in background or not
	 */
	public static boolean isAppInBackground(final Context context) {
		// Starts as background and flips to false only on a match, so an empty process list
		// reports background.
		boolean isInBackground = true;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Above API 20 (KITKAT_WATCH), this scans foreground processes for this package; older
		// versions compare the package of the top activity in the first running task.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
			List<RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
			for (RunningAppProcessInfo processInfo : runningProcesses) {
				if (processInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					for (String activeProcess : processInfo.pkgList) {
						if (activeProcess.equals(context.getPackageName())) {
							isInBackground = false;
						}
					}
				}
			}
		} else {
			List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
			ComponentName componentInfo = taskInfo.get(0).topActivity;
			if (componentInfo.getPackageName().equals(context.getPackageName())) {
				isInBackground = false;
			}
		}

		return isInBackground;
	}

	/**
	 * Clears notification tray messages
	 */
	public static void cancelAllNotifications(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Removes every notification this app has shown, whichever id it was posted under.
		notificationManager.cancelAll();
	}

	/**
	 * Method to parse given string date to millis
	 */
	public static long parseDateToMillis(String timeStamp) {
		// Parses with the device's default time zone and locale; input that does not fit the
		// pattern is printed and yields 0, the epoch, as the notification time.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date = format.parse(timeStamp);
			return date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}

}

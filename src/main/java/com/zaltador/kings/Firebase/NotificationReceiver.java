package com.zaltador.kings.Firebase;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Local Class for receiving notification
 *
 */
public class NotificationReceiver extends WakefulBroadcastReceiver {
	
	/**
	 * Only plays a sound; the intent is ignored and no wake lock is started or released here.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		playNotificationSound(context);
	}
	
	/**
	 * Plays the default notification sound
	 * @param context context used to look up the ringtone
	 */
	public void playNotificationSound(Context context) {		
		// Any failure in looking up or playing the ringtone is caught and printed, so it never
		// escapes onReceive.
		try {			
			Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			Ringtone r = RingtoneManager.getRingtone(context, notification);
			r.play();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

}

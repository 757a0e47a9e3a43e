package com.zaltador.kings.Firebase;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.zaltador.kings.util.AppPrefs;

/**
 * Local class where gcm id can be initialized
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseInstanceIDService";

    /**
     * Called when push notification token has been initialized.
     * Stores the token and broadcasts it locally.
     */
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        // The value read here is both saved through AppPrefs and sent in the local broadcast, so
        // both always see the same string.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        sendRegistrationToServer(refreshedToken);

        // The broadcast carries the token in its "token" extra.
        Intent registrationComplete = new Intent(FirebaseConstants.REGISTRATION_COMPLETE);
        registrationComplete.putExtra("token", refreshedToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * Despite its name, this only hands the value to AppPrefs.setGcmId.
     */
    private void sendRegistrationToServer(String refreshedToken) {
        AppPrefs.setGcmId(refreshedToken);
    }


}

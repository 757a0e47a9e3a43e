package com.zaltador.kings.Firebase;

/**
 * Shared action names and ids; changing a value affects every sender and receiver that matches on
 * it.
 */
public class FirebaseConstants {

    // global topic name
    public static final String TOPIC_GLOBAL = "global";

    // broadcast receiver intent filters 
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    // id to handle the notification in the notification tray 
    public static final int NOTIFICATION_ID = 100;
    /**
     * Separate ids let a text notification and a picture notification stay in the tray together,
     * each replacing only its own kind.
     */
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    public static final String SHARED_PREF_NAME = "ah_firebase";
}

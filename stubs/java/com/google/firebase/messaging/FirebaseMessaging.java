// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: topic subscriptions kept in SharedPreferences "com.google.firebase.messaging", key "topics".
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.HashSet;
import java.util.Set;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized void subscribeToTopic(String topic) {
        SharedPreferences prefs = FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        Set<String> topics = new HashSet<>(prefs.getStringSet("topics", new HashSet<String>()));
        // Any name is kept as given, where Firebase throws IllegalArgumentException unless it
        // matches [a-zA-Z0-9-_.~%]{1,900}.
        topics.add(topic);
        prefs.edit().putStringSet("topics", topics).commit();
    }
}

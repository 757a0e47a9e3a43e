// Stand-in for Firebase Realtime Database's DatabaseReference: reads "<database url>/<path>.json" off the main thread and reports on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Reads the node once (nothing pushes later changes); an unreachable database reaches onCancelled. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final String base = database.url();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (base == null) {
                        throw new IOException("No " + FirebaseDatabase.URL_NAME + " is set");
                    }
                    final Object json = new JSONTokener(read(base)).nextValue();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDataChange(new DataSnapshot(key(), json));
                        }
                    });
                } catch (IOException | JSONException e) {
                    final DatabaseError error = new DatabaseError(e.toString());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancelled(error);
                        }
                    });
                }
            }
        }, "database " + path).start();
        return listener;
    }

    /**
     * An empty path gives an empty key here, where Firebase gives null as the key of the root.
     */
    private String key() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private String read(String base) throws IOException {
        URL url = new URL((base.endsWith("/") ? base : base + "/") + path + ".json");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}

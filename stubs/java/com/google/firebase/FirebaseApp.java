// Stands in for firebase-common's FirebaseApp: the application context, the id-token listeners and the token provider.
package com.google.firebase;

import android.content.Context;
import com.google.android.gms.k.l;
import com.google.android.gms.k.o;
import com.google.firebase.auth.v;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseApp {
    private static FirebaseApp a;
    private final Context b;
    private final List<c_2> c = new CopyOnWriteArrayList<>();
    private com.google.firebase.f.c_2 e;
    private d f;

    private FirebaseApp(Context context) {
        this.b = context;
    }

    /**
     * Builds the app from the context alone and replaces it whenever another application context
     * arrives. Firebase's initializeApp(Context) instead returns the existing default app, reads
     * FirebaseOptions from resources, and gives null when none are found.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (a == null || a.b != app) {
            a = new FirebaseApp(app);
        }
        return a;
    }

    public static synchronized FirebaseApp getInstance() {
        if (a == null || a.b != android.app.ActivityThread.currentApplication()) {
            // Firebase initializes itself when the process (its application) starts; so does the stand-in, when first asked.
            return initializeApp(android.app.ActivityThread.currentApplication());
        }
        return a;
    }

    public Context getApplicationContext() {
        return b;
    }

    public void setTokenProvider(com.google.firebase.f.c_2 tokenProvider) {
        this.e = tokenProvider;
    }

    public void setIdTokenListenersCountChangedListener(d listener) {
        this.f = listener;
    }

    /** The current id token, through the token provider. */
    public l<v> a(boolean forceRefresh) {
        if (e == null) {
            return o.a(new com.google.firebase.c_2("no token provider"));
        }
        return e.a(forceRefresh);
    }

    public void a(c_2 listener) {
        c.add(listener);
        if (f != null) {
            f.a(c.size());
        }
    }

    public void b(c_2 listener) {
        c.remove(listener);
        if (f != null) {
            f.a(c.size());
        }
    }

    /** The signed-in user's uid, through the token provider. */
    public String d() throws com.google.firebase.c_2 {
        if (e == null) {
            throw new com.google.firebase.c_2("no token provider");
        }
        return e.b();
    }

    /** Told of id-token changes. */
    public interface c_2 {
    }

    /** Told how many id-token listeners there are. */
    public interface d {
        void a(int count);
    }
}

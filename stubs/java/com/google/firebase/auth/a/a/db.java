// Stands in for firebase-auth's callbacks binder base (IFirebaseAuthCallbacks.Stub); incoming transactions are not unmarshalled.
package com.google.firebase.auth.a.a;

import com.google.android.gms.internal.g.ab;

public abstract class db extends ab implements da {
    public db() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
    }
}

// Stands in for firebase-auth's mapping of a back-end error code to a Status (every code maps to an internal error here).
package com.google.firebase.auth.internal;

import com.google.android.gms.common.api.Status;

public final class ac {
    private ac() {
    }

    public static Status a(String errorCode) {
        return new Status(8, errorCode);
    }
}

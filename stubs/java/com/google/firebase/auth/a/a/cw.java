// Stands in for firebase-auth's mapping of a Status to the exception a task fails with.
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.d;

public final class cw {
    private cw() {
    }

    public static ApiException a(Status status) {
        return new ApiException(status);
    }

    /**
     * Credential and email are ignored, and every failure here is a plain ApiException; the
     * library gives FirebaseAuthException subtypes instead.
     */
    public static Exception a(Status status, d credential, String email) {
        return new ApiException(status);
    }
}

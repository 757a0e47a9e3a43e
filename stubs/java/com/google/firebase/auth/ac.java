// Stands in for firebase-auth's PhoneAuthProvider: its resend token and verification callbacks.
package com.google.firebase.auth;

import com.google.android.gms.common.api.ApiException;

/**
 * Failures reach the verification callbacks here as ApiException; the public callbacks receive a
 * FirebaseException.
 */
public class ac {
    private ac() {
    }

    /** ForceResendingToken. */
    public static class a_2 {
        private a_2() {
        }

        public static a_2 a() {
            return new a_2();
        }
    }

    /** OnVerificationStateChangedCallbacks. */
    public abstract static class b_2 {
        /** The code was sent. */
        public void a(String verificationId, a_2 token) {
        }

        /** Verification completed. */
        public abstract void a(ab credential);

        /** Auto-retrieval timed out. */
        public void a(String verificationId) {
        }

        /** Verification failed. */
        public abstract void a(ApiException exception);
    }
}

// Stands in for firebase-auth's kinds of action-code mail.
package com.google.android.gms.internal.g;

public enum iy {
    PASSWORD_RESET,
    EMAIL_SIGNIN
}

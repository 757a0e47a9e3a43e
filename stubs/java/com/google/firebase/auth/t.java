// Stands in for firebase-auth's FirebaseUser.
package com.google.firebase.auth;

import java.util.List;

public abstract class t {
    /** The ids of the linked providers. */
    public abstract List<String> d();

    /** Whether the user is anonymous. */
    public abstract boolean c();
}

// Stands in for firebase-auth's AuthCredential.
package com.google.firebase.auth;

public abstract class d {
    /** The provider id. */
    public abstract String a();
}

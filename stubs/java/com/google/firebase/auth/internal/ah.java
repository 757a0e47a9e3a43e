// Stands in for firebase-auth's callback of a deleted user.
package com.google.firebase.auth.internal;

public interface ah {
    void a();
}

// Stands in for firebase-auth's user callback, which is also told of failures.
package com.google.firebase.auth.internal;

import com.google.android.gms.common.api.Status;

public interface l extends d {
    void a(Status status);
}

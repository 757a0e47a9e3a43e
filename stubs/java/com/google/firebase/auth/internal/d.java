// Stands in for firebase-auth's callback that receives the token and user of a finished sign-in.
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.g.cc;

public interface d {
    void a(cc token, x user);
}

// Stands in for firebase-auth's client options: here, the service to call and the API features it offers.
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.e_2;

public final class dj {
    final de a;
    final e_2[] b;

    public dj(de service, e_2... features) {
        this.a = service;
        this.b = features;
    }
}

// Stands in for firebase-auth's connected client: the service and the API features it offers.
package com.google.firebase.auth.a.a;

import com.google.android.gms.common.e_2;
import java.util.Arrays;
import java.util.List;

public final class cu {
    private final de a;
    private final List<e_2> b;

    cu(de service, e_2[] features) {
        this.a = service;
        this.b = Arrays.asList(features);
    }

    public de e() {
        return a;
    }

    /** Whether the service offers every one of these features (null needs none). */
    boolean a(e_2[] features) {
        return features == null || b.containsAll(Arrays.asList(features));
    }
}

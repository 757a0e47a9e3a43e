// Stands in for firebase-auth's task that connects the API client.
package com.google.firebase.auth.a.a;

import android.content.Context;
import java.util.concurrent.Callable;

final class cs implements Callable<j<dj>> {
    private final dj a;

    cs(dj options, Context context) {
        this.a = options;
    }

    @Override
    public j<dj> call() {
        return new j<>(new cu(a.a, a.b));
    }
}

package com.google.firebase.auth.a.a;

import android.support.annotation.NonNull;

final class q implements com.google.android.gms.k.c_2 {

    private final p b;
    private final n a;

    q(p manager, n operation) {
        this.b = manager;
        this.a = operation;
    }

    // Hands tasks that failed with this exception type back to the manager; others pass through.
    @Override
    public final Object a(@NonNull com.google.android.gms.k.l task) {
        // For this exception type, the result of the manager's a(...) replaces the failed task.
        if (task.e() instanceof com.google.android.gms.common.api.x) {
            return this.b.a(this.a.c());
        }
        return task;
    }
}

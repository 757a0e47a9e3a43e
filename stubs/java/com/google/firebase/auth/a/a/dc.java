// Stands in for firebase-auth's proxy of a remote callbacks binder. Marshalling to another process is not rebuilt: the calls do nothing.
package com.google.firebase.auth.a.a;

import android.os.IBinder;

/**
 * Every method here has an empty body and never uses the stored binder, unlike an AIDL proxy,
 * which marshals arguments and calls transact.
 */
public class dc implements da {
    private final IBinder a;

    public dc(IBinder remote) {
        this.a = remote;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }

    @Override
    public void a(com.google.android.gms.internal.g.cc token) {
    }

    @Override
    public void a(com.google.android.gms.internal.g.cc token, com.google.android.gms.internal.g.bw user) {
    }

    @Override
    public void a(com.google.android.gms.internal.g.bm reply) {
    }

    @Override
    public void a(com.google.android.gms.internal.g.ck reply) {
    }

    @Override
    public void M_() {
    }

    @Override
    public void b() {
    }

    @Override
    public void a(String email) {
    }

    @Override
    public void b(String verificationId) {
    }

    @Override
    public void a(com.google.firebase.auth.ab credential) {
    }

    @Override
    public void c(String phoneNumber) {
    }

    @Override
    public void a(com.google.android.gms.common.api.Status status) {
    }

    @Override
    public void a(com.google.android.gms.common.api.Status status, com.google.firebase.auth.ab credential) {
    }

    @Override
    public void a(com.google.android.gms.internal.g.bj failure) {
    }

    @Override
    public void c() {
    }
}

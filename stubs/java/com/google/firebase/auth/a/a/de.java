// Stands in for firebase-auth's service interface IFirebaseAuthService. The service is not rebuilt: every call does nothing unless an implementation overrides it.
package com.google.firebase.auth.a.a;

/**
 * Each method is a default with an empty body, so an implementation may override none and still
 * compile; the library's AIDL interface declares these methods abstract, so each must be
 * implemented there.
 */
public interface de {
    default void a(String value, da callbacks) {
    }

    default void b(String value, da callbacks) {
    }

    default void c(String value, da callbacks) {
    }

    default void d(String value, da callbacks) {
    }

    default void e(String value, da callbacks) {
    }

    default void f(String value, da callbacks) {
    }

    default void g(String value, da callbacks) {
    }

    default void h(String value, da callbacks) {
    }

    default void i(String value, da callbacks) {
    }

    default void j(String value, da callbacks) {
    }

    default void k(String value, da callbacks) {
    }

    default void a(da callbacks) {
    }

    default void a(String first, String second, da callbacks) {
    }

    default void b(String first, String second, da callbacks) {
    }

    default void c(String first, String second, da callbacks) {
    }

    default void d(String first, String second, da callbacks) {
    }

    default void e(String first, String second, da callbacks) {
    }

    default void f(String first, String second, da callbacks) {
    }

    default void a(String first, String second, String third, da callbacks) {
    }

    /**
     * A request passed to a method that is not overridden is dropped: nothing crosses a binder and
     * no method on the da callbacks is called.
     */
    default void a(com.google.android.gms.internal.g.cv request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.cn request, da callbacks) {
    }

    default void a(com.google.firebase.auth.ab credential, da callbacks) {
    }

    default void a(com.google.firebase.auth.f credential, da callbacks) {
    }

    default void a(String value, com.google.firebase.auth.al request, da callbacks) {
    }

    default void a(String value, com.google.android.gms.internal.g.cv request, da callbacks) {
    }

    default void a(String value, com.google.firebase.auth.ab credential, da callbacks) {
    }

    default void a(String value, com.google.firebase.auth.b_2 settings, da callbacks) {
    }

    default void b(String value, com.google.firebase.auth.b_2 settings, da callbacks) {
    }

    default void c(String value, com.google.firebase.auth.b_2 settings, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.v request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.au request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.as request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.bh request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.j request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.l request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.r request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.aw request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.x request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.z request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.ac request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.bd request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.bf request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.ag request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.aq request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.t request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.n request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.h request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.p request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.am request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.ba request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.ae request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.ai request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.ao request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.ak request, da callbacks) {
    }

    default void a(com.google.android.gms.internal.g.ay request, da callbacks) {
    }
}

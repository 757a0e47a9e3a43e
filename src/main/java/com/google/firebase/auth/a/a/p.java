/*
 * Turns each Firebase Auth call into a request object, submits it and returns the l that carries
 * its result. Each public method builds a request with a chain of a(...) calls that attach the
 * FirebaseApp, the user and the callbacks as needed, passes it to the inherited a or b, and then
 * passes the task to the private a together with the same request so failures can be handed back
 * here. The constructor starts the cs task once and keeps its Future for later calls. The static a
 * at the end turns a bw response into the internal x user that x.d() sets on its callback.
 */
package com.google.firebase.auth.a.a;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.ad;
import com.google.android.gms.internal.g.bw;
import com.google.android.gms.internal.g.cf;
import com.google.android.gms.internal.g.cn;
import com.google.android.gms.internal.g.iy;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.ah;
import com.google.firebase.auth.al;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Keeps the Context and dj for the life of the instance; a() reads both when it creates the cs
 * task.
 */
public final class p extends i {

    @NonNull
    private final Context a;
    @NonNull
    private final dj b;
    /**
     * Set once in the constructor from a(), so every later call to a() returns this same Future
     * instead of submitting a new cs.
     */
    private final Future<j<dj>> c;

    p(@NonNull Context context, @NonNull dj authClient) {
        this.a = context;
        this.b = authClient;
        // a() runs while c is still null, so this call always submits a new cs; a and b are
        // assigned first because a() reads them.
        this.c = a();
    }

    // Reuses the pending initialization; otherwise starts it on a new single-thread executor.
    @Override
    final Future<j<dj>> a() {
        if (c != null) {
            return c;
        }
        Context appContext = a;
        dj authClient = this.b;
        cs initTask = new cs(authClient, appContext);
        // The Future yields the j<dj> produced by cs, built from b and a; each call that reaches
        // this line creates its own single-thread executor.
        return Executors.newSingleThreadExecutor().submit(initTask);
    }

    public final com.google.android.gms.k.l<com.google.firebase.auth.v> a(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.t firebaseUser, @NonNull String value, @NonNull com.google.firebase.auth.internal.l userCallback) {
        // The builder calls return the base type, hence the cast; userCallback is attached twice,
        // once through the overload taking internal.d and once through the one taking internal.l.
        ag request = (ag) new ag(value).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
        // Submitted through a(...) rather than b(...), like the ac, ae and bh requests further
        // down.
        return a(a(request), request);
    }

    public final com.google.android.gms.k.l<com.google.firebase.auth.e> a(@NonNull FirebaseApp firebaseApp, @NonNull String value, @NonNull com.google.firebase.auth.internal.d callback) {
        // No user is attached here, only the app and the internal.d callback.
        bt request = (bt) new bt(value).a(firebaseApp).a(callback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<com.google.firebase.auth.e> a(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.d credential, @android.support.annotation.Nullable String optionalValue, @NonNull com.google.firebase.auth.internal.d callback) {
        // The optional value may be null and is passed to br as given.
        br request = (br) new br(credential, optionalValue).a(firebaseApp).a(callback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<Void> a(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.t firebaseUser, @NonNull com.google.firebase.auth.d credential, @android.support.annotation.Nullable String optionalValue, @NonNull com.google.firebase.auth.internal.l userCallback) {
        // Same chain as the user-bound requests above, with the credential and the nullable value
        // handed to aq.
        aq request = (aq) new aq(credential, optionalValue).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<com.google.firebase.auth.e> b(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.t firebaseUser, @NonNull com.google.firebase.auth.d credential, @android.support.annotation.Nullable String optionalValue, @NonNull com.google.firebase.auth.internal.l userCallback) {
        as request = (as) new as(credential, optionalValue).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<com.google.firebase.auth.e> a(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.internal.d callback, @android.support.annotation.Nullable String optionalValue) {
        // The nullable value is the only input bp receives.
        bp request = (bp) new bp(optionalValue).a(firebaseApp).a(callback);
        return a(b(request), request);
    }

    public final void a(@NonNull FirebaseApp firebaseApp, @NonNull cn requestData, @NonNull com.google.firebase.auth.ac.b_2 callbacks, @android.support.annotation.Nullable Activity activity, @NonNull Executor executor) {
        // Returns nothing: the task from a(b(request), request) is dropped, so the caller only
        // hears of the outcome through the callbacks, activity and executor that cq was given.
        cq request = (cq) new cq(requestData).a(firebaseApp).a(callbacks, activity, executor);
        a(b(request), request);
    }

    public final com.google.android.gms.k.l<Void> a(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.t firebaseUser, @NonNull al update, @NonNull com.google.firebase.auth.internal.l userCallback) {
        // The al update is the only payload cm receives besides the app, user and callbacks.
        cm request = (cm) new cm(update).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<Void> b(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.t firebaseUser, @NonNull String value, @NonNull com.google.firebase.auth.internal.l userCallback) {
        cg request = (cg) new cg(value).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<Void> c(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.t firebaseUser, @NonNull String value, @NonNull com.google.firebase.auth.internal.l userCallback) {
        ci request = (ci) new ci(value).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<Void> a(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.t firebaseUser, @NonNull com.google.firebase.auth.ab phoneCredential, @NonNull com.google.firebase.auth.internal.l userCallback) {
        ck request = (ck) new ck(phoneCredential).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<com.google.firebase.auth.e> a(@NonNull FirebaseApp firebaseApp, @NonNull String email, @NonNull String password, @NonNull String optionalValue, @NonNull com.google.firebase.auth.internal.d callback) {
        // x.d() later builds the new internal user through the static a at the end of this class.
        x request = (x) new x(email, password, optionalValue).a(firebaseApp).a(callback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<com.google.firebase.auth.e> b(@NonNull FirebaseApp firebaseApp, @NonNull String value, @NonNull String otherValue, @android.support.annotation.Nullable String optionalValue, @NonNull com.google.firebase.auth.internal.d callback) {
        // bv gets two required strings and a third that may be null.
        bv request = (bv) new bv(value, otherValue, optionalValue).a(firebaseApp).a(callback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<com.google.firebase.auth.e> a(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.f emailCredential, @NonNull com.google.firebase.auth.internal.d callback) {
        bx request = (bx) new bx(emailCredential).a(firebaseApp).a(callback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<Void> a(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.t firebaseUser, @NonNull String value, @NonNull String otherValue, @android.support.annotation.Nullable String optionalValue, @NonNull com.google.firebase.auth.internal.l userCallback) {
        // ay and ba below take the same three strings; ay yields Void and ba yields an e.
        ay request = (ay) new ay(value, otherValue, optionalValue).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<com.google.firebase.auth.e> b(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.t firebaseUser, @NonNull String value, @NonNull String otherValue, @NonNull String optionalValue, @NonNull com.google.firebase.auth.internal.l userCallback) {
        ba request = (ba) new ba(value, otherValue, optionalValue).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<Void> a(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.t firebaseUser, @NonNull com.google.firebase.auth.f emailCredential, @NonNull com.google.firebase.auth.internal.l userCallback) {
        // au and aw below take the same f credential and differ only in result type, Void here and
        // e for aw.
        au request = (au) new au(emailCredential).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<com.google.firebase.auth.e> b(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.t firebaseUser, @NonNull com.google.firebase.auth.f emailCredential, @NonNull com.google.firebase.auth.internal.l userCallback) {
        aw request = (aw) new aw(emailCredential).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<com.google.firebase.auth.e> a(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.ab phoneCredential, @android.support.annotation.Nullable String optionalValue, @NonNull com.google.firebase.auth.internal.d callback) {
        // Phone credentials go to bz when no user is given; the two methods below bind one to a
        // user through bd or bf.
        bz request = (bz) new bz(phoneCredential, optionalValue).a(firebaseApp).a(callback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<Void> a(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.t firebaseUser, @NonNull com.google.firebase.auth.ab phoneCredential, @android.support.annotation.Nullable String optionalValue, @NonNull com.google.firebase.auth.internal.l userCallback) {
        bd request = (bd) new bd(phoneCredential, optionalValue).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<com.google.firebase.auth.e> b(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.t firebaseUser, @NonNull com.google.firebase.auth.ab phoneCredential, @android.support.annotation.Nullable String optionalValue, @NonNull com.google.firebase.auth.internal.l userCallback) {
        bf request = (bf) new bf(phoneCredential, optionalValue).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<com.google.firebase.auth.af> a(@NonNull FirebaseApp firebaseApp, @NonNull String value, @android.support.annotation.Nullable String optionalValue) {
        // Neither user nor callback is attached, and the request is submitted through a(...).
        ac request = (ac) new ac(value, optionalValue).a(firebaseApp);
        return a(a(request), request);
    }

    public final com.google.android.gms.k.l<ah> b(@NonNull FirebaseApp firebaseApp, @NonNull String value, @android.support.annotation.Nullable String optionalValue) {
        ae request = (ae) new ae(value, optionalValue).a(firebaseApp);
        return a(a(request), request);
    }

    public final com.google.android.gms.k.l<Void> a(@NonNull FirebaseApp firebaseApp, @NonNull String value, @NonNull com.google.firebase.auth.b_2 actionCodeSettings, @android.support.annotation.Nullable String optionalValue) {
        // Sets the type on the caller's own settings object before it reaches bl, so the object
        // keeps this type after the call.
        actionCodeSettings.a(iy.PASSWORD_RESET);
        // The method below also uses bl; the two differ only in the type set on the settings and
        // this name string.
        bl request = (bl) new bl(value, actionCodeSettings, optionalValue, "sendPasswordResetEmail").a(firebaseApp);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<Void> b(@NonNull FirebaseApp firebaseApp, @NonNull String value, @NonNull com.google.firebase.auth.b_2 actionCodeSettings, @android.support.annotation.Nullable String optionalValue) {
        // Overwrites any type left on the same settings object by a password-reset call.
        actionCodeSettings.a(iy.EMAIL_SIGNIN);
        bl request = (bl) new bl(value, actionCodeSettings, optionalValue, "sendSignInLinkToEmail").a(firebaseApp);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<Void> a(@NonNull FirebaseApp firebaseApp, @android.support.annotation.Nullable com.google.firebase.auth.b_2 actionCodeSettings, @NonNull String value) {
        // The settings may be null here, and no type is set on them before they reach bj.
        bj request = (bj) new bj(value, actionCodeSettings).a(firebaseApp);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<com.google.firebase.auth.a_2> c(@NonNull FirebaseApp firebaseApp, @NonNull String code, @android.support.annotation.Nullable String optionalValue) {
        // The a_2 result comes from t.d(), which wraps t's n_3 in an internal.o.
        t request = (t) new t(code, optionalValue).a(firebaseApp);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<Void> d(@NonNull FirebaseApp firebaseApp, @NonNull String code, @android.support.annotation.Nullable String optionalValue) {
        // r completes with null, so the returned l only signals success or failure.
        r request = (r) new r(code, optionalValue).a(firebaseApp);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<String> e(@NonNull FirebaseApp firebaseApp, @NonNull String value, @android.support.annotation.Nullable String optionalValue) {
        co request = (co) new co(value, optionalValue).a(firebaseApp);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<Void> a(@NonNull FirebaseApp firebaseApp, @NonNull String code, @NonNull String newPassword, @android.support.annotation.Nullable String optionalValue) {
        // v needs both the code and the new password; only the third value may be null.
        v request = (v) new v(code, newPassword, optionalValue).a(firebaseApp);
        return a(b(request), request);
    }

    public final com.google.android.gms.k.l<com.google.firebase.auth.e> a(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.t firebaseUser, @NonNull com.google.firebase.auth.d credential, @NonNull com.google.firebase.auth.internal.l userCallback) {
        com.google.android.gms.common.internal.ae.a(firebaseApp);
        com.google.android.gms.common.internal.ae.a(credential);
        com.google.android.gms.common.internal.ae.a(firebaseUser);
        com.google.android.gms.common.internal.ae.a(userCallback);
        // Stops early when credential.a() is already in the user's d() list: it returns a task
        // built from status 17015 and never builds a request. A null list skips this check.
        List<String> providerIds = firebaseUser.d();
        if (providerIds != null && providerIds.contains(credential.a())) {
            return com.google.android.gms.k.o.a(cw.a(new Status(17015)));
        }
        // An f credential goes to ai when h() is false and to ao when it is true.
        if (credential instanceof com.google.firebase.auth.f) {
            com.google.firebase.auth.f emailCredential = (com.google.firebase.auth.f) credential;
            if (!emailCredential.h()) {
                ai request = (ai) new ai(emailCredential).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
                return a(b(request), request);
            }
            ao request2 = (ao) new ao(emailCredential).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
            return a(b(request2), request2);
        }
        // ab credentials go to am; any other credential type falls through to ak below.
        if (credential instanceof com.google.firebase.auth.ab) {
            am request3 = (am) new am((com.google.firebase.auth.ab) credential).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
            return a(b(request3), request3);
        }
        com.google.android.gms.common.internal.ae.a(firebaseApp);
        com.google.android.gms.common.internal.ae.a(credential);
        com.google.android.gms.common.internal.ae.a(firebaseUser);
        com.google.android.gms.common.internal.ae.a(userCallback);
        ak request4 = (ak) new ak(credential).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
        return a(b(request4), request4);
    }

    public final com.google.android.gms.k.l<com.google.firebase.auth.e> d(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.t firebaseUser, @NonNull String provider, @NonNull com.google.firebase.auth.internal.l userCallback) {
        com.google.android.gms.common.internal.ae.a(firebaseApp);
        com.google.android.gms.common.internal.ae.a(provider);
        com.google.android.gms.common.internal.ae.a(firebaseUser);
        com.google.android.gms.common.internal.ae.a(userCallback);
        List<String> providerIds = firebaseUser.d();
        // Fails with status 17016, which carries the provider, when the list is non-null and lacks
        // the provider, or when c() is true. For example, the list ["password"] with provider
        // "google.com" fails, while a null list with c() false goes on.
        if (!((providerIds == null || providerIds.contains(provider)) && !firebaseUser.c())) {
            return com.google.android.gms.k.o.a(cw.a(new Status(17016, provider)));
        }
        // "password" builds cb, which carries no provider; every other string builds ce with the
        // provider.
        switch (provider) {
            case "password":
                cb request = (cb) new cb().a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
                return a(b(request), request);
            default:
                ce request2 = (ce) new ce(provider).a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
                return a(b(request2), request2);
        }
    }

    @NonNull
    public final com.google.android.gms.k.l<Void> a(@NonNull FirebaseApp firebaseApp, @NonNull com.google.firebase.auth.t firebaseUser, @NonNull com.google.firebase.auth.internal.l userCallback) {
        // Submitted through a(...), like the other requests that take no credential payload.
        bh request = (bh) new bh().a(firebaseApp).a(firebaseUser).a((com.google.firebase.auth.internal.d) userCallback).a(userCallback);
        return a(a(request), request);
    }

    @NonNull
    public final com.google.android.gms.k.l<Void> a(@NonNull com.google.firebase.auth.t firebaseUser, @NonNull com.google.firebase.auth.internal.ah callback) {
        // z gets no FirebaseApp; the ah callback is attached through two overloads, and z.d()
        // calls its a() before completing.
        z request = (z) new z().a(firebaseUser).a(callback).a(callback);
        return a(b(request), request);
    }

    @NonNull
    public final com.google.android.gms.k.l<Void> a(@NonNull String value) {
        // bn gets only the string: no app, user or callback.
        bn request = new bn(value);
        return a(b(request), request);
    }

    @NonNull
    @ad
    private final <ResultT> com.google.android.gms.k.l<ResultT> a(@NonNull com.google.android.gms.k.l<ResultT> task, @NonNull n<cu, ResultT> operation) {
        // The q built from this and the request is passed to task.b; q returns the task itself
        // unless its exception is a common.api.x, and then returns this.a(operation.c()) instead.
        return task.b(new q(this, operation));
    }

    // Builds the internal user: a "firebase" entry first, then one entry per additional item of the response.
    @NonNull
    @ad
    static com.google.firebase.auth.internal.x a(@NonNull FirebaseApp firebaseApp, @NonNull bw response) {
        com.google.android.gms.common.internal.ae.a(firebaseApp);
        com.google.android.gms.common.internal.ae.a(response);
        List providerData = new ArrayList<>();
        providerData.add(new com.google.firebase.auth.internal.t(response, "firebase"));
        List<cf> extraEntries = response.j();
        // A null j() and an empty one give the same result, a list holding only the "firebase"
        // entry. With two items in j(), the list has three entries, with "firebase" at index 0.
        if (!(extraEntries == null || extraEntries.isEmpty())) {
            for (int i = 0; i < extraEntries.size(); i++) {
                providerData.add(new com.google.firebase.auth.internal.t(extraEntries.get(i)));
            }
        }
        // The list is complete before the internal x is built; the x then gets a z made from h()
        // and g(), the value of i() through b, and the value of l() through a.
        com.google.firebase.auth.internal.x firebaseUser = new com.google.firebase.auth.internal.x(firebaseApp, providerData);
        firebaseUser.a(new com.google.firebase.auth.internal.z(response.h(), response.g()));
        firebaseUser.b(response.i());
        firebaseUser.a(response.l());
        return firebaseUser;
    }
}

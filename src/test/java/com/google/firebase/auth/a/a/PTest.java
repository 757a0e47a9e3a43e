/*
 * These tests run p's operations against a fake de service that logs each call and replies at once
 * through the da callbacks it is given, so every returned task is already complete when it is
 * checked. The service is wrapped in dj both with and without a second argument. The
 * request-object overloads forward to the field-by-field ones, so both paths must log identical
 * strings. Other tests check that some link and unlink requests are refused before the service is
 * reached, and that z's delete callback runs before its task continuation.
 */
package com.google.firebase.auth.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.e_2;
import com.google.android.gms.internal.g.bw;
import com.google.android.gms.internal.g.cc;
import com.google.android.gms.internal.g.cf;
import com.google.android.gms.internal.g.ck;
import com.google.android.gms.k.l;
import com.google.android.gms.k.m;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.ab;
import com.google.firebase.auth.internal.o;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until Appcontroller compiles
public class PTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FirebaseApp app = FirebaseApp.initializeApp(context);
    private final cc token = new cc("refresh", "id", 3600L, "Bearer");
    private final bw account = new bw(1000, 2000);
    /** The sign-in service: notes each call and replies at once. */
    private final List<String> calls = new ArrayList<>();
    /**
     * Each request-object overload forwards to its field-by-field overload, so the log does not
     * show which dj path was used. The twice comparison relies on this.
     */
    private final de service = new de() {
        @Override
        public void j(String code, da callbacks) {
            calls.add("applyActionCode " + code);
            callbacks.a("mail@example.com");
        }

        @Override
        public void a(com.google.android.gms.internal.g.h request, da callbacks) {
            j(request.a(), callbacks);
        }

        @Override
        public void i(String code, da callbacks) {
            calls.add("checkActionCode " + code);
            callbacks.a(new ck());
        }

        @Override
        public void a(com.google.android.gms.internal.g.n request, da callbacks) {
            i(request.a(), callbacks);
        }

        @Override
        public void f(String code, String password, da callbacks) {
            calls.add("confirmPasswordReset " + code + " " + password);
            // Replies with a null ck. The reset task is still expected to succeed without an
            // error.
            callbacks.a((ck) null);
        }

        @Override
        public void a(com.google.android.gms.internal.g.p request, da callbacks) {
            f(request.a(), request.b(), callbacks);
        }

        @Override
        public void c(String email, String password, da callbacks) {
            calls.add("createUser " + email + " " + password);
            // The same token and account instances are returned every time, so runAllOperations
            // can compare them by identity.
            callbacks.a(token, account);
        }

        @Override
        public void a(com.google.android.gms.internal.g.r request, da callbacks) {
            c(request.a(), request.b(), callbacks);
        }
    };

    /**
     * The first three operations get null callbacks. The create call gets a lambda that records
     * the token and user it is handed, which are then compared by identity with the service's
     * reply.
     */
    private void runAllOperations(p api) {
        List<Object> signedIn = new ArrayList<>();
        l<Void> applied = api.d(app, "code1", null);
        l<com.google.firebase.auth.a_2> checked = api.c(app, "code2", null);
        l<Void> reset = api.a(app, "code3", "newpass", null);
        l<com.google.firebase.auth.e> created = api.a(app, "a@b.c", "pw", null, (t, user) -> signedIn.addAll(Arrays.asList(t, user)));
        for (l<?> task : Arrays.asList(applied, checked, reset, created)) {
            assertTrue(task.isComplete());
            assertNull(task.e());
        }
        assertTrue(checked.getResult() instanceof o);
        assertSame(token, signedIn.get(0));
        com.google.firebase.auth.internal.x user = ((com.google.firebase.auth.internal.r) created.getResult()).a();
        assertSame(user, signedIn.get(1));
        // The expected provider list starts with "firebase", followed by the entry set on account
        // by the test. This only holds if account.a ran first.
        assertEquals("firebase", user.a().get(0).a());
        assertEquals("password", user.a().get(1).a());
    }

    @Test
    public void anOperationIsRoutedWithTheAppAndCallbacksBound() {
        // This must run before runAllOperations, since that check expects a second, "password"
        // provider entry.
        account.a(new ArrayList<>(Arrays.asList(new cf("password"))));
        runAllOperations(new p(context, new dj(service, com.google.android.gms.internal.g.de.a)));
        // A service without the newer API features takes the field-by-field calls instead.
        runAllOperations(new p(context, new dj(service)));
        List<String> once = Arrays.asList("applyActionCode code1", "checkActionCode code2",
                "confirmPasswordReset code3 newpass", "createUser a@b.c pw");
        // The two runs go one after the other, so the log should hold the same four calls twice,
        // in the same order.
        List<String> twice = new ArrayList<>(once);
        twice.addAll(once);
        assertEquals(twice, calls);
    }

    @Test
    public void linkingALinkedProviderOrUnlinkingAMissingOneIsRefused() {
        p api = new p(context, new dj(service, com.google.android.gms.internal.g.de.a));
        com.google.firebase.auth.internal.l callback = new DoTest.UserCallback(new ArrayList<>());
        // The user reports only "phone", or is anonymous in the last case. Each request must fail
        // with the status code shown, and calls staying empty shows the service was never
        // contacted.
        assertEquals(17015, code(api.a(app, user(false, "phone"), (com.google.firebase.auth.d) new ab(), callback)));
        assertEquals(17016, code(api.d(app, user(false, "phone"), "google.com", callback)));
        // The refused provider id is expected as the status message.
        assertEquals("google.com", ((ApiException) api.d(app, user(false, "phone"), "google.com", callback).e())
                .getStatus().getStatusMessage());
        assertEquals(17016, code(api.d(app, user(true, "phone"), "phone", callback)));
        assertTrue(calls.isEmpty());
    }

    @Test
    public void deletingTellsTheCallbackBeforeTheTaskFinishes() {
        List<String> order = new ArrayList<>();
        z delete = new z();
        delete.a(user(false)).a(() -> order.add("deleted"));
        m<Void> source = new m<>();
        // Binds the operation to a cu over the fake service with an empty feature array, and to
        // source as the task it completes.
        delete.b().a(new cu(service, new e_2[0]), source);
        source.a().b(task -> {
            order.add("finished");
            return task;
        });
        // A payload-less reply. The expected order shows the registered callback runs before the
        // continuation on the task.
        delete.c.M_();
        assertEquals(Arrays.asList("deleted", "finished"), order);
    }

    /**
     * Assumes the task failed with an ApiException and returns its status code.
     */
    private static int code(l<?> task) {
        return ((ApiException) task.e()).getStatusCode();
    }

    private static com.google.firebase.auth.t user(boolean anonymous, String... providers) {
        // This fake overrides only d(), which returns the given provider list, and c(), which
        // returns the anonymous flag.
        return new com.google.firebase.auth.t() {
            @Override
            public List<String> d() {
                return Arrays.asList(providers);
            }

            @Override
            public boolean c() {
                return anonymous;
            }
        };
    }
}

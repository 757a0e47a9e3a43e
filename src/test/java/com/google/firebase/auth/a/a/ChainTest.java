/*
 * Robolectric tests that feed replies into a chain of steps and check what each one sends and
 * reports. The anonymous dw files every outgoing request in sent beside the object meant to take
 * its reply, and reply() hands a reply to the latest such object, so each test sends, replies,
 * then inspects what was sent next. Results reaching the ct callback are collected in told in call
 * order, and errors given to a dx listener go to a separate list, so the two routes can be told
 * apart.
 */
package com.google.firebase.auth.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.g.bl;
import com.google.android.gms.internal.g.bm;
import com.google.android.gms.internal.g.bo;
import com.google.android.gms.internal.g.bp;
import com.google.android.gms.internal.g.bq;
import com.google.android.gms.internal.g.bs;
import com.google.android.gms.internal.g.bt;
import com.google.android.gms.internal.g.bu;
import com.google.android.gms.internal.g.bw;
import com.google.android.gms.internal.g.ca;
import com.google.android.gms.internal.g.cc;
import com.google.android.gms.internal.g.cf;
import com.google.android.gms.internal.g.ch;
import com.google.android.gms.internal.g.cj;
import com.google.android.gms.internal.g.ck;
import com.google.android.gms.internal.g.cp;
import com.google.android.gms.internal.g.cq;
import com.google.android.gms.internal.g.cr;
import com.google.android.gms.internal.g.cs;
import com.google.android.gms.internal.g.cv;
import com.google.android.gms.internal.g.cx;
import com.google.android.gms.internal.g.cy;
import com.google.android.gms.internal.g.cz;
import com.google.android.gms.internal.g.db;
import com.google.android.gms.internal.g.dc;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until Appcontroller compiles
public class ChainTest {
    /** The back end: keeps each request with the step that takes its reply. */
    private final List<Object> sent = new ArrayList<>();
    /**
     * Every overload funnels into send, so any request type shows up in sent.
     */
    private final dw api = new dw() {
        public void a(bl q, dy<bm> s) { send(q, s); }
        public void a(bo q, dy<Void> s) { send(q, s); }
        public void a(bp q, dy<bq> s) { send(q, s); }
        public void a(bs q, dy<cc> s) { send(q, s); }
        public void a(bt q, dy<bu> s) { send(q, s); }
        public void a(ca q, dy<Object> s) { send(q, s); }
        public void a(cj q, dy<ck> s) { send(q, s); }
        public void a(cp q, dy<cq> s) { send(q, s); }
        public void a(cr q, dy<cs> s) { send(q, s); }
        public void a(cv q, dy<cx> s) { send(q, s); }
        public void a(cy q, dy<cz> s) { send(q, s); }
        public void a(db q, dy<dc> s) { send(q, s); }
        public void a(String q, dy<Void> s) { send(q, s); }
    };
    /**
     * The true given to b_2 is the flag that aTokenRequestTakesTheTokenAndTheOptionalFlag expects
     * on a cv request.
     */
    private final a_2 helper = new a_2(api, new a_2.b_2(true));
    /** What the operation's callbacks are told. */
    private final List<Object> told = new ArrayList<>();
    /**
     * Each form records something distinct: the status message, the reply itself, the text "empty"
     * for b(), or the token followed by the user.
     */
    private final ct callback = new ct() {
        public void a(Status status) { told.add(status.getStatusMessage()); }
        public void a(bm reply) { told.add(reply); }
        // A null ck is recorded as "no ck", so a forwarded null stays visible in told.
        public void a(ck reply) { told.add(reply == null ? "no ck" : reply); }
        public void b() { told.add("empty"); }
        public void a(cc token, bw user) { told.addAll(Arrays.asList(token, user)); }
    };
    /**
     * Its second argument, "id", is what later asserts look for in outgoing bt and cv requests.
     */
    private final cc token = new cc("refresh", "id", 3600L, "Bearer");

    /**
     * Request and step go in as a pair, so request k sits at index 2k and its step at 2k + 1;
     * reads such as sent.get(6) rely on that layout.
     */
    private void send(Object request, dy<?> next) {
        sent.addAll(Arrays.asList(request, next));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void reply(Object reply) {
        // The step is always the last entry, so reply() needs a prior send; on an empty list it
        // throws IndexOutOfBoundsException.
        dy next = (dy) sent.get(sent.size() - 1);
        next.a(reply);
    }

    @Test
    public void anErrorBecomesAStatusOrReachesTheListener() {
        dy<?>[] steps = {new dz(helper, callback), new e(helper, "a@b.c", callback), new eg(helper, callback),
            new eh(helper, callback), new ei(helper, callback), new ej(helper, callback), new ek(helper, callback),
            new el(helper, callback), new em(helper, "a@b.c", "pw", callback), new en(helper, new cv(), callback)};
        for (dy<?> step : steps) {
            step.a("INVALID_ID_TOKEN");
        }
        // One copy per step is required, so a step that reports twice, or not at all, breaks the
        // count.
        assertEquals(Collections.nCopies(steps.length, "INVALID_ID_TOKEN"), told);

        List<String> heard = new ArrayList<>();
        dx listener = heard::add;
        // Steps built with a listener are expected to report their errors there, in heard, not in
        // told.
        new ed(helper, listener, callback, token, new cp()).a("E1");
        new ee(helper, new cp(), new bw(0, 0), callback, token, listener).a("E2");
        new ef(helper, listener, null, null, null, null, callback, token).a("E3");
        // An empty list given to ed and a null list given to ef must come out as "No users" and
        // "No users."; the trailing period tells the two apart.
        new ed(helper, listener, callback, token, new cp()).a(new bu(Collections.emptyList()));
        new ef(helper, listener, null, null, null, null, callback, token).a(new bu(null));
        assertEquals(Arrays.asList("E1", "E2", "E3", "No users", "No users."), heard);
    }

    @Test
    public void aReplyIsForwarded() {
        bm provision = new bm();
        ck account = new ck();
        new eg(helper, callback).a(provision);
        // eh is given an account, yet told expects "no ck", so the ck form must receive null.
        new eh(helper, callback).a(account);
        // A bare Object given to ei is expected to trigger the b() form.
        new ei(helper, callback).a(new Object());
        new ek(helper, callback).a(account);
        new el(helper, callback).a(account);
        assertEquals(Arrays.asList(provision, "no ck", "empty", account, account), told);
    }

    @Test
    public void aSignInReplyBecomesABearerTokenAndLooksTheUserUp() {
        new dz(helper, callback).a(new bq("id1", "refresh1", 3600, true));
        assertEquals("id1", ((bt) sent.get(0)).a());
        bw created = new bw(5000, 9000);
        cf google = new cf("google.com");
        // The password provider is at index 0 and google at index 1; later checks read index 0 of
        // created.k().a().
        created.a(new ArrayList<>(Arrays.asList(new cf("password"), google)));
        reply(new bu(Arrays.asList(created)));
        assertTrue(created.i());
        // The cc must carry id1 from the sign-in reply and arrive before the user.
        assertEquals("id1", ((cc) told.get(0)).d());
        assertSame(created, told.get(1));

        new ej(helper, callback).a(new cz("id2", "refresh2", 60, null));
        assertEquals("id2", ((bt) sent.get(2)).a());
        bw returning = new bw(5000, 5600);
        reply(new bu(Arrays.asList(returning)));
        // The two users differ only in their second constructor value, yet both must end with i()
        // true.
        assertTrue(returning.i());

        // heardNothing fails on any error; given "google.com", a value and false, the google entry
        // must take the value and i() must turn false.
        new ef(helper, heardNothing(), "google.com", "value", false, null, callback, token)
                .a(new bu(Arrays.asList(created)));
        assertFalse(created.i());
        assertEquals("value", google.getValue());
        assertNull(created.k().a().get(0).getValue());
        // Without a provider name the value must land on the first entry instead.
        new ef(helper, heardNothing(), null, "first", null, null, callback, token).a(new bu(Arrays.asList(created)));
        assertEquals("first", created.k().a().get(0).getValue());
        assertFalse(created.i());
    }

    @Test
    public void anEmailUpdateLooksTheUserUpThenMergesTheReply() {
        new e(helper, "new@example.com", callback).a(token);
        assertEquals("id", ((bt) sent.get(0)).a());
        bw user = new bw(0, 0);
        user.a("old@example.com");
        reply(new bu(Arrays.asList(user)));
        // After the lookup reply a cp goes out at index 2 holding the new email.
        cp request = (cp) sent.get(2);
        assertEquals("new@example.com", request.b());
        List<cf> providers = Arrays.asList(new cf("password"));
        // This reply must update the email, clear the password hash and adopt the very same
        // provider list.
        reply(new cq(providers));
        assertEquals("new@example.com", user.l());
        assertNull(user.getPasswordHash());
        assertSame(providers, user.j());
        assertEquals(Arrays.asList(token, user), told);

        new em(helper, "a@b.c", "secret", callback).a(token);
        reply(new bu(Arrays.asList(user)));
        assertEquals("secret", ((cp) sent.get(6)).c());
        reply(new cq(null));
        // Base64.DEFAULT ends with a newline, so the hash must match that exact encoding of the
        // fixed word; a null provider list must become an empty one.
        assertEquals(Base64.encodeToString("redacted".getBytes(), Base64.DEFAULT), user.getPasswordHash());
        assertTrue(user.j().isEmpty());
    }

    @Test
    public void aTokenRequestTakesTheTokenAndTheOptionalFlag() {
        cv request = new cv();
        new en(helper, request, callback).a(token);
        // The caller's own cv is filled in and sent, not a copy.
        assertSame(request, sent.get(0));
        assertEquals("id", request.c());
        assertTrue(request.d());
        assertTrue(sent.get(1) instanceof eo);

        // a false flag is applied too
        new en(new a_2(api, new a_2.b_2(false)), request, callback).a(new cc("refresh", "id2", 3600L, "Bearer"));
        assertEquals("id2", request.c());
        assertFalse(request.d());

        // without the flag the request keeps its own
        request.b(true);
        new en(new a_2(api, new a_2.b_2(null)), request, callback).a(new cc("refresh", "id3", 3600L, "Bearer"));
        assertEquals("id3", request.c());
        assertTrue(request.d());
    }

    /**
     * A listener that fails the test on any call, with the error text in the AssertionError.
     */
    private static dx heardNothing() {
        return error -> {
            throw new AssertionError(error);
        };
    }
}

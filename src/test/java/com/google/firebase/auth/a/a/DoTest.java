/*
 * These tests drive the reply callbacks of dn operations through their c field. Op is the smallest
 * subclass that works, and it counts calls to d(). The first test expects each reply to store its
 * payload in the field that matches the operation's kind and to finish the operation once; a reply
 * of the wrong kind throws. The second test expects failures to reach the task source attached
 * through dv as an ApiException, without finishing the operation. The third test expects kind 8
 * events to go only to the first registered listener. Listener and UserCallback only record what
 * they receive, and PTest reuses UserCallback.
 */
package com.google.firebase.auth.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.w;
import com.google.android.gms.internal.g.bj;
import com.google.android.gms.internal.g.bm;
import com.google.android.gms.internal.g.bw;
import com.google.android.gms.internal.g.cc;
import com.google.android.gms.internal.g.ck;
import com.google.android.gms.k.m;
import com.google.firebase.auth.ab;
import com.google.firebase.auth.ac;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until Appcontroller compiles
public class DoTest {
    /** An operation expecting replies of one kind; counts how often it is finished. */
    static final class Op extends dn<String, Object> {
        /**
         * Incremented by d(). The tests read it to check that a matching reply finishes an
         * operation exactly once, and that a failure or a verification event never does.
         */
        int finished;

        Op(int kind) {
            super(kind);
        }

        @Override
        public String a() {
            return "op";
        }

        @Override
        public w<cu, String> b() {
            // Returns null because these tests never run an operation through a service. They only
            // feed replies straight into c.
            return null;
        }

        @Override
        public void d() {
            finished++;
        }
    }

    @Test
    public void aReplyIsStoredByTheOperationsKindAndFinishesIt() {
        cc token = new cc("refresh", "id", 1L, "Bearer");
        bw user = new bw(0, 0);
        bm provision = new bm();
        ck account = new ck();
        // Slot 0 is left empty so that each operation's kind equals its index, from 1 to 9.
        Op[] ops = new Op[10];
        for (int kind = 1; kind < ops.length; kind++) {
            ops[kind] = new Op(kind);
        }
        ops[1].c.a(token);
        ops[2].c.a(token, user);
        ops[3].c.a(provision);
        ops[4].c.a(account);
        // These replies carry no payload, so only the finished count is checked for them. ops[8]
        // gets no reply here because kind 8 is covered by the verification test.
        ops[5].c.M_();
        ops[6].c.b();
        ops[7].c.a("mail@example.com");
        ops[9].c.c();
        assertSame(token, ops[1].k);
        assertSame(token, ops[2].k);
        assertSame(user, ops[2].l);
        assertSame(provision, ops[3].m);
        assertSame(account, ops[4].n_3);
        assertEquals("mail@example.com", ops[7].o);
        for (int kind : new int[] {1, 2, 3, 4, 5, 6, 7, 9}) {
            assertEquals(1, ops[kind].finished);
        }
        // A payload-less reply sent to a kind-1 operation must be refused, and the message is
        // expected to name that kind.
        try {
            ops[1].c.M_();
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Unexpected response type 1", expected.getMessage());
        }
    }

    @Test
    public void aFailureReachesTheOperationAsAStatus() {
        List<Status> told = new ArrayList<>();
        Op plain = new Op(1);
        m<String> plainSource = new m<>();
        // The dv link must be set before the failure arrives, because that is where the status is
        // expected to surface as an ApiException on plainSource's task.
        plain.h = new dv<>(plain, plainSource);
        plain.c.a(new Status(17020, "network"));
        assertEquals(17020, ((ApiException) plainSource.a().e()).getStatusCode());

        ab credential = new ab();
        Op linking = new Op(2);
        m<String> linkingSource = new m<>();
        linking.h = new dv<>(linking, linkingSource);
        // On this failure path the credential passed along with the status is still expected to be
        // kept in q.
        linking.c.a(new Status(17025), credential);
        assertSame(credential, linking.q);
        assertEquals(17025, ((ApiException) linkingSource.a().e()).getStatusCode());

        Op withCallback = new Op(3);
        m<String> toldSource = new m<>();
        withCallback.h = new dv<>(withCallback, toldSource);
        // When a UserCallback is registered, the bj failure must reach both that callback and the
        // task source with the same status code.
        withCallback.a(new UserCallback(told));
        withCallback.c.a(new bj(new Status(17012), credential, "mail@example.com"));
        assertSame(credential, withCallback.q);
        assertEquals("mail@example.com", withCallback.r);
        assertEquals(17012, told.get(0).getStatusCode());
        assertEquals(17012, ((ApiException) toldSource.a().e()).getStatusCode());
        // A total of zero shows that none of the three failures called d().
        assertEquals(0, plain.finished + linking.finished + withCallback.finished);
    }

    @Test
    public void phoneVerificationEventsReachTheFirstListener() {
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        Op op = new Op(8);
        // Runnable::run delivers events on the calling thread, so they can be asserted
        // immediately. The second registration is expected to be ignored, as the empty second list
        // shows.
        op.a(new Listener(first), null, Runnable::run);
        op.a(new Listener(second), null, Runnable::run);
        ab credential = new ab();
        op.c.b("verification");
        op.c.a(credential);
        // t is expected to be set once a credential arrives and cleared again by the later
        // failure.
        assertTrue(op.t);
        op.c.c("+15550100");
        op.c.a(new Status(17044));
        assertEquals(false, op.t);
        assertEquals("+15550100", op.p_2);
        assertEquals(Arrays.asList("sent verification", credential, "timeout +15550100", 17044), first);
        assertTrue(second.isEmpty());
        assertEquals(0, op.finished);

        Op nobody = new Op(8);
        // With no listener registered, only the executor is set directly. An event must still
        // record its id in p_2 and must not throw.
        nobody.j = Runnable::run;
        nobody.c.b("dropped");
        assertEquals("dropped", nobody.p_2);
    }

    /**
     * Turns each callback into a value that can be compared: prefixed strings for the id
     * callbacks, the credential itself, and the status code of the exception. The list order is
     * therefore the order of delivery.
     */
    static final class Listener extends ac.b_2 {
        private final List<Object> events;

        Listener(List<Object> events) {
            this.events = events;
        }

        @Override
        public void a(String verificationId, ac.a_2 token) {
            events.add("sent " + verificationId);
        }

        @Override
        public void a(ab credential) {
            events.add(credential);
        }

        @Override
        public void a(String verificationId) {
            events.add("timeout " + verificationId);
        }

        @Override
        public void a(ApiException exception) {
            events.add(exception.getStatusCode());
        }
    }

    /**
     * Keeps only the statuses passed to a(Status) and ignores the token and user overload.
     */
    static final class UserCallback implements com.google.firebase.auth.internal.l {
        private final List<Status> told;

        UserCallback(List<Status> told) {
            this.told = told;
        }

        @Override
        public void a(Status status) {
            told.add(status);
        }

        @Override
        public void a(cc token, com.google.firebase.auth.internal.x user) {
        }
    }
}

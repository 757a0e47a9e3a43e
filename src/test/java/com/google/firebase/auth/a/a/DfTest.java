/*
 * These tests check how a df stub unpacks incoming Binder transactions. Each case writes arguments
 * into a Parcel in the order one handler reads them, sends a transaction code to the stub's a(int,
 * Parcel, Parcel, int), and then reads the shared calls list to see which overridden handler ran
 * and what it received. calls is cleared between cases, so each comparison covers a single
 * dispatch. A code that no handler uses must return false, write nothing to the reply and call no
 * handler.
 */
package com.google.firebase.auth.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Binder;
import android.os.Parcel;
import com.google.android.gms.internal.g.cv;
import com.google.android.gms.internal.g.h;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until Appcontroller compiles
public class DfTest {
    /**
     * Every handler appends a tag or its string arguments, then the callbacks object, so one list
     * comparison checks both which handler ran and how its arguments were unpacked.
     */
    private final List<Object> calls = new ArrayList<>();
    private final df service = new df() {
        @Override
        public void a(String value, da callbacks) {
            calls.addAll(Arrays.asList("a", value, callbacks));
        }

        @Override
        public void k(String value, da callbacks) {
            calls.addAll(Arrays.asList("k", value, callbacks));
        }

        @Override
        public void a(String first, String second, String third, da callbacks) {
            calls.addAll(Arrays.asList(first, second, third, callbacks));
        }

        @Override
        public void a(String value, cv request, da callbacks) {
            // Appending request.c() and request.d() lets the test see that the Parcelable was
            // rebuilt from the values written below ("token" and true), not just that some object
            // arrived.
            calls.addAll(Arrays.asList(value, request.c(), request.d(), callbacks));
        }

        @Override
        public void a(h request, da callbacks) {
            calls.addAll(Arrays.asList("h", request.a(), callbacks));
        }
    };

    /**
     * Writing leaves the position at the end of the parcel, so it must be rewound, or the stub
     * would read past the arguments. Flag 0 asks for an ordinary two-way call.
     */
    private boolean transact(int code, Parcel data, Parcel reply) {
        data.setDataPosition(0);
        return service.a(code, data, reply, 0);
    }

    @Test
    public void aTransactionReachesTheHandlerItsCodeNames() {
        // local is passed as a real local binder and is expected back as the same instance. remote
        // is a plain Binder and is expected to arrive wrapped in a dc whose asBinder() returns it.
        do_ local = new do_(new z());
        Binder remote = new Binder();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        data.writeString("one");
        data.writeStrongBinder(local);
        assertTrue(transact(1, data, reply));
        assertEquals(Arrays.asList("a", "one", local), calls);
        reply.setDataPosition(0);
        // readException throws if the stub wrote an exception header, so reaching the next line
        // shows the success path wrote a clean reply header.
        reply.readException();

        calls.clear();
        data = Parcel.obtain();
        data.writeString("one");
        // A null binder must reach the handler as null callbacks rather than fail the transaction.
        data.writeStrongBinder(null);
        assertTrue(transact(27, data, reply));
        assertEquals(Arrays.asList("k", "one", null), calls);

        calls.clear();
        data = Parcel.obtain();
        data.writeString("x");
        data.writeString("y");
        data.writeString("z");
        data.writeStrongBinder(remote);
        assertTrue(transact(11, data, reply));
        assertEquals(Arrays.asList("x", "y", "z"), calls.subList(0, 3));
        assertTrue(calls.get(3) instanceof dc);
        assertSame(remote, ((dc) calls.get(3)).asBinder());

        calls.clear();
        data = Parcel.obtain();
        cv request = new cv();
        request.a("token");
        request.b(true);
        data.writeString("first");
        // The int 1 written before the Parcelable marks a non-null typed object. The request is
        // then written in place, followed by the callbacks binder.
        data.writeInt(1);
        request.writeToParcel(data, 0);
        data.writeStrongBinder(local);
        assertTrue(transact(12, data, reply));
        assertEquals(Arrays.asList("first", "token", true, local), calls);

        calls.clear();
        data = Parcel.obtain();
        data.writeInt(1);
        // The same presence marker comes before the h object. Its second constructor argument is
        // null, and only request.a() is checked.
        new h("code", null).writeToParcel(data, 0);
        data.writeStrongBinder(local);
        assertTrue(transact(120, data, reply));
        assertEquals(Arrays.asList("h", "code", local), calls);
    }

    @Test
    public void anUnknownCodeIsNotHandled() {
        // None of these sample codes is used by the handler cases above. Each one gets a fresh
        // parcel holding a stray string that must be ignored.
        for (int code : new int[] {0, 30, 100, 110, 118, 125, 130}) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            data.writeString("one");
            assertFalse(transact(code, data, reply));
            assertEquals(0, reply.dataSize());
        }
        // Across all the unknown codes, no handler was reached at all.
        assertTrue(calls.isEmpty());
    }
}

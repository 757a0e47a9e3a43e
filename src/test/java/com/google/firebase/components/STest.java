/*
 * Checks that s lets a component reach only what it declared through k entries. The component
 * declares String as true and Long as false, and the assertions show a() then allows only String
 * while b() allows only Long; asking the other way throws IllegalArgumentException with the exact
 * message. The c_2 publisher can be fetched through a() only when the component declares event
 * types, and the one returned forwards only declared types to the underlying publisher, which
 * records into published.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;
import com.google.firebase.c.a_2;
import com.google.firebase.c.c_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until Appcontroller compiles
public class STest {
    private final List<a_2<?>> published = new ArrayList<>();
    private final c_2 publisher = published::add;
    /**
     * An empty anonymous instance, used only to check by identity that s hands back what e
     * returned.
     */
    private final com.google.firebase.e.a_2<Long> longs = new com.google.firebase.e.a_2<Long>() {
    };
    private final e all = new e() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> T a(Class<T> anInterface) {
            // The backing e returns the publisher for c_2, "text" for String, and null for
            // anything else. Any refusal therefore comes from s, not from here.
            return (T) (anInterface == c_2.class ? publisher : anInterface == String.class ? "text" : null);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> com.google.firebase.e.a_2<T> b(Class<T> anInterface) {
            // Returns longs for every class, so a refused b(String) must come from s.
            return (com.google.firebase.e.a_2<T>) longs;
        }
    };

    private s forComponent(Class<?>... events) {
        b_2<Object> component = new b_2<>(new HashSet<>(Arrays.asList(new k(String.class, true), new k(Long.class, false))),
                new HashSet<>(Arrays.asList(events)));
        return new s(component, all);
    }

    private static void refused(Runnable request, String message) {
        try {
            request.run();
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(message, expected.getMessage());
        }
    }

    @Test
    public void aComponentGetsOnlyWhatItDeclares() {
        s container = forComponent(Integer.class);
        assertEquals("text", container.a(String.class));
        assertSame(longs, container.b(Long.class));
        refused(() -> container.a(Long.class), "Requesting class java.lang.Long is not allowed.");
        refused(() -> container.b(String.class), "Requesting Provider<class java.lang.String> is not allowed.");

        c_2 events = container.a(c_2.class);
        a_2<Integer> declared = new a_2<>(Integer.class, 1);
        events.a(declared);
        assertEquals(Collections.singletonList(declared), published);
        // Double is not among the declared events, so publishing one must throw. The size check
        // after it shows nothing was forwarded.
        refused(() -> events.a(new a_2<>(Double.class, 2.0)),
                "Attempting to publish an undeclared event Event{type: class java.lang.Double, payload: 2.0}.");
        assertEquals(1, published.size());

        // With no events declared, even fetching the publisher must be refused.
        refused(() -> forComponent().a(c_2.class),
                "Requesting interface com.google.firebase.c.c_2 is not allowed.");
    }
}

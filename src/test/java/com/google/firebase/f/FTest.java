/*
 * Checks that b_2's static helpers forward to the FirebaseApp's token provider and its
 * listener-count hook, and that with no provider the uid call throws com.google.firebase.c_2 while
 * the token call returns a task failed with it. Also checks that d's equality, hash and string
 * form depend only on its token.
 */
package com.google.firebase.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import com.google.android.gms.k.l;
import com.google.android.gms.k.o;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.v;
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
public class FTest {
    private final FirebaseApp app = FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());

    @Test
    public void theTokenAndUidHelpersHandOnToTheApp() throws Exception {
        List<Object> asked = new ArrayList<>();
        // An already-failed task is used, since only its identity is checked.
        l<v> token = o.a(new Exception("offline"));
        app.setTokenProvider(new c_2() {
            @Override
            public l<v> a(boolean forceRefresh) {
                asked.add(forceRefresh);
                return token;
            }

            @Override
            public String b() {
                return "uid-1";
            }
        });
        // The provider's task must come back unchanged, and forceRefresh must be passed through as
        // given.
        assertSame(token, b_2.a(app, true));
        assertEquals("uid-1", b_2.a(app));
        assertEquals(Arrays.asList(true), asked);

        List<Integer> counts = new ArrayList<>();
        app.setIdTokenListenersCountChangedListener(counts::add);
        FirebaseApp.c_2 listener = new FirebaseApp.c_2() {
        };
        b_2.a(app, listener);
        b_2.b(app, listener);
        // Adding and then removing one listener must report counts of 1 and then 0 to the count
        // listener.
        assertEquals(Arrays.asList(1, 0), counts);
        // After the count listener is replaced with an a_2, adding a listener must simply not
        // throw.
        app.setIdTokenListenersCountChangedListener(new a_2());
        b_2.a(app, listener);

        // With the provider cleared, the uid lookup is expected to throw, while the token lookup
        // returns a failed task instead of throwing.
        app.setTokenProvider(null);
        try {
            b_2.a(app);
            fail();
        } catch (com.google.firebase.c_2 expected) {
            assertTrue(b_2.a(app, false).e() instanceof com.google.firebase.c_2);
        }
    }

    @Test
    public void aTokenHolderEqualsAnotherWithTheSameToken() {
        // Equality and hashCode must follow the token string alone. An object of another type,
        // even the same string, is not equal.
        assertEquals(new d("t"), new d("t"));
        assertEquals(new d("t").hashCode(), new d("t").hashCode());
        assertFalse(new d("t").equals(new d("u")));
        assertFalse(new d("t").equals("t"));
        assertEquals("t", new d("t").a());
        assertEquals("d{token=t}", new d("t").toString());
    }
}

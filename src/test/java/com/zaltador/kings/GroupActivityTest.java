/*
 * Drives the network screen against the test server in two halves that share its state, so their
 * order matters. First a second user registers with a referral code, finds their own network
 * empty, and leaves through the empty view's invite button and the back button. Then the first
 * user logs in again and finds the second listed by name. The list can hold the friend only
 * because the registration in the first half came earlier.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.Robolectric;

public class GroupActivityTest extends MoreScreensTestBase {
    /**
     * Fills an EditText found by view id; the cast fails if the id names another kind of view.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void theNetworkListsWhoJoinedWithTheUsersCodeAndShowsTheEmptyViewForNone() {
        signUp("9000000001");
        // a friend registers with the code ASH1001 and is signed in on this device
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_Name, "Ravi");
        type(register, R.id.et_Mno, "9000000002");
        type(register, R.id.et_PassW, "secret2");
        type(register, R.id.et_CPassW, "secret2");
        // The second half expects this friend in the first user's network, which ties this code to
        // the user signed up above.
        type(register, R.id.et_RCode, "ASH1001");
        register.findViewById(R.id.tv_Register).performClick();
        MainActivity main = follow(MainActivity.class).get();
        // The friend's own network is empty, since nobody has registered with the friend's code.
        GroupActivity none = fromTab(main, R.id.tv_rateus, R.id.mynetwork, GroupActivity.class).get();
        // The network is loaded asynchronously, so the test polls until the answer turns the empty
        // view visible; the list then stays hidden.
        waitFor(() -> none.findViewById(R.id.ll_NoGroup).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.lv_Group).getVisibility());
        // The empty view's next button must start the invite screen; follow checks that and builds
        // it.
        none.findViewById(R.id.tv_next).performClick();
        follow(InviteActivity.class);
        none.findViewById(R.id.iv_back).performClick();
        assertEquals(true, none.isFinishing());

        // the first user signs in again and finds the friend in the network
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_Mno, "9000000001");
        type(login, R.id.et_password, "secret1");
        login.findViewById(R.id.iv_login).performClick();
        GroupActivity group = fromTab(follow(MainActivity.class).get(), R.id.tv_rateus, R.id.mynetwork, GroupActivity.class).get();
        ListView list = group.findViewById(R.id.lv_Group);
        // An adapter is set only once the network data has arrived, so its presence marks the end
        // of the load.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, group.findViewById(R.id.ll_NoGroup).getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        // The adapter's item is the member's name string, and getView binds that same name into
        // tv_UName.
        assertEquals("Ravi", list.getAdapter().getItem(0));
        assertEquals("Ravi", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_UName)).getText().toString());
    }
}

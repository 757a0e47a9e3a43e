/*
 * Hosts the privacy policy fragment and the drawer adapter in a plain FragmentActivity, as a
 * caller would. It checks that the fragment's page is shown with its title, and that the adapter
 * binds each menu item's name and icon. The adapter test also checks that a recycled row is reused
 * and rebound to another item.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.google.gson.Gson;
import com.zaltador.kings.adapter.DrawerAdapter;
import com.zaltador.kings.fragment.PrivacyPolicyFragment;
import com.zaltador.kings.model.MenuItem;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nothing in the app uses these two: a screen hosts them as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyAndDrawerTest {
    @Test
    public void thePrivacyPolicyFragmentShowsItsPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrivacyPolicyFragment policy = new PrivacyPolicyFragment();
        // commitNow runs the transaction at once, so the fragment's view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, policy).commitNow();
        View page = policy.getView();
        assertEquals(true, page.isShown());
        // The title is the first child three levels down, so this walk depends on the page
        // layout's nesting.
        ViewGroup text = (ViewGroup) ((ViewGroup) ((ViewGroup) page).getChildAt(0)).getChildAt(0);
        assertEquals("Privacy Policy", ((TextView) text.getChildAt(0)).getText().toString());
    }

    @Test
    public void theDrawerAdapterListsEachItemsNameAndIcon() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Gson gson = new Gson();
        // Gson fills MenuItem from the itemName and imgResId fields; the drawable id is put into
        // the JSON as a number.
        MenuItem help = gson.fromJson("{\"itemName\":\"Help\",\"imgResId\":" + R.drawable.noti + "}", MenuItem.class);
        MenuItem share = gson.fromJson("{\"itemName\":\"Share\",\"imgResId\":" + R.drawable.btn_share + "}", MenuItem.class);
        ListView menu = new ListView(host);
        DrawerAdapter adapter = new DrawerAdapter(host, R.layout.row_drawer, Arrays.asList(help, share));
        menu.setAdapter(adapter);
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(1, null, menu);
        assertEquals("Share", ((TextView) row.findViewById(R.id.tv_itemName)).getText().toString());
        ImageView icon = row.findViewById(R.id.iv_image);
        // The shadow reports the resource id the drawable was created from, so the icon is checked
        // by id.
        assertEquals(R.drawable.btn_share, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // a recycled row shows the other item only
        View again = adapter.getView(0, row, menu);
        assertEquals(row, again);
        // The icon variable still refers to the same ImageView, so the next line shows that the
        // rebound row now carries the help item's drawable.
        assertEquals("Help", ((TextView) again.findViewById(R.id.tv_itemName)).getText().toString());
        assertEquals(R.drawable.noti, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}

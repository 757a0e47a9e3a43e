package com.zaltador.kings;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NotificationActivityTest extends MoreScreensTestBase {
    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_Notification)).getText().toString();
    }

    @Test
    public void theNewsFromTheServerAreListed() {
        home("9876543210").findViewById(R.id.tv_notification).performClick();
        NotificationActivity news = follow(NotificationActivity.class).get();
        ListView list = news.findViewById(R.id.lv_Notification);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.tvDataNotFound).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Every day brings 10 free spins of the wheel.", row(list, 0));
        assertEquals("Redeem your coins with Paytm or PayPal from the wallet.", list.getAdapter().getItem(1));
        news.findViewById(R.id.iv_back).performClick();
        assertEquals(true, news.isFinishing());
    }

    @Test
    public void anUnreachableServerIsToldAndNothingIsListed() {
        MainActivity main = home("9876543210");
        server.stop();
        main.findViewById(R.id.tv_notification).performClick();
        NotificationActivity news = follow(NotificationActivity.class).get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertEquals(null, ((ListView) news.findViewById(R.id.lv_Notification)).getAdapter());
    }
}

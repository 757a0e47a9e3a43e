/*
 * Checks the notification screen for a new user, first with no news, which shows a placeholder
 * text. After a question is sent through help, the user's single notification is listed. A second
 * test stops the server first and expects an error toast and no list.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NotificationActivityTest extends MoreScreensTestBase {
    /**
     * Builds the row with no recycled view and reads its notification text.
     */
    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_Notification)).getText().toString();
    }

    @Test
    public void noNewsShowTheEmptyViewThenTheUsersNewsAreListed() {
        MainActivity main = home("9876543210");
        main.findViewById(R.id.tv_notification).performClick();
        NotificationActivity none = follow(NotificationActivity.class).get();
        waitFor(() -> none.findViewById(R.id.tvDataNotFound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.lv_Notification).getVisibility());
        none.findViewById(R.id.iv_back).performClick();
        assertEquals(true, none.isFinishing());

        // Sending a help question is what gives this user a notification. The wait for the cleared
        // input marks that the send has finished.
        HelpActivity help = fromTab(main, R.id.tv_rateus, R.id.helpsupport, HelpActivity.class).get();
        ((EditText) help.findViewById(R.id.edt_help_text)).setText("Where are my coins?");
        help.findViewById(R.id.ibSendHelp).performClick();
        waitFor(() -> ((EditText) help.findViewById(R.id.edt_help_text)).getText().length() == 0);
        // The same main menu is used again, so the notification screen loads afresh after the
        // send.
        main.findViewById(R.id.tv_notification).performClick();
        NotificationActivity news = follow(NotificationActivity.class).get();
        ListView list = news.findViewById(R.id.lv_Notification);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.tvDataNotFound).getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Your question was answered in help.", row(list, 0));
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

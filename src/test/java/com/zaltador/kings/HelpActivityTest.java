/*
 * Walks the help chat from the more tab. It starts empty with a placeholder text, refuses a blank
 * question with a toast, sends a trimmed question and lists it with the server's reply, and closes
 * on back. The checks on each row go through row, which binds one row by hand and reports which
 * bubble it shows.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.zaltador.kings.adapter.HelpAdapter;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HelpActivityTest extends MoreScreensTestBase {
    /** Row n of the chat as the list binds it: which bubble shows and its text. */
    private static String row(RecyclerView chat, int position) {
        // Creates a fresh holder and binds it directly, so the row's content is read without
        // depending on the RecyclerView's own layout of children.
        HelpAdapter adapter = (HelpAdapter) chat.getAdapter();
        HelpAdapter.HelpViewHolder row = adapter.onCreateViewHolder(chat, 0);
        adapter.onBindViewHolder(row, position);
        boolean reply = row.itemView.findViewById(R.id.ll_adminmsg).getVisibility() == View.VISIBLE;
        // Exactly one bubble shows: the admin bubble visible means the user bubble is gone, and
        // the reverse.
        assertEquals(reply, row.itemView.findViewById(R.id.ll_usermsg).getVisibility() == View.GONE);
        // The prefix names the bubble, so one string compares both the side and the text, e.g.
        // "reply: ..." for a server answer.
        return (reply ? "reply: " + row.replyText.getText() : "question: " + row.userMessageText.getText());
    }

    @Test
    public void anEmptyChatThenASentQuestionAndItsReplyAfterTheChatReloads() {
        HelpActivity help = fromTab(home("9876543210"), R.id.tv_rateus, R.id.helpsupport, HelpActivity.class).get();
        RecyclerView chat = help.findViewById(R.id.rv_help_list);
        TextView empty = help.findViewById(R.id.tvDataNotFound);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, chat.getVisibility());

        EditText question = help.findViewById(R.id.edt_help_text);
        // Spaces alone count as empty: the send is refused with a toast and nothing is added to
        // the chat.
        question.setText("   ");
        help.findViewById(R.id.ibSendHelp).performClick();
        assertEquals("type your question..", ShadowToast.getTextOfLatestToast());

        // The leading and trailing spaces are trimmed away, as row 0 shows.
        question.setText(" How do I redeem my coins? ");
        help.findViewById(R.id.ibSendHelp).performClick();
        // Two rows are expected after the send: the question and the server's reply, once the chat
        // reloads.
        waitFor(() -> chat.getAdapter().getItemCount() == 2);
        // A successful send clears the input.
        assertEquals("", question.getText().toString());
        assertEquals(View.VISIBLE, chat.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("question: How do I redeem my coins?", row(chat, 0));
        assertEquals("reply: Thanks for asking, our team will look into it.", row(chat, 1));

        help.findViewById(R.id.iv_back).performClick();
        assertEquals(true, help.isFinishing());
    }
}

/*
 * Tests the payout screens: the wallet's list of withdrawal options with ad rows, the withdrawal
 * form's checks of a mobile number or email, the server's refusal once the balance runs short, and
 * the transaction history. SpinWalletTestBase supplies earnCoins, tap and the main activity. The
 * row helper lays lists out on a very tall screen so that every holder exists before it is read.
 * The withdraw helper taps the button and waits until a toast or a new withdrawal dialog answers.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WalletScreensTest extends SpinWalletTestBase {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A row of the list, laid out on a screen tall enough for all of them. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView binds only the positions that fit, so without this 40000 px layout
        // findViewHolderForAdapterPosition would give null for rows below the screen; a position
        // past the item count still gives null and fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Activity openWallet(Intent open) {
        Activity wallet = Robolectric.buildActivity(Activity_Home.class, open).setup().get();
        RecyclerView list = wallet.findViewById(R.id.lv_wallet);
        // The adapter is set only once the wallet's data has arrived.
        waitFor(() -> list.getAdapter() != null);
        return wallet;
    }

    private void withdraw(Activity withdrawal, String mobile) {
        ((EditText) withdrawal.findViewById(R.id.et_Mno)).setText(mobile);
        // Clearing the toast and remembering the current dialog keep an answer to an earlier tap
        // from ending this wait.
        ShadowToast.reset();
        Dialog before = ShadowDialog.getLatestDialog();
        withdrawal.findViewById(R.id.tv_withdrawal).performClick();
        // && binds tighter than ||, so the wait ends on any toast, or on a dialog that is new and
        // holds tv_withdrawalmsg.
        waitFor(() -> ShadowToast.getLatestToast() != null || ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_withdrawalmsg) != null);
    }

    @Test
    public void coinsWonAreWithdrawnToPaytmUntilTheServerRefusesAndEachShowsInTheHistory() {
        String balance = earnCoins("9876543212");
        main.findViewById(R.id.tv_payout).performClick();
        Activity wallet = openWallet(nextStarted());
        assertEquals(balance, ((TextView) wallet.findViewById(R.id.tv_coin)).getText().toString());
        RecyclerView list = wallet.findViewById(R.id.lv_wallet);
        assertEquals(10, list.getAdapter().getItemCount()); // 7 options, an ad row before every three
        // With ad rows at 0, 4 and 8, position 1 is the first option and position 9 the seventh.
        assertEquals("Coin 500", text(row(list, 1), R.id.tv_coin));
        assertEquals("Rs. 5", text(row(list, 1), R.id.tv_amount));
        assertEquals("Coin 7500", text(row(list, 9), R.id.tv_coin));
        assertEquals("$5", text(row(list, 9), R.id.tv_amount));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.fl_adplaceholder).getVisibility());
        assertEquals("the hidden ad row takes no room", 0, row(list, 0).getHeight());

        // The 7500-coin option is beyond the earned balance, and the refusal dialog is already
        // there right after the tap, with no wait.
        row(list, 9).findViewById(R.id.ll_MainLayout).performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(text(refused.getWindow().getDecorView(), R.id.tv_withdrawalmsg).startsWith("Insufficient Balance"));
        refused.findViewById(R.id.tv_ok).performClick();
        assertFalse(refused.isShowing());

        // 11 withdrawals of 500: the oldest lands on position 12 of the history, an ad slot unless the rows shift
        server.credit("9876543212", 11 * 500 - Integer.parseInt(balance) / 500 * 500);
        int paid = 0;
        while (true) {
            row(list, 1).findViewById(R.id.ll_MainLayout).performClick();
            Intent open = nextStarted();
            // The first option carries coin 500, amount 5 and status 1; status 0, as in the PayPal
            // test, hides the mobile field.
            assertEquals("500 5 1", open.getStringExtra("coin") + " " + open.getStringExtra("amount") + " " + open.getStringExtra("status"));
            Activity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class, open).setup().get();
            // An empty number and a five-digit one are refused with the form's own messages before
            // the full number is sent.
            withdraw(withdrawal, "");
            assertEquals(app.getString(R.string.enter_mno), ShadowToast.getTextOfLatestToast());
            withdraw(withdrawal, "98765");
            assertEquals(app.getString(R.string.enter_mno10), ShadowToast.getTextOfLatestToast());
            withdraw(withdrawal, "9876543212");
            // A toast after a valid number means the server refused, which ends the loop.
            if (ShadowToast.getLatestToast() != null) {
                assertEquals("Insufficient balance: this option needs 500 coins.", ShadowToast.getTextOfLatestToast());
                break;
            }
            assertEquals("Your request has been received. 500 coins were taken from your balance.",
                    text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_withdrawalmsg));
            assertEquals("", ((EditText) withdrawal.findViewById(R.id.et_Mno)).getText().toString());
            paid++;
        }
        assertEquals(11, paid);

        wallet.findViewById(R.id.iv_transaction).performClick();
        Activity history = Robolectric.buildActivity(TransactionActivity.class, nextStarted()).setup().get();
        RecyclerView records = history.findViewById(R.id.lv_whistory);
        waitFor(() -> records.getAdapter() != null);
        assertEquals(View.GONE, history.findViewById(R.id.tv_nomsg).getVisibility());
        int shown = 0;
        // Only withdrawal rows have tv_MNo, so ad rows are not counted.
        for (int p = 0; p < records.getAdapter().getItemCount(); p++) {
            shown += row(records, p).findViewById(R.id.tv_MNo) != null ? 1 : 0;
        }
        assertEquals("every withdrawal has a row", paid, shown);
        // Position 0 is a hidden ad row of zero height, so the first record sits at position 1.
        assertEquals(0, row(records, 0).getHeight());
        View first = row(records, 1);
        assertEquals("Rs. 5", text(first, R.id.tv_coin));
        assertEquals("9876543212", text(first, R.id.tv_MNo));
        assertEquals(app.getString(R.string.HistoryHour), text(first, R.id.tv_Status));
        assertEquals(new java.text.SimpleDateFormat("dd-MMM-yyyy").format(new java.util.Date()), text(first, R.id.tv_Date));
        history.findViewById(R.id.iv_back).performClick();
        assertTrue(history.isFinishing());
        wallet.findViewById(R.id.iv_back).performClick();
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void aNewUserHasNoHistoryAndPaypalAsksAValidEmailThatTheServerRefusesForAShortBalance() {
        Activity wallet = openWallet(tap("9876543215", R.id.tv_payout));
        RecyclerView list = wallet.findViewById(R.id.lv_wallet);
        assertEquals("0", ((TextView) wallet.findViewById(R.id.tv_coin)).getText().toString());
        // Position 5 is the second option after the ad row at 4; with 0 coins it is refused at
        // once.
        row(list, 5).findViewById(R.id.ll_MainLayout).performClick();
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_withdrawalmsg).startsWith("Insufficient Balance"));

        wallet.findViewById(R.id.iv_transaction).performClick();
        Activity history = Robolectric.buildActivity(TransactionActivity.class, nextStarted()).setup().get();
        // An empty history shows tv_nomsg and hides the list.
        waitFor(() -> history.findViewById(R.id.tv_nomsg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(R.id.lv_whistory).getVisibility());

        Intent paypal = new Intent(app, WithdrawalActivity.class).putExtra("coin", "1500").putExtra("amount", "1").putExtra("status", "0");
        Activity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class, paypal).setup().get();
        assertEquals(View.GONE, withdrawal.findViewById(R.id.et_Mno).getVisibility());
        String invalid = app.getString(R.string.enter_emailvalid);
        // Each pair is the entered email and the toast expected: the two invalid addresses are
        // refused by the form, while the valid one reaches the server, which refuses it for the
        // 1500-coin price.
        String[][] answers = {{"", invalid}, {"asha@example", invalid},
                {"asha@example.com", "Insufficient balance: this option needs 1500 coins."}};
        for (String[] answer : answers) {
            ((EditText) withdrawal.findViewById(R.id.et_email)).setText(answer[0]);
            ShadowToast.reset();
            withdrawal.findViewById(R.id.tv_withdrawal).performClick();
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(answer[1], ShadowToast.getTextOfLatestToast());
        }
        withdrawal.findViewById(R.id.iv_back).performClick();
        assertTrue(withdrawal.isFinishing());
    }
}

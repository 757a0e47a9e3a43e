/*
 * Opens the invite screen from the main menu's share tile for a signed-up user and checks the
 * referral code and invite texts it shows. It then taps each share and copy control. Each share
 * must start a chooser wrapping a plain-text send, which shared unwraps into one comparable
 * string. Both copy controls must put the code on the clipboard and confirm it with a toast.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class InviteActivityTest extends MoreScreensTestBase {
    private static String text(InviteActivity invite, int id) {
        return ((TextView) invite.findViewById(id)).getText().toString();
    }

    /** The share the chooser offers: its package, subject and text. */
    private String shared() {
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share App Link", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Kings", send.getStringExtra(Intent.EXTRA_SUBJECT));
        return send.getPackage() + ": " + send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void showsTheCodeAndInviteTextsSharesTheMessageAndCopiesTheCode() {
        signUp("9876543210");
        // the next start reads the home data for the signed-in user, then the main menu opens
        Robolectric.buildActivity(MainActivity.class, startApp()).setup().get()
                .findViewById(R.id.tv_share).performClick();
        InviteActivity invite = follow(InviteActivity.class).get();
        assertEquals("ASH1001", text(invite, R.id.tv_refcode));
        assertEquals("Share your referral code with your friends.", text(invite, R.id.tv_invite1));
        assertEquals("They enter it when they register.", text(invite, R.id.tv_invite2));
        // The third invite line is hidden entirely rather than shown empty.
        assertEquals(View.GONE, invite.findViewById(R.id.tv_invite3).getVisibility());

        // The shared message carries the user's own referral code.
        String message = "Spin the wheel, watch videos and turn coins into cash. Use my code ASH1001 when you sign up.";
        // The WhatsApp button targets the com.whatsapp package, while the more button leaves the
        // package unset so any app may take the share.
        invite.findViewById(R.id.iv_wp).performClick();
        assertEquals("com.whatsapp: " + message, shared());
        invite.findViewById(R.id.iv_more).performClick();
        assertEquals("null: " + message, shared());

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Both views copy the code. Each pass clears the clipboard and the toasts first, so one
        // tap cannot pass on the result of the other.
        for (int copy : new int[] {R.id.tv_refcopy, R.id.ll_copy}) {
            clipboard.setText("");
            ShadowToast.reset();
            invite.findViewById(copy).performClick();
            assertEquals("ASH1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("Referral Code Copied", ShadowToast.getTextOfLatestToast());
        }

        invite.findViewById(R.id.iv_back).performClick();
        assertEquals(true, invite.isFinishing());
    }
}

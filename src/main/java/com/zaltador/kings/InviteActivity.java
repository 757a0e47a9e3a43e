/*
 * Shows the user's referral code and up to three invite lines read from stored preferences, and
 * lets the user share a stored message or copy the code. All content is read once in initViews, so
 * values that change later appear only when the screen is opened again. onClick checks which view
 * was tapped and then sends to one app package, opens a general share chooser, copies the code or
 * closes the screen. An interstitial, a banner and a native ad are requested on creation.
 */
package com.zaltador.kings;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;

public class InviteActivity extends AppCompatActivity implements View.OnClickListener {

    ClipboardManager clipboard;
    ClipData clipData;
    /**
     * Holds a single space until initViews replaces it with the stored code.
     */
    String referralCode = " ";

    ImageView whatsAppButton, moreButton, backButton;
    TextView referralCodeText, copyCodeButton, inviteLine1, inviteLine2, inviteLine3;
    LinearLayout mainLayout, bannerLayout, nativeAdLayout, copyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int colorFrom = getWindow().getStatusBarColor();
            int colorTo = ContextCompat.getColor(this, R.color.status_bar);
            ObjectAnimator.ofArgb(getWindow(), "statusBarColor", colorFrom, colorTo).start();
        }


        initViews();
        UiHelper.showInterstitial();
        UiHelper.loadBannerAd(bannerLayout, this, "1");
        UiHelper.loadNativeAd(this, nativeAdLayout);
    }

    private void initViews() {
        whatsAppButton = findViewById(R.id.iv_wp);
        moreButton = findViewById(R.id.iv_more);
        backButton = findViewById(R.id.iv_back);
        referralCodeText = findViewById(R.id.tv_refcode);
        copyCodeButton = findViewById(R.id.tv_refcopy);
        inviteLine1 = findViewById(R.id.tv_invite1);
        inviteLine2 = findViewById(R.id.tv_invite2);
        inviteLine3 = findViewById(R.id.tv_invite3);
        mainLayout = findViewById(R.id.ll_main);
        nativeAdLayout = findViewById(R.id.llnative);
        bannerLayout = findViewById(R.id.ll_banner);
        copyLayout = findViewById(R.id.ll_copy);

        // Looked up once and reused for every copy action.
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        UiHelper.applyTypeface(mainLayout);

        whatsAppButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        copyCodeButton.setOnClickListener(this);
        copyLayout.setOnClickListener(this);

        // The copy action reads the TextView, not this field, though both hold the same stored
        // value.
        referralCode = AppPrefs.getReferalReg();
        referralCodeText.setText(referralCode);
        inviteLine1.setText(AppPrefs.getInvite1());
        inviteLine2.setText(AppPrefs.getInvite2());
        inviteLine3.setText(AppPrefs.getInvite3());

        // Each line is hidden on its own when its stored text is empty; with only line one set,
        // lines two and three are gone.
        if (AppPrefs.getInvite3().equals("")) {
            inviteLine3.setVisibility(View.GONE);
        }

        if (AppPrefs.getInvite2().equals("")) {
            inviteLine2.setVisibility(View.GONE);
        }

        if (AppPrefs.getInvite1().equals("")) {
            inviteLine1.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (v == whatsAppButton) {
            // fromHtml parses the stored message as HTML and String.valueOf keeps only its plain
            // text; both share branches do this.
            String shareMessage = String.valueOf(Html.fromHtml(AppPrefs.getShareMsg()));
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            // Limits the send to the one package named; the chooser still wraps the intent.
            whatsappIntent.setPackage("com.whatsapp");
            // Marks the receiving activity to be cleared if this task is later reset from the
            // launcher.
            whatsappIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(whatsappIntent, "Share App Link"));
        } else if (v == moreButton) {
            String shareMessage = String.valueOf(Html.fromHtml(AppPrefs.getShareMsg()));

            // With no package set, the chooser offers every app that accepts text/plain.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(sendIntent, "Share App Link"));

        } else if (v == copyLayout || v == copyCodeButton) {
            // Copies the code as shown on screen; tapping the code label or the layout around it
            // triggers this branch.
            clipData = ClipData.newPlainText("text", referralCodeText.getText().toString());
            clipboard.setPrimaryClip(clipData);
            UiHelper.showToast("Referral Code Copied");
        } else if (v == backButton) {
            finish();
        }
    }
}

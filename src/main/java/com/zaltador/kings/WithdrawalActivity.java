/*
 * Lets the user request a coin withdrawal either by the "paypal" method to an email or by the
 * "paytm" method to a mobile number. The "status" intent extra picks the mode: "0" shows the email
 * input, "1" the mobile input, and onClick checks the same field to choose which input to
 * validate. coin is only displayed, while amount is read from the intent and sent unchanged with
 * the request. After validation and a network check, requestWithdrawal posts the uid, both inputs,
 * amount and method; a true flag opens a success dialog and clears the inputs.
 */
package com.zaltador.kings;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zaltador.kings.model.StatusResult;

public class WithdrawalActivity extends AppCompatActivity implements View.OnClickListener {

    TextView mobileEmailLabel;
    TextView headerCoinText;
    TextView coinText;
    TextView withdrawButton;
    TextView hintText;
    EditText emailInput;
    EditText mobileInput;
    private String mobile = "";
    private String email = "";
    String coin = "";
    String amount = "";
    String status = "";
    LinearLayout bannerLayout;
    LinearLayout mainLayout;
    LinearLayout actionBarLayout;
    LinearLayout nativeAdLayout;
    ImageView backButton;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        // Extras are read before initViews, which needs coin for the coin label.
        coin = getIntent().getStringExtra("coin");
        amount = getIntent().getStringExtra("amount");
        status = getIntent().getStringExtra("status");

        initViews();
        // A status other than "0" or "1" changes neither input's visibility nor the labels.
        if (status.equals("0")) {
            headerCoinText.setText(R.string.paypalcoin);
            emailInput.setVisibility(View.VISIBLE);
            mobileInput.setVisibility(View.GONE);
            mobileEmailLabel.setText("Email");
        } else if (status.equals("1")) {
            headerCoinText.setText(R.string.paytmcoin);
            emailInput.setVisibility(View.GONE);
            mobileInput.setVisibility(View.VISIBLE);
            mobileEmailLabel.setText("Mobile Number");
        }

        com.zaltador.kings.util.UiHelper.showInterstitial();


        com.zaltador.kings.util.UiHelper.loadNativeAd(this, nativeAdLayout);

        com.zaltador.kings.util.UiHelper.loadBannerAd(bannerLayout, getApplication(), "1");

    }

    private void initViews() {
        mobileInput = (EditText) findViewById(R.id.et_Mno);
        emailInput = (EditText) findViewById(R.id.et_email);
        withdrawButton = (TextView) findViewById(R.id.tv_withdrawal);
        coinText = (TextView) findViewById(R.id.tv_coin);
        mobileEmailLabel = (TextView) findViewById(R.id.tv_MoEmail);
        headerCoinText = (TextView) findViewById(R.id.tv_headercoin);
        actionBarLayout = (LinearLayout) findViewById(R.id.ll_actionbar);
        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        backButton = (ImageView) findViewById(R.id.iv_back);
        nativeAdLayout = (LinearLayout) findViewById(R.id.llnative);
        bannerLayout = (LinearLayout) findViewById(R.id.ll_banner);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int colorFrom = getWindow().getStatusBarColor();
            int colorTo = ContextCompat.getColor(this, R.color.status_bar);
            ObjectAnimator.ofArgb(getWindow(), "statusBarColor", colorFrom, colorTo).start();
        }

        com.zaltador.kings.util.UiHelper.applyTypeface(mainLayout);

        // E.g. a coin extra of "500" displays "500 Coin".
        coinText.setText(coin + " Coin");

        withdrawButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == withdrawButton) {
            // Both inputs are read and trimmed on every tap, whichever one is visible.
            mobile = mobileInput.getText().toString().trim();
            email = emailInput.getText().toString().trim();
            if (status.equals("1")) {
                // Mobile numbers need exactly 10 characters after trimming; each failed check
                // shows a toast and focuses the field.
                if (mobile.isEmpty()) {
                    com.zaltador.kings.util.UiHelper.showToast(getString(R.string.enter_mno));
                    mobileInput.requestFocus();
                } else if (mobile.length() != 10) {
                    com.zaltador.kings.util.UiHelper.showToast(getString(R.string.enter_mno10));
                    mobileInput.requestFocus();
                } else {
                    if (com.zaltador.kings.util.UiHelper.checkNetwork(this, true)) {
                        MainActivity.playButtonSound();
                        requestWithdrawal("paytm", "1");
                    }
                }

            } else if (status.equals("0")) {
                if (email.matches("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+") && emailInput.length() > 0) {
                    if (com.zaltador.kings.util.UiHelper.checkNetwork(this, true)) {
                        MainActivity.playButtonSound();
                        requestWithdrawal("paypal", "0");
                    }
                } else {
                    com.zaltador.kings.util.UiHelper.showToast(getString(R.string.enter_emailvalid));
                }
            }
        } else if (view == backButton) {
            finish();
        }
    }

    /**
     * A new Dialog is built per call and kept in the field so the OK listener can dismiss it.
     */
    private void showSuccessDialog(String msg) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.withdrawal_dialogue);
        // Back presses and outside taps are both blocked, so only OK closes the dialog.
        dialog.setCancelable(false);
        // A transparent window background leaves the dialog's look to the withdrawal_dialogue
        // layout.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        TextView okButton = (TextView) dialog.findViewById(R.id.tv_ok);
        TextView msgTxt = (TextView) dialog.findViewById(R.id.tv_withdrawalmsg);
        msgTxt.setText(msg);

        LinearLayout mainLayout = (LinearLayout) dialog.findViewById(R.id.ll_main);
        com.zaltador.kings.util.UiHelper.applyTypeface(mainLayout);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.playButtonSound();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The endpoint path comes from AppPrefs; amount, mobile and email come from this activity's
     * fields. The status parameter hides the field of
     * the same name.
     */
    private void requestWithdrawal(String payWith, String status) {
        com.zaltador.kings.util.UiHelper.showProgress(this);

        String url = com.zaltador.kings.util.AppPrefs.getWithdrawalCoin();
        String uid = com.zaltador.kings.util.AppPrefs.getUId();
        // Both mobile and email read in onClick are sent whatever the method, along with payWith
        // and the given status.
        Appcontroller.getInstance().getApi().withdraw(url, uid, mobile, amount, email, payWith, status).enqueue(new Callback<StatusResult>() {
            @Override
            public void onResponse(Call<StatusResult> call, Response<StatusResult> response) {
                // Progress is hidden on every response before the outcome is examined.
                com.zaltador.kings.util.UiHelper.hideProgress();
                if (response.isSuccessful()) {
                    com.zaltador.kings.util.UiHelper.hideProgress();
                    // The flag is compared as the text "true"; otherwise the server message is
                    // shown and the inputs keep their text.
                    if (response.body().getFlag().equals("true")) {
                        showSuccessDialog(response.body().getMessage());
                        // Inputs are cleared after the dialog is shown, so a second tap needs
                        // fresh input.
                        mobileInput.setText("");
                        emailInput.setText("");
                    } else {
                        com.zaltador.kings.util.UiHelper.showToast(response.body().getMessage());
                    }
                } else {
                    com.zaltador.kings.util.UiHelper.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<StatusResult> call, Throwable t) {
                // Network or parsing failures show the throwable's message as a toast.
                com.zaltador.kings.util.UiHelper.hideProgress();
                com.zaltador.kings.util.UiHelper.showToast(t.getMessage());
            }
        });
    }
}

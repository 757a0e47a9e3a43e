/*
 * Shows a rate-the-app screen with up to three prompt lines, native and banner ads, and a button
 * that opens this app's store listing. Tapping that button stores the current time in AppPrefs and
 * sets rateClicked. When the activity next resumes, onResume measures how long the user was away,
 * clears the stored time and, past the threshold, calls claimReward. claimReward posts the request
 * through the shared API client and shows the server's message in a one-button dialog built by
 * showRewardDialog, saving the returned balance when the flag is "true".
 */
package com.zaltador.kings;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zaltador.kings.reward.BalanceResponse;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;

import java.util.Calendar;

public class RateActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView backButton;
    TextView googlePlayButton,rateText1,rateText2,rateText3;
    LinearLayout nativeAdLayout,mainLayout,bannerLayout;
    /**
     * Set only by the store button and cleared at the start of the next onResume, so returning
     * from any other screen never starts a reward check.
     */
    boolean rateClicked=false;
    /**
     * Holds the latest reward dialog so the OK listener can dismiss it; each showRewardDialog call
     * replaces it.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        // Window.getStatusBarColor and ObjectAnimator.ofArgb need API 21, so older devices keep
        // their default status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarColor = getWindow().getStatusBarColor();
            int statusColor = android.support.v4.content.ContextCompat.getColor(this, R.color.status_bar);
            ObjectAnimator colorAnim = ObjectAnimator.ofArgb(getWindow(), "statusBarColor", statusBarColor,
                    statusColor);
            colorAnim.start();
        }
        // Must run before the ad calls, because it assigns nativeAdLayout and bannerLayout; called
        // earlier, the ad helpers would receive null containers.
        initViews();
        UiHelper.loadNativeAd(this, nativeAdLayout);
        UiHelper.loadBannerAd(bannerLayout, this, "1");
        UiHelper.showInterstitial();
    }

    private void initViews() {
        googlePlayButton = findViewById(R.id.tv_google_play);
        rateText1 = findViewById(R.id.tv_rate1);
        rateText2 = findViewById(R.id.tv_rate2);
        rateText3 = findViewById(R.id.tv_rate3);
        nativeAdLayout = findViewById(R.id.llnative);
        mainLayout = findViewById(R.id.ll_main);
        bannerLayout = findViewById(R.id.ll_banner);
        backButton = findViewById(R.id.iv_back);

        rateText1.setText(AppPrefs.getRateUs1());
        rateText2.setText(AppPrefs.getRateUs2());
        rateText3.setText(AppPrefs.getRateUs3());

        // An empty stored prompt hides its line instead of leaving a blank gap; with only the
        // first two prompts set, the third TextView is GONE.
        if(AppPrefs.getRateUs1().equals("")){
            rateText1.setVisibility(View.GONE);
        }
        if(AppPrefs.getRateUs2().equals("")){
            rateText2.setVisibility(View.GONE);
        }
        if(AppPrefs.getRateUs3().equals("")){
            rateText3.setVisibility(View.GONE);
        }


        UiHelper.applyTypeface(mainLayout);

        googlePlayButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == googlePlayButton) {
            MainActivity.playButtonSound();
            // The market scheme is handled by the store app; when no activity handles it,
            // startActivity throws ActivityNotFoundException and the web URL for the same package
            // id is opened instead.
            Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // The flag and timer are set before the store opens, so they are in place when the
            // user comes back and onResume runs.
            rateClicked = true;
            AppPrefs.setRateusTimer(Calendar.getInstance().getTimeInMillis());
            // These flags apply only to the market intent; the web fallback is started without
            // them.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
            }
        }else if (v==backButton){
            finish();
        }
    }


    @Override
    protected void onResume() {
        // onResume also runs on first display, but rateClicked is false then, so no time is
        // measured.
        if (rateClicked) {
            rateClicked = false;
            final long startTime = AppPrefs.getRateusTimer();
            final long endTime = Calendar.getInstance().getTimeInMillis();
            // Integer division truncates to whole seconds: stored 1,000 ms and now 21,500 ms give
            // 20 seconds, which fails the check below, while 22,100 ms gives 21 and passes.
            long totalTimeInSeconds = (endTime - startTime) / 1000;


            // Reset whether or not a reward is claimed, so an old start time is never measured
            // twice.
            AppPrefs.setRateusTimer(0);
            // reward only when the user stayed in the store for more than 20 seconds
            if (totalTimeInSeconds > 20l) {
                claimReward();
            }
        }
        super.onResume();
    }


    private void claimReward() {
        UiHelper.showProgress(this);
        // Retrofit delivers these callbacks on Android's main thread, so the progress view, dialog
        // and toast can be touched directly.
        Appcontroller.getInstance().getApi().claimRateReward(AppPrefs.getRateUs(),
                AppPrefs.getUId()).enqueue(new Callback<BalanceResponse>() {
            @Override
            public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                if (response.isSuccessful()) {
                    UiHelper.hideProgress();
                    // Both branches show the server's message; only a "true" flag plays the coin
                    // sound and stores the new balance.
                    if (response.body().getFlag().equals("true")) {
                        UiHelper.playSound(R.raw.reward_coin);
                        showRewardDialog(response.body().getMessage());
                        AppPrefs.setBalance(response.body().getBalance());
                    } else {
                        showRewardDialog(response.body().getMessage());
                    }
                } else {
                    // A non-2xx reply only hides the progress view and shows no message.
                    UiHelper.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BalanceResponse> call, Throwable t) {
                UiHelper.hideProgress();
                UiHelper.showToast(t.getMessage());
            }
        });
    }

    private void showRewardDialog(String message) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.withdrawal_dialogue);
        // With cancel and outside touch both disabled, the OK button is the only way to close the
        // dialog.
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own drawing replace the default dialog
        // frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        TextView ok = dialog.findViewById(R.id.tv_ok);
        TextView title = (TextView) dialog.findViewById(R.id.tv_withdrawalmsg);

        title.setText(message);
        UiHelper.applyTypeface((LinearLayout) dialog.findViewById(R.id.ll_main));

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.playButtonSound();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

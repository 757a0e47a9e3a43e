package com.zaltador.kings;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.ads.InterstitialAd;
import com.zaltador.kings.model.OfferDetail;
import com.zaltador.kings.model.StatusResponse;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;

import java.util.Calendar;

public class BumperOffer extends Activity {

    private Dialog dialog;
    static TextView descriptionView, helpView;
    RelativeLayout startContainer, mainLayout;
    ImageView backButton;
    Button startButton;
    InterstitialAd interstitialAd;
    static Activity currentActivity;
    private static final int PERMISSION_REQUEST_CODE = 1990;
    private Boolean permissionGranted = false;

    private Boolean pendingCheck = false;
    boolean adOpened = false;
    public Boolean rewardPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pollfish);
        bindViews();
        requestPermissions();

        if (UiHelper.checkNetwork(this,true)) {
            fetchOffer(this);
        }
    }

    void bindViews() {
        UiHelper.resetDailyCounterIfNeeded();
        BumperOffer.currentActivity = this;

        startContainer = (RelativeLayout) findViewById(R.id.btnStart);
        backButton = (ImageView) findViewById(R.id.iv_back);
        descriptionView = (TextView) findViewById(R.id.txtDes);
        helpView = (TextView) findViewById(R.id.txtHelp);
        mainLayout = (RelativeLayout) findViewById(R.id.llytMain);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BumperOffer.this.finish();
            }
        });

        startContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UiHelper.adLimitReached) {
                    showDialog(BumperOffer.currentActivity, "Too much tried to complete this task, please try tomorrow.", "");
                } else {
                    if (UiHelper.checkNetwork(BumperOffer.this,true)) {
                        UiHelper.showProgress(BumperOffer.this);
                        loadInterstitialAd(BumperOffer.this);
                    }
                }
            }
        });

        UiHelper.applyTypeface(mainLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //this is used to set timer and claim point
        if (pendingCheck) {
            pendingCheck = false;
            checkReward();
        }else{
            if(UiHelper.installRewardDue){
                UiHelper.installRewardDue = false;
                claimReward(this, UiHelper.installedPackage, UiHelper.offerType);
                UiHelper.offerType = "";
            }
        }
    }

    private void requestPermissions() {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.INSTALL_PACKAGES) !=
                PackageManager.PERMISSION_GRANTED) {

            if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)
                    && android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.INSTALL_PACKAGES)) {
                permissionGranted = true;
            } else {
                android.support.v4.app.ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.INSTALL_PACKAGES},
                        PERMISSION_REQUEST_CODE);
            }
        } else {
            permissionGranted = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = true;
                } else {
                    // Permission denied: not asked again until the screen is opened again.
                    permissionGranted = false;
                }
                return;
            }
        }
    }

    public void loadInterstitialAd(final Context context){
        UiHelper.resetDailyCounterIfNeeded();

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AppPrefs.getAdf());

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                UiHelper.hideProgress();
                if (UiHelper.checkNetwork(BumperOffer.this,true)){
                    if (interstitialAd != null) {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(int error) {
                UiHelper.hideProgress();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                adOpened = true;
            }

            @Override
            public void onAdClicked() {
                if (adOpened) {
                    adOpened = false;
                    onOfferAdClicked();
                }
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {
                if (adOpened) {
                    adOpened = false;
                    onOfferAdClicked();
                }
            }
        });
    }

    private void onOfferAdClicked() {
        if (UiHelper.offerType.equals("0")) {
            rewardPending = true;
            pendingCheck = true;
            AppPrefs.setTimer(Calendar.getInstance().getTimeInMillis());
        } else if (UiHelper.offerType.equals("1")){
            UiHelper.installPending = true;
        }

        AppPrefs.setCClick(AppPrefs.getCClick()+1);
        UiHelper.updateAdLimit();
    }

    // On return to the app, claims the reward if more than 30 seconds passed since the ad was left.
    private void checkReward() {
        UiHelper.installPending = false;
        if (UiHelper.offerType.equals("0") && rewardPending) {
            rewardPending = false;
            long stored = AppPrefs.getTimer();
            long now = Calendar.getInstance().getTimeInMillis();
            long diff_sec = (now - stored) / 1000;
            AppPrefs.setTimer(0);
            if (diff_sec > 30L) {
                claimReward(this,"", UiHelper.offerType);
                UiHelper.offerType = "";
            }else{
                UiHelper.showToast("Fail Try Again...");
            }
        }
    }

    private void showDialog(Activity currentActivity, String message, final String redirect) {
        dialog = new android.app.Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.withdrawal_dialogue);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView tv_ok = (TextView) dialog.findViewById(R.id.tv_ok);
        TextView tv_withdrawalmsg = (TextView) dialog.findViewById(R.id.tv_withdrawalmsg);
        tv_withdrawalmsg.setText(message);

        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.ll_main);
        UiHelper.applyTypeface(layout);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(redirect.equals("redirect")){
                    Intent intent = new Intent(BumperOffer.this, WatchVideoActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    onBackPressed();
                }
                dialog.dismiss();
            }
        });
    }

    private void fetchOffer(Context context){
        UiHelper.showProgress(BumperOffer.this);
        Appcontroller.getInstance().getApi().checkOffer(AppPrefs.getCheckOffer(), AppPrefs.getUId()).enqueue(new Callback<OfferDetail>() {
            @Override
            public void onResponse(retrofit2.Call<OfferDetail> responseCall, Response<OfferDetail> response) {
                if (response.isSuccessful()) {
                    UiHelper.hideProgress();
                    try {
                        if (response.body().getFlag().equals("false")) {
                            startContainer.setVisibility(View.GONE);
                            if (response.body().getCode().equals("1")) {
                                showDialog(BumperOffer.currentActivity, response.body().getMessage(), "redirect");
                            } else {
                                showDialog(BumperOffer.currentActivity, response.body().getMessage(), "");
                            }
                        } else {
                            startContainer.setVisibility(View.VISIBLE);
                            UiHelper.offerType =  response.body().getOffer();
                            descriptionView.setText(response.body().getDesc());
                            helpView.setText(response.body().getHelp());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    UiHelper.hideProgress();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<OfferDetail> call, Throwable t) {
                UiHelper.hideProgress();
                UiHelper.showToast(t.getMessage());
            }
        });
    }

    private void claimReward(final Context context, String packageName, String offer) {
        UiHelper.showProgress(context);
        Appcontroller.getInstance().getApi().submitOffer(AppPrefs.getOfferComplete(), AppPrefs.getUId(), packageName, offer).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(retrofit2.Call<StatusResponse> responseCall, Response<StatusResponse> response) {
                if (response.isSuccessful()) {
                    UiHelper.hideProgress();
                    try {
                        if (response.body().getFlag().equals("true")) {
                            UiHelper.playSound(R.raw.reward_coin);
                            showDialog(BumperOffer.currentActivity, response.body().getMessage(), "");
                        } else {
                            showDialog(BumperOffer.currentActivity, response.body().getMessage(), "");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    UiHelper.hideProgress();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<StatusResponse> call, Throwable t) {
                UiHelper.hideProgress();
                UiHelper.showToast(t.getMessage());
            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

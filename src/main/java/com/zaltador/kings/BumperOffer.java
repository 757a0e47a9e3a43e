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

import c.d;
import c.m;

import com.google.android.gms.ads.h;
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
    h interstitialAd;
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
            if(UiHelper.adDisplayed){
                UiHelper.adDisplayed = false;
                claimReward(this, UiHelper.adMessage, UiHelper.adCache);
                UiHelper.adCache = "";
            }
        }
    }

    private void requestPermissions() {
        if (android.support.v4.b.c_2.b(this,
                Manifest.permission.INSTALL_PACKAGES) !=
                PackageManager.PERMISSION_GRANTED) {

            if (android.support.v4.app.b_2.a(this, Manifest.permission.READ_PHONE_STATE)
                    && android.support.v4.app.b_2.a(this, Manifest.permission.INSTALL_PACKAGES)) {
                permissionGranted = true;
            } else {
                android.support.v4.app.b_2.a(this,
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
                    // Permission denied: ask again.
                    permissionGranted = false;
                    android.support.v4.app.b_2.a(this,
                            new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.INSTALL_PACKAGES},
                            PERMISSION_REQUEST_CODE);
                }
                return;
            }
        }
    }

    public void loadInterstitialAd(final Context context){
        UiHelper.resetDailyCounterIfNeeded();

        interstitialAd = new h(context);
        interstitialAd.a(AppPrefs.getAdf());

        com.google.android.gms.ads.c_2 adRequest = new com.google.android.gms.ads.c_2.a_2().a();
        interstitialAd.a(adRequest);
        interstitialAd.a(new com.google.android.gms.ads.a_2() {
            @Override
            public void a() {
                UiHelper.hideProgress();
                if (UiHelper.checkNetwork(BumperOffer.this,true)){
                    if (interstitialAd != null) {
                        if (interstitialAd.c()) {
                            interstitialAd.f();
                        }
                    }
                }
            }

            @Override
            public void a(int error) {
                UiHelper.hideProgress();
            }

            @Override
            public void b() {
                super.b();
                adOpened = true;
            }

            @Override
            public void e() {
                if (adOpened) {
                    adOpened = false;
                    onAdDismissed();
                }
            }

            @Override
            public void c() {

            }

            @Override
            public void d() {
                if (adOpened) {
                    adOpened = false;
                    onAdDismissed();
                }
            }
        });
    }

    private void onAdDismissed() {
        if (UiHelper.adCache.equals("0")) {
            rewardPending = true;
            pendingCheck = true;
            AppPrefs.setTimer(Calendar.getInstance().getTimeInMillis());
        } else if (UiHelper.adCache.equals("1")){
            UiHelper.adPending = true;
        }

        AppPrefs.setCClick(AppPrefs.getCClick()+1);
        UiHelper.updateAdLimit();
    }

    // On return to the app, claims the reward if more than 30 seconds passed since the ad was left.
    private void checkReward() {
        UiHelper.adPending = false;
        if (UiHelper.adCache.equals("0") && rewardPending) {
            rewardPending = false;
            long stored = AppPrefs.getTimer();
            long now = Calendar.getInstance().getTimeInMillis();
            long diff_sec = (now - stored) / 1000;
            AppPrefs.setTimer(0);
            if (diff_sec > 30L) {
                claimReward(this,"", UiHelper.adCache);
                UiHelper.adCache = "";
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
        Appcontroller.getInstance().getApi().getNewsList(AppPrefs.getCheckOffer(), AppPrefs.getUId()).a(new d<OfferDetail>() {
            @Override
            public void a(c.b_2<OfferDetail> responseCall, m<OfferDetail> response) {
                if (response.e()) {
                    UiHelper.hideProgress();
                    try {
                        if (response.f().getFlag().equals("false")) {
                            startContainer.setVisibility(View.GONE);
                            if (response.f().getCode().equals("1")) {
                                showDialog(BumperOffer.currentActivity, response.f().getMessage(), "redirect");
                            } else {
                                showDialog(BumperOffer.currentActivity, response.f().getMessage(), "");
                            }
                        } else {
                            startContainer.setVisibility(View.VISIBLE);
                            UiHelper.adCache =  response.f().getOffer();
                            descriptionView.setText(response.f().getDesc());
                            helpView.setText(response.f().getHelp());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    UiHelper.hideProgress();
                }
            }

            @Override
            public void a(c.b_2<OfferDetail> call, Throwable t) {
                UiHelper.hideProgress();
                UiHelper.showToast(t.getMessage());
            }
        });
    }

    private void claimReward(final Context context, String packageName, String device) {
        UiHelper.showProgress(context);
        Appcontroller.getInstance().getApi().submitOffer(AppPrefs.getOfferComplete(), AppPrefs.getUId(), packageName, device).a(new d<StatusResponse>() {
            @Override
            public void a(c.b_2<StatusResponse> responseCall, m<StatusResponse> response) {
                if (response.e()) {
                    UiHelper.hideProgress();
                    try {
                        if (response.f().getFlag().equals("true")) {
                            UiHelper.playSound(R.raw.reward_coin);
                            showDialog(BumperOffer.currentActivity, response.f().getMessage(), "");
                        } else {
                            showDialog(BumperOffer.currentActivity, response.f().getMessage(), "");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    UiHelper.hideProgress();
                }
            }

            @Override
            public void a(c.b_2<StatusResponse> call, Throwable t) {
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

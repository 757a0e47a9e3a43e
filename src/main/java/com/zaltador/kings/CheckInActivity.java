/*
 * Shows the user's daily check-in days in a grid loaded from the server, and lets the user claim a
 * day by watching a rewarded video. Tapping a cell stores that day and opens a confirm dialog.
 * Confirming shows the video if it is loaded. Otherwise it shows a progress dialog, sets
 * waitingForAd and starts a 7 s timer that falls back to an interstitial. The static flags and
 * adResult are shared by the ad listeners, the timer and the dialog. When the video completes, or
 * the interstitial closes, while adResult is "reward", claimReward posts the selected day, then
 * reloads the grid and shows the server's message.
 */
package com.zaltador.kings;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.zaltador.kings.adapter.CheckInAdapter;
import com.zaltador.kings.model.CoinHistoryResponse;
import com.zaltador.kings.model.DailyResult;
import com.zaltador.kings.model.HistoryItem;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckInActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static and replaced on every initRewardAd call, so its listener always refers to the most
     * recently created screen.
     */
    public static com.google.android.gms.ads.reward.RewardedVideoAd rewardAd;
    /**
     * Keys for each row map built in loadCheckIns; keyDay is read back from the tapped row to fill
     * selectedDay.
     */
    public static String keyStatus = "key_status", keyCoin = "key_coin", keyDate = "key_date", keyDay = "key_day", keyId = "key_id";
    public static String keyRemark = "key_remark", keyDateday = "key_dateday", keyDatemonth = "key_datemonth", keyDateOrdinal = "key_date_ordinal";
    /**
     * These are static, so they keep their values when the screen is recreated. waitingForAd is
     * true from a confirmation with no loaded video until an ad is shown. handlerScheduled marks a
     * pending 7 s timer. itemClicked drops further taps until showMessageDialog has run.
     */
    public static Boolean waitingForAd = false, handlerScheduled = false, itemClicked = false;
    /**
     * The value "reward" marks that an ad was shown for a claim; the load, close and completion
     * callbacks act only when it equals "reward".
     */
    static String adResult = "";
    Dialog messageDialog;
    GridView gridView;

    ImageView backButton;
    LinearLayout mainLayout;
    LinearLayout bannerLayout;

    CheckInAdapter adapter;
    InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;

    /**
     * Day value of the last tapped row; sent as the day to claim.
     */
    String selectedDay = "";

    /**
     * The click handler indexes this list by grid position, so it must be the same list the
     * current adapter was built from.
     */
    public ArrayList<HashMap<String, String>> checkInList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);

        UiHelper.showInterstitial();

        // Must run before loadBannerAd, because bannerLayout is assigned inside initViews.
        initViews();

        UiHelper.loadBannerAd(bannerLayout, this, "0");

        gridView = (GridView) findViewById(R.id.gridview);

        // Runs after gridView is assigned, since the response handler sets the adapter on it.
        loadCheckIns();

        // getStatusBarColor and ofArgb need API 21; older devices keep their default status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            int colorFrom = window.getStatusBarColor();
            int colorTo = android.support.v4.content.ContextCompat.getColor(this, R.color.status_bar);
            ObjectAnimator.ofArgb(window, "statusBarColor", colorFrom, colorTo).start();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        // Not cancelable: it is closed only when a video or an interstitial loads, or when the
        // interstitial fails.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Video is Loading...");
        progressDialog.setCancelable(false);
        // Any exception from ad setup is only logged, so the screen still opens and loads the
        // grid.
        try {
            initRewardAd(this);
        }  catch ( NullPointerException ne) {
            ne.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }

        checkInList = new ArrayList< >();

        gridView = (GridView) findViewById(R.id.gridview);

        mainLayout = (LinearLayout) findViewById(R.id.ll_main);

        bannerLayout = (LinearLayout) findViewById(R.id.ll_banner);

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        UiHelper.applyTypeface(mainLayout);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView< ? > parent, View v, int position, long id) {
                // A second tap before the dialog is shown is ignored; showMessageDialog clears the
                // flag after show().
                if (!itemClicked) {
                    itemClicked = true;
                    selectedDay = checkInList.get(position).get(keyDay);
                    showMessageDialog("Watch full video to get reward.", "check");
                }
            }
        });

    }

    //Load Reward Ad
    public void initRewardAd(Context context) {
    // Cleared so that no claim runs for a video until a confirmation sets it again.
    adResult = "";
    rewardAd = MobileAds.getRewardedVideoAdInstance(context);
    rewardAd.setRewardedVideoAdListener(new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            // A video that finishes loading while no one is waiting is not shown; it stays loaded
            // for the next confirmation.
            if (waitingForAd && rewardAd.isLoaded()) {
                rewardAd.show();
                adResult = "reward";
                waitingForAd = false;
                // A screen created while the wait went on (after a rotation) has shown no dialog.
                if (messageDialog != null && messageDialog.isShowing())
                    messageDialog.dismiss();
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }

        @Override
        public void onRewardedVideoAdOpened() {

        }

        @Override
        public void onRewardedVideoAdClosed() {
            // After a claimed video closes, the next one is requested so a later claim can show it
            // at once.
            if (adResult.equals("reward")) {
                loadRewardAd();
            }
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            if (adResult.equals("reward")) {
                loadRewardAd();
            }
        }

        @Override
        public void onRewardedVideoCompleted() {
            // The claim is tied to completion, so a video closed before it ends sends no claim.
            if (adResult.equals("reward")) {
                claimReward();
            }
        }

        @Override
        public void onRewarded(com.google.android.gms.ads.reward.RewardItem rewardItem) {

        }

        @Override
        public void onRewardedVideoStarted() {

        }

        @Override
        public void onRewardedVideoAdLeftApplication() {

        }

    });
    // Preloads at setup so that most confirmations can show the video without waiting.
    loadRewardAd();
}

    private void loadRewardAd() {
        rewardAd.loadAd(AppPrefs.getVideo(), new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    private void loadCheckIns() {

        // Every path below (non-success, success and network failure) hides this progress again.
        UiHelper.showProgress(this);

        retrofit2.Call< CoinHistoryResponse > call = Appcontroller.getInstance().getApi()
                .getCheckInList(AppPrefs.getCheckin(), AppPrefs.getUId());

        call.enqueue(new Callback< CoinHistoryResponse >() {
            @Override
            public void onResponse(retrofit2.Call < CoinHistoryResponse > call, Response < CoinHistoryResponse > response) {
                if (response.isSuccessful()) {

                    UiHelper.hideProgress();
                    // Status is compared as the string "true", not as a boolean.
                    if (response.body().getStatus().equals("true")) {

                        List< HistoryItem > histories = response.body().getData();

                        // A fresh list each time, so a reload after a claim replaces every row
                        // instead of appending to the old ones.
                        checkInList = new ArrayList< >();

                        // One map per HistoryItem in server order, so grid position i maps to data
                        // item i.
                        for (int i = 0; i < histories.size(); i++) {

                            String remark = response.body().getData().get(i).getRemark();
                            String coin = response.body().getData().get(i).getCoin();
                            String date = response.body().getData().get(i).getDate();
                            String day = response.body().getData().get(i).getDay();
                            String id = response.body().getData().get(i).getId();
                            String status = response.body().getData().get(i).getStatus();
                            String dateday = response.body().getData().get(i).getDateday();
                            String datemonth = response.body().getData().get(i).getDatemonth();
                            String date_ordinal = response.body().getData().get(i).getDateOrdinal();

                            HashMap< String, String > map = new HashMap< >();
                            map.put(keyRemark, remark);
                            map.put(keyCoin, coin);
                            map.put(keyDate, date);
                            map.put(keyDay, day);
                            map.put(keyId, id);
                            map.put(keyStatus, status);
                            map.put(keyDateday, dateday);
                            map.put(keyDatemonth, datemonth);
                            map.put(keyDateOrdinal, date_ordinal);

                            checkInList.add(map);
                        }

                        adapter = new CheckInAdapter(CheckInActivity.this, checkInList);
                        gridView.setAdapter(adapter);
                    } else {
                        // The previous adapter, if any, stays on the grid; only the server's
                        // message is shown.
                        UiHelper.showToast(response.body().getMessage());
                    }
                } else {
                    // HTTP errors only hide the progress, with no message to the user.
                    UiHelper.hideProgress();
                }
            }

            @Override
            public void onFailure(retrofit2.Call < CoinHistoryResponse > call, Throwable t) {
                UiHelper.hideProgress();
                UiHelper.showToast(t.getMessage());
            }
        });
    }

    /**
     * Posts the claim for selectedDay. On server status "true" it reloads the grid so the claimed
     * day's status refreshes, and each outcome plays a sound and shows the server's message.
     */
    private void claimReward() {

        UiHelper.showProgress(this);

        retrofit2.Call< DailyResult > call = Appcontroller.getInstance().getApi()
                .claimCheckIn(AppPrefs.getClaimCheckin(), AppPrefs.getUId(), this.selectedDay);

        call.enqueue(new Callback< DailyResult >() {
            @Override
            public void onResponse(retrofit2.Call < DailyResult > call, Response < DailyResult > response) {
                UiHelper.hideProgress();
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("true")) {
                        loadCheckIns();
                        UiHelper.playSound(R.raw.reward_coin);
                        // Action "" makes the dialog's OK button only dismiss it.
                        showMessageDialog(response.body().getMessage(), "");
                    } else {
                        UiHelper.playSound(R.raw.reward_fail);
                        showMessageDialog(response.body().getMessage(), "");
                    }

                } else {
                    UiHelper.hideProgress();
                }
            }

            @Override
            public void onFailure(retrofit2.Call < DailyResult > call, Throwable t) {
                UiHelper.hideProgress();
                UiHelper.showToast(t.getMessage());
            }
        });
    }

    /**
     * Builds a new dialog on every call and stores it in messageDialog, which the ad callbacks
     * later dismiss. With action "check", OK starts the ad flow; with any other action, OK just
     * closes the dialog.
     */
    private void showMessageDialog(String message, String action) {
        messageDialog = new Dialog(CheckInActivity.this);
        messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        messageDialog.setContentView(R.layout.withdrawal_dialogue);
        messageDialog.setCancelable(false);
        messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        messageDialog.setCanceledOnTouchOutside(true);
        TextView tvOK = (TextView) messageDialog.findViewById(R.id.tv_ok);
        TextView tvMessage = (TextView) messageDialog.findViewById(R.id.tv_withdrawalmsg);
        tvMessage.setText(message);
        LinearLayout mainLayout = (LinearLayout) messageDialog.findViewById(R.id.ll_main);
        UiHelper.applyTypeface(mainLayout);

        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MainActivity.playButtonSound();

                if (action.equals("check")) {
                    if (rewardAd.isLoaded()) {
                        // Set before show so that onRewardedVideoCompleted sends the claim.
                        adResult = "reward";
                        if (messageDialog.isShowing()) {
                            messageDialog.dismiss();
                        }
                        rewardAd.show();
                    } else {
                        // Guarded so repeated confirmations do not show the progress dialog again.
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                        // Lets onRewardedVideoAdLoaded show the video as soon as it arrives.
                        waitingForAd = true;
                        // If the user confirms at 0 s and again at 3 s, only one timer exists, and
                        // it fires at 7 s.
                        if (!handlerScheduled) {
                            handlerScheduled = true; // Ensure the Handler is only scheduled once
                            // Fall back to an interstitial if the video is still not shown after 7 seconds
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // If nothing was shown after 7000 ms (7 s), an interstitial is
                                    // loaded instead. Resetting handlerScheduled either way lets a
                                    // later confirmation schedule a new timer.
                                    handlerScheduled = false;
                                    // If a video was shown in the meantime, the load callback has
                                    // already cleared waitingForAd and nothing happens.
                                    if (waitingForAd) {
                                        loadInterstitialAd(CheckInActivity.this);
                                    }
                                }
                            }, 7000);
                        }
                    }
                } else {
                    if (messageDialog.isShowing()) {
                        messageDialog.dismiss();
                    }
                }
            }

        });

        messageDialog.show();
        // Cleared only after show(), which reopens taps on the grid.
        itemClicked = false;
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        }
    }

    /**
     * Fallback for when the video is late. onAdLoaded shows the interstitial only while waitingForAd
     * is true, so it never appears once the video has started. adResult is set so that onAdClosed
     * sends the claim.
     */
    public void loadInterstitialAd(final Context context) {
        // A new interstitial is created on each fallback, replacing the field.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AppPrefs.getAdf());
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (waitingForAd) {
                    waitingForAd = false;

                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    // Dismisses whichever confirm dialog is in messageDialog.
                    if (messageDialog.isShowing())
                        messageDialog.dismiss();

                    interstitialAd.show();
                    adResult = "reward";
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // waitingForAd stays true, so a video that loads later is still shown.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                // Closing the interstitial at any point sends the claim; there is no completion
                // check as there is for the video.
                if (adResult.equals("reward")) {
                    claimReward();
                }
            }
        });

    }
}

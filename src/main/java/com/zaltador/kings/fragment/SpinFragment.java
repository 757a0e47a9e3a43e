/*
 * Runs a prize wheel screen: it asks the server how many spins remain, asks again for each spin's
 * target slot, animates the wheel there and, when it stops, saves the returned balance and opens
 * CongratulationActivity. With no spins left, the play button opens a dialog offering a rewarded
 * video; when the video completes, or a fallback interstitial closes, claimReward asks the server
 * to grant spins. Static fields carry shared state: pendingAction marks an ad shown for spins,
 * waitingForAd marks a user waiting on a load, and player holds the one sound playing. initViews
 * must run before playDialogueSound, because it sets the static context used there.
 */
package com.zaltador.kings.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.zaltador.kings.Activity_Home;
import com.zaltador.kings.Appcontroller;
import com.zaltador.kings.CongratulationActivity;
import com.zaltador.kings.MainActivity;
import com.zaltador.kings.R;
import com.zaltador.kings.model.SpinResponse;
import com.zaltador.kings.model.SpinResultResponse;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

/**
 * Several members are static, so the anonymous listeners and the static playDialogueSound share
 * one set of them.
 */
public class SpinFragment extends Fragment {

    View rootView;
    TextView spinCountText, balanceText;
    LinearLayout mainLayout, bannerLayout, nativeAdLayout;
    ImageView backButton;
    Dialog withdrawalDialog;

    /**
     * onCreateView fills this with twenty entries. The selection listener and randomWheelIndex
     * both depend on its size and order.
     */
    List<LuckyItem> wheelItems = new ArrayList<>();
    InterstitialAd interstitialAd;
    private LuckyWheelView wheelView;
    private int luckyIndex;
    /**
     * showBadLuckDialog creates a new dialog on each call. The ad load callbacks dismiss it, so it
     * must exist by the time waitingForAd is true, and only that dialog's watch button sets
     * waitingForAd to true.
     */
    private Dialog badLuckDialog;
    /**
     * This stays null until loadRewardedAd runs. The watch button treats null as "start loading"
     * rather than "still loading".
     */
    public static RewardedVideoAd rewardedAd;



    /**
     * Its enabled state marks whether a spin is running: requestSpin disables it, the wheel
     * listener enables it again, and the back button checks it.
     */
    public static TextView playButton;
    public static Context context;
    /**
     * Only one sound plays at a time, because every method that starts a sound releases the
     * previous player before creating a new one.
     */
    public static MediaPlayer player;
    /**
     * This is set to "spin" once an ad is shown for spins. The ad close and complete callbacks act
     * only on that value, and loadRewardedAd resets it to empty.
     */
    public static String pendingAction = "";
    public ProgressDialog loadingDialog;


    /**
     * True from a watch tap on an unloaded video until an ad is shown. Whichever ad loads first
     * while this is true clears it and shows itself.
     */
    public static Boolean waitingForAd = false;
    /**
     * Keeps at most one 7000 ms fallback pending at a time.
     */
    public static Boolean adRetryScheduled = false;

    /**
     * Holds the balance returned by the spin request until the wheel stops, so the stored balance
     * changes only at that point.
     */
    String coinResult;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_spin, container, false);
        // This has to come before the calls below. It binds the views that the ad loaders and
        // loadSpinCount write to, and it sets the static context.
        initViews();

        UiHelper.loadBannerAd(bannerLayout, getActivity(), "1");
        UiHelper.loadNativeAd(getActivity(), nativeAdLayout);

        //For spin count
        loadSpinCount();


        wheelView = (LuckyWheelView) rootView.findViewById(R.id.luckyWheel);


        // The selection listener reads these entries back by position, so insertion order matters:
        // twenty entries, "4" to "80" in steps of 4. Field text is what the listener passes on as the
        // "coin" extra.
        LuckyItem item = new LuckyItem();
        item.text = "4";
        item.color = 0xff2faf74;
        wheelItems.add(item);

        LuckyItem item1 = new LuckyItem();
        item1.text = "8";
        item1.color = 0xffcb3d77;
        wheelItems.add(item1);

        LuckyItem item2 = new LuckyItem();
        item2.text = "12";
        item2.color = 0xffffcc80;
        wheelItems.add(item2);

        LuckyItem item3 = new LuckyItem();
        item3.text = "16";
        item3.color = 0xff39a1e8;
        wheelItems.add(item3);

        LuckyItem item4 = new LuckyItem();
        item4.text = "20";
        item4.color = 0xffe65051;
        wheelItems.add(item4);

        LuckyItem item5 = new LuckyItem();
        item5.text = "24";
        item5.color = 0xff0f5bff;
        wheelItems.add(item5);

        LuckyItem item6 = new LuckyItem();
        item6.text = "28";
        item6.color = 0xff20ff58;
        wheelItems.add(item6);

        LuckyItem item7 = new LuckyItem();
        item7.text = "32";
        item7.color = 0xff6bbbbf;
        wheelItems.add(item7);

        LuckyItem item8 = new LuckyItem();
        item8.text = "36";
        item8.color = 0xffdbc987;
        wheelItems.add(item8);

        LuckyItem item9 = new LuckyItem();
        item9.text = "40";
        item9.color = 0xff7a52b2;
        wheelItems.add(item9);

        LuckyItem item10 = new LuckyItem();
        item10.text = "44";
        item10.color = 0xff2faf74;
        wheelItems.add(item10);


        LuckyItem item11 = new LuckyItem();
        item11.text = "48";
        item11.color = 0xffcb3d77;
        wheelItems.add(item11);

        LuckyItem item12 = new LuckyItem();
        item12.text = "52";
        item12.color = 0xffffcc80;
        wheelItems.add(item12);

        LuckyItem item13 = new LuckyItem();
        item13.text = "56";
        item13.color = 0xff39a1e8;
        wheelItems.add(item13);

        LuckyItem item14 = new LuckyItem();
        item14.text = "60";
        item14.color = 0xffe65051;
        wheelItems.add(item14);

        LuckyItem item15 = new LuckyItem();
        item15.text = "64";
        item15.color = 0xff0f5bff;
        wheelItems.add(item15);

        LuckyItem item16 = new LuckyItem();
        item16.text = "68";
        item16.color = 0xff20ff58;
        wheelItems.add(item16);

        LuckyItem item17 = new LuckyItem();
        item17.text = "72";
        item17.color = 0xff6bbbbf;
        wheelItems.add(item17);

        LuckyItem item18 = new LuckyItem();
        item18.text = "76";
        item18.color = 0xffdbc987;
        wheelItems.add(item18);

        LuckyItem item19 = new LuckyItem();
        item19.text = "80";
        item19.color = 0xff7a52b2;
        wheelItems.add(item19);


        wheelView.setData(wheelItems);
        wheelView.setRound(10);
        wheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // This stops the spin sound. The wheel only turns after requestSpin has created
                // and started that player, so player is set here.
                player.stop();

                // The balance is saved only now, when the animation ends. balanceText is refreshed
                // later by onResume, when this screen comes back into view.
                AppPrefs.setBalance(coinResult);

                // Clears the in-progress marker that requestSpin set to "1".
                UiHelper.spinStatus = "0";

                Intent congrats = new Intent(getActivity(), CongratulationActivity.class);
                // The lookup subtracts one, so index is treated as starting at 1: index 1 gives
                // "4" and index 20 gives "80".
                congrats.putExtra("coin", wheelItems.get(index - 1).text);
                startActivity(congrats);

                playDialogueSound();
                // This ends the spin, so the back button and a new spin work again.
                playButton.setEnabled(true);

            }
        });

        return rootView;
    }

    private void initViews() {

        // Kept in a static field so that the static playDialogueSound can create players.
        context = getActivity();

        // The dialog is not cancelable, so it stays up until an ad callback dismisses it.
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage("Video is Loading...");
        loadingDialog.setCancelable(false);

        spinCountText = (TextView) rootView.findViewById(R.id.tv_spincount);
        playButton = (TextView) rootView.findViewById(R.id.tv_spinplay);
        balanceText = (TextView) rootView.findViewById(R.id.tv_bal);
        mainLayout = (LinearLayout) rootView.findViewById(R.id.ll_main);
        bannerLayout = (LinearLayout) rootView.findViewById(R.id.ll_banner);
        nativeAdLayout = (LinearLayout) rootView.findViewById(R.id.ll_native);
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        try {

            // This reads the text as inflated, because loadSpinCount runs later in onCreateView
            // and its reply arrives asynchronously. Any exception from loading is printed and
            // ignored, so the screen still opens.
            if (spinCountText.getText().toString().equals("0")) {

                loadRewardedAd(getActivity());

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }


        UiHelper.applyTypeface(mainLayout);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the screen is blocked while the spin animation runs.
                if (playButton.isEnabled()) {
                    getActivity().finish();
                }
            }
        });

        balanceText.setText("" + AppPrefs.getBalance());
        balanceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent payout = new Intent(getActivity(), Activity_Home.class);
                payout.putExtra("PAY", getString(R.string.Payout));
                startActivity(payout);
            }
        });


        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The server holds the spin count. This text only decides between requesting a
                // spin and offering a video, and "0" means none are left.
                if (spinCountText.getText().toString().equals("0")) {
                    playDialogueSound();
                    showBadLuckDialog();

                } else {
                    requestSpin();

                }

            }
        });

    }

    /**
     * Gets the shared rewarded video instance, attaches the listener and starts the first load.
     * pendingAction is reset first, so a close or failure cannot trigger a reload or a claim until
     * an ad is shown for spins again.
     */
    public void loadRewardedAd(Context context) {
        SpinFragment.pendingAction = "";
        rewardedAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // The video is shown only if the user is still waiting. Otherwise it stays loaded,
                // and the next watch tap shows it directly.
                if (waitingForAd && rewardedAd.isLoaded()) {
                    rewardedAd.show();
                    // Marks the shown video as one for spins, so completing it calls claimReward
                    // and closing it starts a new load.
                    SpinFragment.pendingAction = "spin";
                    SpinFragment.waitingForAd = false;
                    if (SpinFragment.this.badLuckDialog.isShowing()) {
                        SpinFragment.this.badLuckDialog.dismiss();
                    }
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Preloads the next video after one shown for spins has closed.
                if (pendingAction.equals("spin")) {
                    requestRewardAd();
                } else {
                    return;
                }
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // A failed load is retried only after an ad has been shown for spins. Before that,
                // the watch button's interstitial fallback covers the failure.
                if (pendingAction.equals("spin")) {
                    requestRewardAd();
                } else {
                    return;
                }
            }

            @Override
            public void onRewardedVideoCompleted() {
                // The reward is granted on completion. Closing the video only reloads, so closing
                // early claims nothing.
                if (pendingAction.equals("spin")) {
                    claimReward();
                } else {
                    return;
                }
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }
        });
        requestRewardAd();
    }

    private void requestRewardAd() {
        // The ad unit id comes from AppPrefs, and each call starts a new load on the shared
        // instance.
        rewardedAd.loadAd(AppPrefs.getVideo(), new AdRequest.Builder().build());
    }

    private int randomWheelIndex() {
        int min = 0;
        int max = wheelItems.size();
        // With 20 items, nextInt(19) yields 0 to 18.
        return new Random().nextInt(max - 1) + min;

    }

    private int randomSpinCount() {
        int min = 15;
        // Yields a value from 15 to 24.
        return new Random().nextInt(10) + min;

    }


    /**
     * Asks the server to grant spins for a watched ad. With flag "true" it shows the new spin
     * count and balance, saves the balance and plays the reward sound. With any other flag it
     * plays the fail sound. Both cases show the server's message in a dialog.
     */
    private void claimReward() {
        UiHelper.showProgress(getActivity());

        Appcontroller.getInstance().getApi()
                .claimVideoSpin(AppPrefs.getPlayVideo(), AppPrefs.getUId())
                .enqueue(new Callback<SpinResponse>() {
                    @Override
                    public void onResponse(Call<SpinResponse> call, Response<SpinResponse> response) {

                        // Each branch hides the progress first. On an HTTP error nothing else
                        // happens and no message is shown.
                        if (response.isSuccessful()) {
                            UiHelper.hideProgress();
                            // The flag is compared as the string "true".
                            if (response.body().getFlag().equals("true")) {
                                spinCountText.setText(response.body().getSpin1());
                                balanceText.setText(response.body().getBalance());
                                AppPrefs.setBalance(response.body().getBalance());

                                UiHelper.playSound(R.raw.reward_coin);
                                showWithdrawalDialog(response.body().getMessage());

                            } else {
                                UiHelper.playSound(R.raw.reward_fail);
                                showWithdrawalDialog(response.body().getMessage());

                            }

                        } else {
                            UiHelper.hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<SpinResponse> call, Throwable throwable) {
                        UiHelper.hideProgress();
                        UiHelper.showToast(throwable.getMessage());

                    }
                });

    }

    /**
     * Asks the server to use one spin. The server picks the outcome: position is the slot the
     * wheel stops on, spin is the count left and balance is kept for later. With any flag other
     * than "true", only the progress indicator changes.
     */
    private boolean requestSpin() {

        UiHelper.showProgress(getActivity());
        Appcontroller.getInstance().getApi()
                .spinWheel(AppPrefs.getPlaySpin(), AppPrefs.getUId())
                .enqueue(new Callback<SpinResultResponse>() {
                    @Override
                    public void onResponse(Call<SpinResultResponse> call, Response<SpinResultResponse> response) {

                        if (response.isSuccessful()) {
                            UiHelper.hideProgress();
                            if (response.body().getFlag().equals("true")) {

                                // Started here and stopped in the wheel's selection listener. The
                                // player of the sound before is released first.
                                if (player != null) {
                                    player.release();
                                }
                                player = MediaPlayer.create(getContext(), R.raw.spin_wheel);
                                player.start();

                                // position must be a numeric string, or parseInt throws.
                                wheelView.startLuckyWheelWithTargetIndex(Integer.parseInt(response.body().getPosition()));

                                // Taps made during the animation cannot start another request
                                // until the wheel listener enables the button again.
                                playButton.setEnabled(false);
                                UiHelper.spinStatus = "1";

                                spinCountText.setText(response.body().getSpin());
                                // Saved to AppPrefs only in the wheel's selection listener.
                                coinResult = response.body().getBalance();


                            }

                        } else {
                            UiHelper.hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<SpinResultResponse> call, Throwable throwable) {
                        UiHelper.hideProgress();
                        UiHelper.showToast(throwable.getMessage());

                    }
                });


        return false;
    }


    @Override
    public void onResume() {

        // Shows any balance saved while this screen was out of view, such as the one saved when
        // the wheel stops.
        balanceText.setText("" + AppPrefs.getBalance());

        super.onResume();
    }

    /**
     * Builds a new non-cancelable dialog each time play is tapped with no spins left. Only its two
     * buttons close it, or an ad loading while the user waits.
     */
    private void showBadLuckDialog() {

        badLuckDialog = new Dialog(getContext());
        badLuckDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        badLuckDialog.setContentView(R.layout.badluck_dialogue);
        badLuckDialog.setCancelable(false);
        badLuckDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        badLuckDialog.setCanceledOnTouchOutside(false);

        TextView watchButton = (TextView) badLuckDialog.findViewById(R.id.tv_watch);
        TextView laterButton = (TextView) badLuckDialog.findViewById(R.id.tv_latter);


        LinearLayout linear_main = (LinearLayout) badLuckDialog.findViewById(R.id.ll_main);
        UiHelper.applyTypeface(linear_main);

        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.playButtonSound();

                // There are three cases. With no instance yet, a load starts and a toast is shown.
                // A loaded video is shown at once. A video still loading shows the progress dialog
                // and leaves the rest to the ad callbacks.
                if (rewardedAd != null) {
                    if (rewardedAd.isLoaded()) {
                        // Set before showing, so that the completion callback claims the reward.
                        pendingAction = "spin";
                        if (badLuckDialog.isShowing()) {
                            badLuckDialog.dismiss();
                        }
                        rewardedAd.show();
                    } else {
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }

                        // While this is true, onRewardedVideoAdLoaded or the interstitial's
                        // onAdLoaded shows whichever ad arrives first.
                        SpinFragment.waitingForAd = true;

                        // Fall back to an interstitial if the video is still not loaded
                        if (!adRetryScheduled) {
                            SpinFragment.adRetryScheduled = true;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // Skipped if the rewarded video was shown during the 7000 ms
                                    // wait, since that clears waitingForAd. The flag is reset either
                                    // way, so a later tap schedules a new fallback.
                                    SpinFragment.adRetryScheduled = false;
                                    if (SpinFragment.waitingForAd) {
                                        loadInterstitialAd(getActivity());
                                    }
                                }
                            }, 7000);
                        }
                    }
                } else {
                    try {
                        // This only starts the load. waitingForAd stays false, so the user has to
                        // tap again to see the video.
                        loadRewardedAd(getActivity());

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(getActivity(), "Video are loading....", Toast.LENGTH_SHORT).show();
                }

            }
        });

        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.playButtonSound();

                badLuckDialog.dismiss();
            }
        });


        badLuckDialog.show();

    }


    /**
     * Depends on the static context set in initViews, so call it only after initViews has run.
     * Releasing the old player first keeps one alive at a time, which also cuts off a spin sound
     * that is still playing.
     */
    public static void playDialogueSound() {

        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(context, R.raw.dialogue_sound);
        player.start();
    }

    /**
     * Fetches the remaining spin count once, when the view is created. With flag "true" the count
     * goes into spinCountText, which the play button reads to choose its action. Any other reply
     * leaves the text unchanged.
     */
    private void loadSpinCount() {

        UiHelper.showProgress(getActivity());
        Appcontroller.getInstance().getApi()
                .fetchPendingSpin(AppPrefs.getPendingSpin(), AppPrefs.getUId())
                .enqueue(new Callback<com.zaltador.kings.reward.PendingSpinResponse>() {
                    @Override
                    public void onResponse(Call<com.zaltador.kings.reward.PendingSpinResponse> call, Response<com.zaltador.kings.reward.PendingSpinResponse> response) {

                        if (response.isSuccessful()) {
                            UiHelper.hideProgress();
                            if (response.body().getFlag().equals("true")) {
                                spinCountText.setText(response.body().getSpin());

                            }

                        } else {
                            UiHelper.hideProgress();

                        }

                    }

                    @Override
                    public void onFailure(Call<com.zaltador.kings.reward.PendingSpinResponse> call, Throwable throwable) {

                        UiHelper.hideProgress();
                        UiHelper.showToast(throwable.getMessage());

                    }

                });
    }

    /**
     * Shows the server message from claimReward in a non-cancelable dialog that only its OK button
     * closes. Each call builds a new dialog and overwrites the field.
     */
    private void showWithdrawalDialog(String message) {

        withdrawalDialog = new Dialog(getContext());
        withdrawalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        withdrawalDialog.setContentView(R.layout.withdrawal_dialogue);
        withdrawalDialog.setCancelable(false);
        withdrawalDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        withdrawalDialog.setCanceledOnTouchOutside(false);

        TextView okButton = (TextView) withdrawalDialog.findViewById(R.id.tv_ok);
        TextView messageText = (TextView) withdrawalDialog.findViewById(R.id.tv_withdrawalmsg);

        messageText.setText(message);

        LinearLayout linear_main = (LinearLayout) withdrawalDialog.findViewById(R.id.ll_main);
        UiHelper.applyTypeface(linear_main);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MainActivity.playButtonSound();

                withdrawalDialog.dismiss();
            }
        });


        withdrawalDialog.show();
    }


    /**
     * Fallback used when the rewarded video has not loaded within 7000 ms of a watch tap. If it
     * loads while the user still waits, it closes both dialogs, shows itself and sets
     * pendingAction, so closing it calls claimReward.
     */
    public void loadInterstitialAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        // The unit id is the stored prefix with "1" appended.
        interstitialAd.setAdUnitId(AppPrefs.getAdf() + "1");
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Only the progress dialog closes here. waitingForAd stays true, so a rewarded
                // video that loads later is still shown.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void onAdLoaded() {
                if (SpinFragment.waitingForAd) {
                    SpinFragment.waitingForAd = false;

                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    if (SpinFragment.this.badLuckDialog.isShowing()) {
                        SpinFragment.this.badLuckDialog.dismiss();
                    }
                    interstitialAd.show();
                    SpinFragment.pendingAction = "spin";
                }

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
                if (pendingAction.equals("spin")) {
                    // Closing the interstitial grants the reward; nothing else in this listener
                    // does.
                    claimReward();
                }
            }
        });
    }


}

/*
 * Runs a rewarded video flow. A tap on the video image asks the server whether a video may be
 * watched and shows the server's message in a dialog. On confirmation it loads and shows a Google
 * Mobile Ads rewarded video, and when the video completes it submits the reward and shows the
 * result in the same kind of dialog. The fragment is both the click listener and the rewarded ad's
 * listener, so the steps are linked through the rewardedAd and dialog fields. The status and
 * action strings given to showDialog decide whether Cancel appears and whether OK starts the ad
 * load.
 */
package com.zaltador.kings.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.zaltador.kings.Appcontroller;
import com.zaltador.kings.BumperOffer;
import com.zaltador.kings.MainActivity;
import com.zaltador.kings.R;
import com.zaltador.kings.TelegramActivity;
import com.zaltador.kings.model.SimpleResponse;
import com.zaltador.kings.model.SimpleResult;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;

public class RewardFragment extends Fragment implements View.OnClickListener, com.google.android.gms.ads.reward.RewardedVideoAdListener {
    View rootView;
    private ImageView videoImage, backButton, telegramButton, bumperButton;
    /**
     * Kept as a field so the OK and Cancel listeners can dismiss it; each showDialog call replaces
     * it with a new Dialog.
     */
    Dialog dialog;
    private com.google.android.gms.ads.reward.RewardedVideoAd rewardedAd;
    LinearLayout mainLayout, nativeLayout, bannerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_reward, container, false);

        initViews();
        UiHelper.loadBannerAd(bannerLayout, getActivity(), "1");
        UiHelper.loadNativeAd(getActivity(), nativeLayout);
        UiHelper.applyTypeface(mainLayout);
        return rootView;
    }

    private void initViews() {
        // The listener is attached before any load, so the loaded, failed and completed callbacks
        // reach this fragment once loadAd runs.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        rewardedAd.setRewardedVideoAdListener(this);

        videoImage = rootView.findViewById(R.id.iv_video);
        backButton = rootView.findViewById(R.id.iv_back);
        telegramButton = rootView.findViewById(R.id.iv_telegram);
        bumperButton = rootView.findViewById(R.id.iv_bumper);
        mainLayout = rootView.findViewById(R.id.ll_main);
        nativeLayout = rootView.findViewById(R.id.llnative);
        bannerLayout = rootView.findViewById(R.id.ll_banner);

        videoImage.setOnClickListener(this);
        backButton.setOnClickListener(this);
        telegramButton.setOnClickListener(this);
        bumperButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Video, Telegram and the bumper offer are exclusive branches, while back is checked on its own.
        if (view == videoImage) {
            checkVideoStatus();
        } else if (view == telegramButton) {
            startActivity(new Intent(getActivity(), TelegramActivity.class));
        } else if (view == bumperButton) {
            startActivity(new Intent(getActivity(), BumperOffer.class));
        }

        if (view == backButton) {
            getActivity().finish();
        }
    }

    /**
     * Sends the stored check-video value and the user id to the server. A body whose flag is
     * "true" leads to showDialog("true", message, "CheckVideo"), which shows Cancel and makes OK
     * load the ad; any other flag gives a dialog whose OK only closes it.
     */
    private void checkVideoStatus() {
        UiHelper.showProgress(getActivity());
        retrofit2.Call<SimpleResult> call = Appcontroller.getInstance().getApi().checkVideo(AppPrefs.getCheckVideo(), AppPrefs.getUId());
        call.enqueue(new retrofit2.Callback<SimpleResult>() {
            @Override
            public void onResponse(retrofit2.Call<SimpleResult> call, retrofit2.Response<SimpleResult> response) {
                // An unsuccessful HTTP response only hides the progress, with no dialog or toast.
                if (response.isSuccessful()) {
                    // hideProgress comes before the body is read, so the indicator is hidden even
                    // if a missing body or flag throws and is caught below.
                    try {
                        UiHelper.hideProgress();
                        if (response.body().getFlag().equals("true")) {
                            showDialog("true", response.body().getMessage(), "CheckVideo");
                        } else {
                            showDialog("false", response.body().getMessage(), "CheckVideo");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    UiHelper.hideProgress();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<SimpleResult> call, Throwable t) {
                // A network failure hides the progress and shows the throwable's message as a
                // toast.
                UiHelper.hideProgress();
                UiHelper.showToast(t.getMessage());
            }
        });
    }

    /**
     * status and action are final because the OK listener reads them later, when the user taps.
     */
    private void showDialog(final String status, String responseMessage, final String action) {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.withdrawal_dialogue);
        // With both cancel settings off, the dialog can be closed only through OK or Cancel.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);

        TextView tv = dialog.findViewById(R.id.tv_withdrawalmsg);
        TextView ok = dialog.findViewById(R.id.tv_ok);
        TextView cancel = dialog.findViewById(R.id.tv_cancel);

        // Cancel is only offered when the user may go on to watch a video
        if (action.equals("CheckVideo") && status.equals("true")) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
        }

        tv.setText(responseMessage);
        LinearLayout mainLayout = dialog.findViewById(R.id.ll_main);
        UiHelper.applyTypeface(mainLayout);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.playButtonSound();
                // Only the pair CheckVideo and true starts the ad load; the dialog is dismissed on
                // every OK tap after that check.
                if (action.equals("CheckVideo") && status.equals("true")) {
                    UiHelper.showVideoProgress(getActivity());
                    loadAd();
                }
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.playButtonSound();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void loadAd() {
        // The ad unit id comes from AppPrefs.getVideo(); the outcome arrives in
        // onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
        rewardedAd.loadAd(AppPrefs.getVideo(), new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Nothing is done here; the reward is claimed from onRewardedVideoCompleted instead.
     */
    @Override
    public void onRewarded(com.google.android.gms.ads.reward.RewardItem rewardItem) {

    }

    // Shows the rewarded video as soon as it has loaded
    @Override
    public void onRewardedVideoAdLoaded() {
        UiHelper.hideProgress();
        // The video is shown only if the ad still reports itself loaded.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // On a load failure the progress is hidden and no message is shown.
        UiHelper.hideProgress();
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {
        // The reward is claimed as soon as playback completes, not when the ad is closed.
        submitVideoReward();
    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Sends the stored submit-video value and the user id, plays the reward_coin or reward_fail
     * sound according to the flag, then shows the server's message with action "SubmitVideo", so
     * Cancel is hidden and OK only closes the dialog.
     */
    private void submitVideoReward() {
        UiHelper.showProgress(getActivity());
        retrofit2.Call<SimpleResponse> call = Appcontroller.getInstance().getApi().submitVideo(AppPrefs.getSubmitVideo(), AppPrefs.getUId());
        call.enqueue(new retrofit2.Callback<SimpleResponse>() {
            @Override
            public void onResponse(retrofit2.Call<SimpleResponse> call, retrofit2.Response<SimpleResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        // As in checkVideoStatus, the progress is hidden before the body is read,
                        // so a caught exception does not leave it showing.
                        UiHelper.hideProgress();
                        if (response.body().getFlag().equals("true")) {
                            UiHelper.playSound(R.raw.reward_coin);
                            showDialog("true", response.body().getMessage(), "SubmitVideo");
                        } else {
                            UiHelper.playSound(R.raw.reward_fail);
                            showDialog("true", response.body().getMessage(), "SubmitVideo");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    UiHelper.hideProgress();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<SimpleResponse> call, Throwable t) {
                // A network failure hides the progress and shows the throwable's message as a
                // toast.
                UiHelper.hideProgress();
                UiHelper.showToast(t.getMessage());
            }
        });
    }
}

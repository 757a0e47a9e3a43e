// Stand-in for Google Mobile Ads' RewardedVideoAd: loads at once when its unit id is not empty; show reports opened, started, completed, rewarded, closed.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    /** The app gets its one instance from MobileAds.getRewardedVideoAdInstance. */
    public RewardedVideoAd() {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /** Reports from the main thread, to the listener set by then. */
    public void loadAd(String adUnitId, AdRequest adRequest) {
        final boolean loads = adUnitId != null && !adUnitId.isEmpty();
        mainHandler.post(() -> loaded = loads);
        report(l -> {
            if (loads) {
                l.onRewardedVideoAdLoaded();
            } else {
                l.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A loaded ad is used up; each event reaches the listener set by then, from the main thread. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // No video plays here; the events are posted one after another, whereas the real ad shows
        // a full-screen video and reports as it plays.
        report(RewardedVideoAdListener::onRewardedVideoAdOpened);
        report(RewardedVideoAdListener::onRewardedVideoStarted);
        report(RewardedVideoAdListener::onRewardedVideoCompleted);
        report(l -> l.onRewarded(new RewardItem() {
        }));
        report(RewardedVideoAdListener::onRewardedVideoAdClosed);
    }

    private void report(java.util.function.Consumer<RewardedVideoAdListener> event) {
        mainHandler.post(() -> {
            if (listener != null) {
                event.accept(listener);
            }
        });
    }
}

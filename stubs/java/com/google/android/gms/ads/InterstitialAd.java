// Stand-in for Google Mobile Ads' InterstitialAd: loads at once when its unit id is not empty; show reports opened, then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Reports from the main thread, to the listener set by then. */
    public void loadAd(AdRequest adRequest) {
        final boolean loads = adUnitId != null && !adUnitId.isEmpty();
        mainHandler.post(() -> loaded = loads);
        report(l -> {
            if (loads) {
                l.onAdLoaded();
            } else {
                l.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** A loaded ad is used up; its listener hears opened, then closed, each from the main thread. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // Nothing is displayed here; only the listener events are posted, whereas the real ad
        // opens a full-screen activity.
        report(AdListener::onAdOpened);
        report(AdListener::onAdClosed);
    }

    private void report(java.util.function.Consumer<AdListener> event) {
        mainHandler.post(() -> {
            if (adListener != null) {
                event.accept(adListener);
            }
        });
    }
}

// Stand-in for Google Mobile Ads' UnifiedNativeAd: a native ad with a headline and no other assets.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public class UnifiedNativeAd {

    private final VideoController videoController = new VideoController();

    /** Made by AdLoader when an ad loads. */
    public UnifiedNativeAd() {
    }

    /**
     * Always the same fixed headline here, with every other asset empty or null, unlike a real ad.
     */
    public String getHeadline() {
        return "Test Ad";
    }

    public List<NativeAd.Image> getImages() {
        return Collections.emptyList();
    }

    public String getBody() {
        return null;
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}

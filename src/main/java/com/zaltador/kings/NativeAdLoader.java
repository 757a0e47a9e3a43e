/*
 * Requests one unified native ad and, when it arrives, inflates the ad_unified layout, binds the
 * ad's assets into it and puts it into the LinearLayout passed to load. load builds the request
 * with the ad unit id from AppPrefs, unmuted video options and an ad listener; its loaded callback
 * hands the ad, the new view and the container to populateAdView. The builder sits in a static
 * field that every load call replaces, and the built loader is not kept. populateAdView registers
 * each asset view, fills it, attaches the ad and only then swaps it into the container.
 */
package com.zaltador.kings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zaltador.kings.util.AppPrefs;

import java.util.List;

public class NativeAdLoader {

    public static AdLoader adLoader;
    public static AdLoader.Builder adLoaderBuilder;
    private AdLoader adHolder;
    static AppPrefs sessionHelper;
    /**
     * Each call's ad inflates with the context that call was given.
     */
    public static void load(Context con, LinearLayout nativeAdLayout) {


        // AppPrefs.getAdn() supplies the ad unit id; a new builder is made per call, overwriting
        // the static one.
        adLoaderBuilder = new AdLoader.Builder(con, AppPrefs.getAdn());
        adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {


                // Inflating with a null parent leaves the view detached; it gets layout params
                // only when populateAdView adds it to nativeAdLayout.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(con).inflate(R.layout.ad_unified, null);
                populateAdView(ad, adView, nativeAdLayout);

            }
        });

        // Video ads start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();


        adLoaderBuilder.withNativeAdOptions(adOptions);
        // A failed load does nothing, so the container keeps whatever it showed before.
        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Runs from the loaded callback; the view must come from ad_unified, because every asset
     * lookup and cast below assumes its ids and widget types.
     */
    private static void populateAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView, LinearLayout nativeAdLayout) {
        VideoController videoController = ad.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);

        // Only one media view is registered and shown: the MediaView for video ads, otherwise the
        // ImageView with the first image.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = ad.getImages();

            // With no images the ImageView stays registered and visible but empty.
            if (images != null && images.size() > 0) {
                // Any exception while reading or setting the drawable is printed and the image is
                // left blank.
                try {
                    mainImageView.setImageDrawable(images.get(0).getDrawable());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Asset views are registered with the ad view here, before they are read back and filled
        // below, and before the ad is set at the end.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        ((TextView) adView.getBodyView()).setText(ad.getBody());

        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());


        // Optional assets are hidden when the ad does not provide them
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Missing price, store, rating and advertiser are made INVISIBLE and keep their space,
        // unlike the icon, which collapses with GONE.
        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }

        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(ad);

        // Clearing the container first means a repeated load replaces the earlier ad instead of
        // stacking a second one.
        nativeAdLayout.removeAllViews();

        nativeAdLayout.addView(adView);

    }
}

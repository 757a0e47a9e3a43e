/*
 * Static helpers for dialogs, toasts, network checks, fonts, sounds, date formatting and ad
 * loading. They share static state across calls: a single progress dialog, one interstitial ad,
 * one media player, and flags that record ad and install status. Ad unit ids come from AppPrefs at
 * the moment each ad is built. The daily ad-click limit is kept in AppPrefs and mirrored in
 * adLimitReached, which resetDailyCounterIfNeeded and updateAdLimit recompute.
 */
package com.zaltador.kings.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zaltador.kings.Appcontroller;
import com.zaltador.kings.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UiHelper {
    public static String spinStatus = "0";
    /**
     * showProgress, showVideoProgress and hideProgress all use this one dialog. Showing a new one
     * first dismisses the one already showing.
     */
    public static Dialog progressDialog;
    public static InterstitialAd interstitialAd;
    public static MediaPlayer mediaPlayer;
    /**
     * These flags are boxed Booleans that start as false. Code elsewhere sets and reads them.
     */
    public static Boolean installRewardDue = false;
    public static Boolean storagePermissionBlocked = false;
    /**
     * Only adLimitReached and installPending are volatile. The other flags give no cross-thread
     * visibility guarantee.
     */
    public static volatile Boolean adLimitReached = false;
    public static String offerType = "";
    public static volatile Boolean installPending = false;
    public static String installedPackage = "";
    public static Boolean interstitialFailed = false;

    /**
     * Each call loads the font from assets again and returns a new Typeface object.
     */
    public static Typeface getAppTypeface() {
        return Typeface.createFromAsset(Appcontroller.getOrCreateInstance().getAssets(), "font/grobold.ttf");
    }

    /**
     * The context must be an Activity. Any other Context makes the cast throw ClassCastException,
     * which the Exception catch swallows, so no dialog appears. The dialog cannot be cancelled, so
     * it stays until hideProgress or the next show call.
     */
    public static void showProgress(Context context) {
        try {
            if (((Activity) context).isFinishing()) {
                return;
            }
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            progressDialog = new Dialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.custom_progressbar);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Error error) {
            error.toString();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * This does nothing when no dialog exists or none is showing. The field keeps its old
     * reference after dismissal.
     */
    public static void hideProgress() {
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Error error) {
            error.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The toast uses the context from Appcontroller, so it can be shown without an Activity
     * reference.
     */
    public static void showToast(String msg) {
        Toast.makeText(Appcontroller.getOrCreateInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * This returns true when at least one of mobile or Wi-Fi is connected or connecting. If
     * neither is available, the result is false straight away. For example, with Wi-Fi available
     * but not connected and no mobile network, the else branch runs and both checks give false, so
     * the result is false. A null activity returns false with no alert.
     */
    public static boolean checkNetwork(Activity activity, boolean showAlert) {
        boolean network = false;
        if (activity != null) {
            ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                boolean mobileA = false, wifiA = false;
                mobileA = (mobile != null) ? mobile.isAvailable() : false;
                boolean wifiUnavailable = (wifi != null) ? !wifi.isAvailable() : true;
                if (wifiUnavailable && !mobileA) {
                    mobileA = false;
                    wifiA = false;
                } else {
                    mobileA = (mobile != null) ? mobile.isConnectedOrConnecting() : false;
                    wifiA = (wifi != null) ? wifi.isConnectedOrConnecting() : false;
                }
                if (mobileA || wifiA) {
                    network = true;
                }
            }
            // The alert is shown only when the network is missing and the caller asked for it.
            if (!network && showAlert) {
                if (activity instanceof Activity) {
                    showAlert(activity, activity.getString(R.string.app_name), activity.getString(R.string.nointernetavailable));
                }
            }
        }
        return network;
    }

    /**
     * The ad unit id comes from AppPrefs.getAdn(). When the ad loads, the container's children are
     * replaced by the inflated ad view. A failed load calls an empty callback, so the container
     * keeps whatever it already held.
     */
    public static void loadNativeAd(Activity activity, LinearLayout frameLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, AppPrefs.getAdn());
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The date string is compared for inequality, not ordering, so any change (including the clock
     * moving back) zeroes the click count and clears adLimitReached. The stored date is updated
     * first, so a second call on the same day does nothing.
     */
    public static void resetDailyCounterIfNeeded() {
        String newDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (!newDate.equals(AppPrefs.getDate())) {
            AppPrefs.setDate(newDate);
            AppPrefs.setCClick(0);
            adLimitReached = false;
        }
    }

    /**
     * This recomputes the flag from the stored values on every call. A maximum of 0 makes the
     * limit reached even with no clicks.
     */
    public static void updateAdLimit() {
        if (AppPrefs.getCClick() >= AppPrefs.getMaxAdClick()) {
            adLimitReached = true;
        } else {
            adLimitReached = false;
        }
    }

    /**
     * Each asset view is looked up by id in the ad_unified layout, and every id must exist there
     * or the later getter calls throw NullPointerException. An optional asset that is null is
     * hidden: INVISIBLE keeps its space, GONE removes it. setNativeAd runs last, after every view
     * is bound and filled.
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.GONE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.GONE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * "0" selects AppPrefs.getAdb() and "1" selects getAdbBu(). Any other value leaves the unit id
     * unset. The view must be a LinearLayout.
     */
    public static void loadBannerAd(final View view, Context context, String adMode) {
        // Each call removes the container's children before adding a new banner, so repeated calls
        // do not stack banners. The container is made visible when the ad loads and hidden when it
        // fails.
        String adUnitId = "";
        if (adMode.equals("0")) {
            adUnitId = AppPrefs.getAdb();
        } else if (adMode.equals("1")) {
            adUnitId = AppPrefs.getAdbBu();
        }
        AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(adUnitId);
        LinearLayout layout = (LinearLayout) view;
        layout.removeAllViews();
        layout.addView(mAdView);
        // addTestDevice marks requests from the listed device as test requests.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        if (mAdView.getAdSize() != null || mAdView.getAdUnitId() != null) {
            mAdView.loadAd(adRequest);
        }
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                ((LinearLayout) view).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(int code) {
                ((LinearLayout) view).setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
    }

    /**
     * If the last load failed, a fresh load starts first. That new ad is not loaded yet, so
     * nothing is shown on this call. An ad that is ready is shown and the next one starts loading
     * at once. If no ad is ready, the call returns without showing anything.
     */
    public static void showInterstitial() {
        try {
            if (interstitialFailed) {
                interstitialFailed = false;
                loadInterstitial();
            }
            if (interstitialAd == null) {
                loadInterstitial();
            }
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                loadInterstitial();
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each call replaces the shared interstitial, dropping any ad already loaded. The failure
     * callback sets interstitialFailed, which the next showInterstitial call reads to start a
     * reload.
     */
    public static void loadInterstitial() {
        try {
            interstitialAd = new InterstitialAd(Appcontroller.getOrCreateInstance());
            String adUnitId = AppPrefs.getAdf();
            interstitialAd.setAdUnitId(adUnitId);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int code) {
                    interstitialFailed = true;
                    super.onAdFailedToLoad(code);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdLoaded() {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The search goes depth-first through nested ViewGroups. EditText and Button are subclasses of
     * TextView, so the first test alone covers them. Each nested call loads the font from assets
     * again.
     */
    public static void applyTypeface(ViewGroup viewGroup) {
        Typeface typeface = Typeface.createFromAsset(Appcontroller.getOrCreateInstance().getAssets(), "font/grobold.ttf");
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof TextView || view instanceof EditText || view instanceof Button) {
                ((TextView) view).setTypeface(typeface);
            } else if (view instanceof ViewGroup) {
                applyTypeface((ViewGroup) view);
            }
        }
    }

    public static void playSound(final int rawResourceId) {
        try {
            // MediaPlayer.create returns null if the resource cannot be prepared. The following
            // start() then throws the NullPointerException caught below. The player of the sound
            // before is released first.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(Appcontroller.getOrCreateInstance().getApplicationContext(), rawResourceId);
            mediaPlayer.start();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This works like showProgress but uses the video layout and applies the app font to its
     * llRoot view. It has no finishing check and no catch, so exceptions reach the caller.
     */
    public static void showVideoProgress(Context context) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.custom_progressbarvideo);
        LinearLayout llRoot = (LinearLayout) progressDialog.findViewById(R.id.llRoot);
        applyTypeface(llRoot);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * The flags value 0 hides the keyboard for the window that owns the given view.
     */
    public static void hideKeyboard(View view, Activity context) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * millis must be epoch milliseconds as a decimal string. Anything else makes
     * Long.parseLong throw NumberFormatException. The output uses the device's default time zone.
     */
    public static String formatDate(String millis, String pattern) {
        // A new formatter is built for each call. A pattern that is not valid makes the
        // SimpleDateFormat constructor throw IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(millis));
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * The dialog cannot be cancelled by back or outside taps. Only the "ok" button closes it, and
     * pressing that button does nothing else.
     */
    public static void showAlert(Activity activity, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message).setCancelable(false).setTitle(title).setPositiveButton("ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
}

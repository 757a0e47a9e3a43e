/*
 * Each ad test first calls a helper before startApp has run, then again after, and uses waitFor to
 * wait for the result that comes later. Banners pick their unit by mode and hide their layout when
 * there is no unit. Native ads replace the layout's first child and hide some asset views. The
 * interstitial helper flags a failure, then shows and replaces a loaded ad.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zaltador.kings.util.UiHelper;
import org.junit.Test;
import org.robolectric.Robolectric;

/** UiHelper's ad helpers and NativeAdLoader, called as the screens call them, before and after the app has read its ad units. */
public class AdHelpersTest extends VideoTestBase {
    @Test
    public void bannersTakeTheirUnitByModeAndHideWhenTheyFail() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout early = new LinearLayout(screen);
        // Before startApp no ad unit has been read, so the layout is expected to be hidden as
        // GONE.
        UiHelper.loadBannerAd(early, screen, "0");
        waitFor(() -> true);
        assertEquals(View.GONE, early.getVisibility());

        startApp();
        // Modes "0" and "1" pick different units. Mode "2" is expected to give an empty unit id
        // and a hidden parent.
        assertEquals("local-banner", banner(screen, "0").getAdUnitId());
        assertEquals("local-blockbanner", banner(screen, "1").getAdUnitId());
        assertEquals("", banner(screen, "2").getAdUnitId());
        assertEquals(View.GONE, ((View) banner(screen, "2").getParent()).getVisibility());
        assertEquals(View.VISIBLE, ((View) banner(screen, "0").getParent()).getVisibility());
    }

    @Test
    public void aNativeAdFillsItsLayoutOnceTheUnitIsKnown() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(screen);
        View placeholder = new View(screen);
        layout.addView(placeholder);
        // Before startApp the call must leave the layout untouched, so the placeholder stays in
        // place.
        UiHelper.loadNativeAd(screen, layout);
        waitFor(() -> true);
        assertSame(placeholder, layout.getChildAt(0));

        startApp();
        UiHelper.loadNativeAd(screen, layout);
        // The ad view replaces the placeholder, leaving one child. INVISIBLE views keep their
        // space and GONE views collapse, so the expected visibilities pin down how each asset view
        // is hidden.
        waitFor(() -> layout.getChildAt(0) instanceof UnifiedNativeAdView);
        UnifiedNativeAdView ad = (UnifiedNativeAdView) layout.getChildAt(0);
        assertEquals(1, layout.getChildCount());
        assertEquals("Test Ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals(View.INVISIBLE, ad.getBodyView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getCallToActionView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        assertEquals(View.GONE, ad.getPriceView().getVisibility());
    }

    @Test
    public void theInterstitialShowsWhenLoadedAndLoadsTheNext() {
        UiHelper.showInterstitial();
        // Before startApp the request is expected to fail and set interstitialFailed.
        waitFor(() -> UiHelper.interstitialFailed);

        startApp();
        UiHelper.showInterstitial();
        // A new request after startApp clears the failure flag.
        assertFalse(UiHelper.interstitialFailed);
        InterstitialAd first = UiHelper.interstitialAd;
        waitFor(first::isLoaded);
        // Showing a loaded ad uses it up. A new instance replaces interstitialAd and is expected
        // to load in turn.
        UiHelper.showInterstitial();
        assertFalse(first.isLoaded());
        assertNotSame(first, UiHelper.interstitialAd);
        waitFor(UiHelper.interstitialAd::isLoaded);
    }

    @Test
    public void nativeAdLoaderFillsTheLayoutGivenAsACallerWould() {
        startApp();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(screen);
        layout.addView(new View(screen));
        // NativeAdLoader lays the ad out differently from UiHelper: the media view is gone, the
        // image is shown, and the price and store views stay invisible.
        NativeAdLoader.load(screen, layout);
        waitFor(() -> layout.getChildAt(0) instanceof UnifiedNativeAdView);
        UnifiedNativeAdView ad = (UnifiedNativeAdView) layout.getChildAt(0);
        assertEquals(1, layout.getChildCount());
        assertEquals("Test Ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_media).getVisibility());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_image).getVisibility());
        assertEquals(View.INVISIBLE, ad.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, ad.getStoreView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
    }

    /**
     * Uses a fresh layout for each call so that the mode's AdView is child 0. The cast relies on
     * the helper having added it there.
     */
    private static AdView banner(Activity screen, String mode) {
        LinearLayout layout = new LinearLayout(screen);
        UiHelper.loadBannerAd(layout, screen, mode);
        waitFor(() -> true);
        return (AdView) layout.getChildAt(0);
    }
}

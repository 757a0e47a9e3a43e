/*
 * Tests the video list screen against the server's paged videos. The first page holds 20 videos
 * with a hidden native ad row before every three. Dragging to the end loads pages until page 4 and
 * 45 videos, a tap opens the full-screen player, and with no network an alert shows. shown reads
 * the activity's adapter and videos list directly and skips ad-type positions; expectedVideos
 * builds "Video 1" up to "Video n" to compare with them.
 */
package com.zaltador.kings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zaltador.kings.adapter.VideoListAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WatchVideoActivityTest extends VideoTestBase {
    /**
     * Must match the view type VideoListAdapter gives ad rows; shown indexes activity.videos by
     * adapter position, so ad positions hold entries in that list too.
     */
    private static final int AD = 1;

    @Test
    public void theFirstPageShowsTwentyVideosWithAnAdRowBeforeEveryThree() {
        startApp();
        WatchVideoActivity activity = openVideoList();
        RecyclerView rows = activity.findViewById(R.id.gv_list);
        LinearLayout ad = rows.getChildAt(0).findViewById(R.id.native_ad_container);
        waitFor(() -> ad.getChildCount() > 0);
        assertTrue(ad.getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals("the hidden ad row takes no room", 0, rows.getChildAt(0).getHeight());
        assertEquals(expectedVideos(20), shown(activity));
        // 20 videos in groups of three need 7 ad rows, one before each group, so 20 + 7 = 27.
        assertEquals(27, rows.getAdapter().getItemCount());
        LinearLayout banner = activity.findViewById(R.id.banner1);
        // The banner's AdView uses the block-banner unit id from the server's data.
        assertEquals("local-blockbanner", ((AdView) banner.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void draggingToTheEndLoadsTheNextPagesAndEveryVideoShows() {
        startApp();
        WatchVideoActivity activity = openVideoList();
        RecyclerView rows = activity.findViewById(R.id.gv_list);
        // A one-element array lets the anonymous observer keep a running count, starting at the
        // first page's item count.
        int[] told = {rows.getAdapter().getItemCount()};
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                assertEquals("each page is told as inserted at the end", told[0], start);
                told[0] += count;
            }
        });
        // At most 60 drags, stopping as soon as page 4 has loaded.
        for (int drags = 0; drags < 60 && activity.page < 4; drags++) {
            drag(rows);
            waitFor(() -> true);
        }
        waitFor(() -> shown(activity).size() == 45);
        assertEquals(expectedVideos(45), shown(activity));
        assertEquals(4, activity.page);
        // Equal counts mean every row added after the first page was announced through
        // onItemRangeInserted, since any other kind of change would leave told behind.
        assertEquals(rows.getAdapter().getItemCount(), told[0]);
        drag(rows);
        // One more drag brings the end of the list into view, where the last row is the 45th
        // video.
        TextView last = rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.tv_des);
        assertEquals("Video 45", last.getText().toString());
    }

    @Test
    public void aTapOpensTheFullScreenVideoWithItsUrlAndName() {
        Intent video = tapAVideo();
        assertEquals(FullscreenActivity.class.getName(), video.getComponent().getClassName());
        String name = video.getStringExtra("filename");
        assertTrue(name.matches("Video [0-9]+"));
        // The number after the six-character "Video " prefix names the file: "Video 12" gives the
        // server's base URL followed by media/12.mp4.
        assertEquals(server.baseUrl() + "media/" + name.substring(6) + ".mp4", video.getStringExtra("url"));
    }

    @Test
    public void offlineTheListSaysSoAndAsksNothing() {
        startApp();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        WatchVideoActivity activity = Robolectric.buildActivity(WatchVideoActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.nointernetavailable), message.getText().toString());
        RecyclerView rows = activity.findViewById(R.id.gv_list);
        // No adapter is set when nothing could be fetched, and no toast is shown either.
        assertEquals(null, rows.getAdapter());
        assertEquals(null, ShadowToast.getLatestToast());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The descriptions of the videos in the rows the adapter shows as videos, in order. */
    private static List<String> shown(WatchVideoActivity activity) {
        VideoListAdapter adapter = activity.adapter;
        List<String> names = new ArrayList<>();
        for (int p = 0; p < adapter.getItemCount(); p++) {
            if (adapter.getItemViewType(p) != AD) {
                names.add(activity.videos.get(p).getTextDescription());
            }
        }
        return names;
    }

    private static List<String> expectedVideos(int count) {
        List<String> names = new ArrayList<>();
        for (int n = 1; n <= count; n++) {
            names.add("Video " + n);
        }
        return names;
    }
}

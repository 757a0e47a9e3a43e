/*
 * Lists videos in a vertical RecyclerView, twenty per page, and loads the next page when a user
 * drag reaches the end of the list. onCreate loads a banner, animates the status bar colour and
 * binds views, then fetches page 1 through loadVideos if the network check passes. loadVideos
 * builds videos with a blank VideoItem at every fourth index and, for page 1, creates the adapter;
 * loadNextPage appends to that same list and notifies the adapter of the added range. isScrolling
 * and page are shared between the scroll listener and the callbacks: a drag arms isScrolling, and
 * reaching the end disarms it and advances page.
 */
package com.zaltador.kings;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zaltador.kings.adapter.VideoListAdapter;
import com.zaltador.kings.model.VideoItem;
import com.zaltador.kings.model.VideoListResponse;

import java.util.ArrayList;

public class WatchVideoActivity extends AppCompatActivity implements View.OnClickListener {

    public static String KEY_ID = "key_id";
    public static String KEY_CATEGORY_ID = "key_category_id";
    public static String KEY_VIDEO_URL = "key_video_url";
    public static String KEY_IMAGE_URL = "key_image_url";
    public static String KEY_TEXT_DESCRIPTION = "key_text_description";
    LinearLayout watchVideoLayout;
    RecyclerView videoList;
    LinearLayoutManager layoutManager;
    LinearLayout actionBarLayout;
    ImageView backButton;
    VideoListAdapter adapter;
    ArrayList<VideoItem> videos;
    /**
     * Set by a finger drag and cleared when a next-page request fires, so each drag triggers at
     * most one request.
     */
    Boolean isScrolling = false;
    /**
     * 1-based page number sent to the server. It is incremented before each next-page request and
     * decremented again when that request fails, so the next drag asks for the same page.
     */
    int page = 1;
    View rootView;
    LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.fragment_watch_video);

        LinearLayout bannerLayout = findViewById(R.id.banner1);

        com.zaltador.kings.util.UiHelper.loadBannerAd(bannerLayout, getApplicationContext(), "1");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int colorFrom = getWindow().getStatusBarColor();
            int colorTo = ContextCompat.getColor(this, R.color.status_bar);
            ObjectAnimator.ofArgb(getWindow(), "statusBarColor", colorFrom, colorTo).start();
        }

        initViews();
        com.zaltador.kings.util.UiHelper.applyTypeface(watchVideoLayout);

        if (com.zaltador.kings.util.UiHelper.checkNetwork(this, true)) {
            loadVideos(page);
        }

        videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // AbsListView's TOUCH_SCROLL constant has the same value, 1, as RecyclerView's
                // dragging state, so this matches a finger drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: 27 items with the first visible at 20 and 7 on screen gives 20 + 7 =
                // 27, so page 2 is requested.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();

                // Request the next page once the user has scrolled to the end
                if (isScrolling && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                    isScrolling = false;
                    page++;
                    loadNextPage(page);
                }
            }
        });
    }

    private void initViews() {
        videoList = (RecyclerView) findViewById(R.id.gv_list);
        watchVideoLayout = (LinearLayout) findViewById(R.id.ll_watchvideo);
        actionBarLayout = (LinearLayout) findViewById(R.id.ll_actionbar);
        backButton = (ImageView) findViewById(R.id.iv_back);

        backButton.setOnClickListener(this);

        actionBarLayout.setVisibility(View.VISIBLE);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    /**
     * Shows progress, then on success replaces videos with the new page; with null or empty data
     * nothing is shown and no adapter is created.
     */
    private void loadVideos(final int pageNumber) {
        com.zaltador.kings.util.UiHelper.showProgress(this);
        // Page number and page size are sent as strings; the size is fixed at 20.
        Appcontroller.getInstance().getApi().getVideos(String.valueOf(pageNumber), "20").enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                // A non-2xx response only hides the progress.
                if (response.isSuccessful()) {
                    com.zaltador.kings.util.UiHelper.hideProgress();
                    VideoListResponse videoListResponse = response.body();
                    if (videoListResponse.isSuccess()) {
                        ArrayList<VideoItem> videoItems = videoListResponse.getData();
                        if (videoItems != null && videoItems.size() > 0) {
                            videos = new ArrayList<>();
                            videos.addAll(videoItems);
                            // Insert a placeholder item at every fourth position
                            int dataLength = videoItems.size();
                            int totalLength = dataLength + (dataLength / 4);
                            for (int i = 0; i < totalLength; i++) {
                                if (i % 4 == 0) {
                                    videos.add(i, new VideoItem());
                                }
                            }

                            // Only page 1 creates the adapter over videos and attaches the layout
                            // manager.
                            if (pageNumber == 1) {
                                adapter = new VideoListAdapter(WatchVideoActivity.this, videos);
                                videoList.setLayoutManager(layoutManager);
                                videoList.setAdapter(adapter);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    com.zaltador.kings.util.UiHelper.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {
                com.zaltador.kings.util.UiHelper.hideProgress();
                com.zaltador.kings.util.UiHelper.showToast(t.getMessage());
            }
        });
    }


    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        }
    }

    /**
     * Appends to videos without showing progress; a non-2xx response leaves page advanced, while
     * onFailure steps it back.
     */
    public void loadNextPage(final int pageNumber) {
        Appcontroller.getInstance().getApi().getVideos(String.valueOf(pageNumber), "20").enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                if (response.isSuccessful()) {
                    com.zaltador.kings.util.UiHelper.hideProgress();
                    VideoListResponse videoListResponse = response.body();
                    // Item count before the merge, used as the start of the inserted range.
                    int curPos = adapter.getItemCount();
                    if (videoListResponse.isSuccess()) {
                        ArrayList<VideoItem> videoItems = videoListResponse.getData();
                        // Any exception while merging the page is printed and swallowed; entries
                        // added before it stay in the list, and the adapter is told of them.
                        try {
                            // Placeholders keep going at global multiples of 4 while the loop
                            // bound grows with each insert. Example: 27 entries plus 20 records
                            // makes 47, then inserts at 28, 32, ..., 52 give seven placeholders
                            // and 54 entries.
                            int dataSize = videos.size();
                            videos.addAll(videoItems);
                            for (int i = dataSize; i < videos.size(); i++) {
                                if (i % 4 == 0) {
                                    videos.add(i, new VideoItem());
                                }
                            }
                            adapter.notifyItemRangeInserted(curPos, videos.size() - curPos);
                        } catch (Exception e) {
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable t) {
                page--;
            }
        });
    }
}

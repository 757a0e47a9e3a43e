/*
 * Lists videos in a RecyclerView, with an ad row at every position divisible by four and a
 * thumbnail-and-title row elsewhere. Item rows read the VideoItem at the same index as the adapter
 * position, so ad indices in the list are skipped rather than shifted. Tapping a row's main layout
 * opens the fullscreen player, passing the video URL and description as extras. A tap on the whole
 * row is forwarded to the listener field only when it is non-null.
 */
package com.zaltador.kings.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltador.kings.Appcontroller;
import com.zaltador.kings.FullscreenActivity;
import com.zaltador.kings.R;
import com.zaltador.kings.WatchVideoActivity;
import com.zaltador.kings.model.VideoItem;
import com.zaltador.kings.util.UiHelper;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {
    ArrayList<VideoItem> videos;
    private RedeemHistoryAdapter.OnRedeemItemClickListener listener;
    Activity activity;
    WatchVideoActivity watchActivity;
    private static final int TYPE_AD = 1;
    private static final int TYPE_ITEM = 2;


    public VideoListAdapter(Activity activity, ArrayList<VideoItem> videos) {
        this.activity = activity;
        // A null or empty list leaves videos null; getItemCount then reports 0, so no rows are
        // created or bound.
        if(videos!=null && videos.size()>0) {
            this.videos = videos;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_to_load_nativead, parent, false);
            return new NativeAdViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_list, parent, false);
            return new VideoItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == TYPE_AD) {
            final NativeAdViewHolder adViewHolder = (NativeAdViewHolder) holder;
            // An ad is requested on every bind, with no check for existing content. The container
            // is made visible first so a holder recycled from position 0 is reset, and then only
            // position 0 is collapsed.
            adViewHolder.adContainer.setVisibility(View.VISIBLE);
            UiHelper.loadNativeAd(activity, adViewHolder.adContainer);
            if (position == 0) {
                adViewHolder.adContainer.setVisibility(View.GONE);
            }
        } else if (viewType == TYPE_ITEM) {
            VideoItemViewHolder itemViewHolder = (VideoItemViewHolder) holder;
            // The position indexes the list directly, e.g. position 5 reads videos.get(5), while
            // index 4 is an ad slot whose entry is never read.
            final VideoItem item = videos.get(position);
            Appcontroller.imageLoader.displayImage(item.getImageUrl(),itemViewHolder.thumbnail);
            itemViewHolder.titleText.setText(item.getTextDescription());

            itemViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, FullscreenActivity.class);
                    intent.putExtra("url", item.getVideoUrl());
                    intent.putExtra("filename",item.getTextDescription());
                    // With CLEAR_TOP, if the fullscreen activity is already in the task, the
                    // activities above it are closed and that instance receives this intent
                    // instead of a new one on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // the list is left unset when the constructor got no videos
        return videos == null ? 0 : videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // E.g. positions 0, 4 and 8 become ad rows and 1–3 and 5–7 become video rows.
        if (position % 4 == 0) {
            return TYPE_AD;
        }
        return TYPE_ITEM;
    }

    public class VideoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout mainLayout;
        private TextView titleText;
        private ImageView thumbnail;

        VideoItemViewHolder(View itemView) {
            super(itemView);
            // This whole-row listener only forwards to the listener field; opening the player is
            // handled by the mainLayout listener set during binding.
            itemView.setOnClickListener(this);
            thumbnail = (ImageView) itemView.findViewById(R.id.iv_image);
            titleText = (TextView) itemView.findViewById(R.id.tv_des);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.ll_MainLayout);
            // Applies the app typeface to the text inside the row layout.
            UiHelper.applyTypeface(mainLayout);

        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout adSlotTop;
        private LinearLayout adSlotBottom;
        LinearLayout adContainer;

        NativeAdViewHolder(View itemView) {
            super(itemView);
            // This container is the one onBindViewHolder passes to the ad loader and shows or
            // hides by position.
            adContainer = (LinearLayout)itemView. findViewById(R.id.native_ad_container);
        }
    }


    private class PlaceholderAdViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderAdViewHolder(View view) {
            super(view);
            placeholderLayout = (LinearLayout) view.findViewById(R.id.fl_adplaceholder);
        }

        LinearLayout placeholderLayout;
    }
}

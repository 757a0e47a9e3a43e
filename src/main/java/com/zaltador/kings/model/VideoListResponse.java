/*
 * success maps to a primitive boolean, so a missing key reads as false; data is typed as a
 * concrete ArrayList of VideoItem.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * A page of videos.
 */
public class VideoListResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private ArrayList<VideoItem> data;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<VideoItem> getData() {
        return data;
    }
}

/*
 * Gson model of three strings, image_url, text_description and video_url, mapped to camel-case
 * fields.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;

/**
 * A video with its image.
 */
public class VideoItem {
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("text_description")
    private String textDescription;
    @SerializedName("video_url")
    private String videoUrl;

    /**
     * Gson fills the fields after this empty constructor, so they stay null until a reply is
     * parsed into the object.
     */
    public VideoItem() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTextDescription() {
        return textDescription;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}

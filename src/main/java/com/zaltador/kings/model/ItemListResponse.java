/*
 * Gson model: a string flag plus NewsItem objects under data, which is null if the key is absent.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The news.
 */
public class ItemListResponse {
    @SerializedName("flag")
    private String flag;
    @SerializedName("data")
    private List<NewsItem> data;

    public String getFlag() {
        return flag;
    }

    public List<NewsItem> getData() {
        return data;
    }
}

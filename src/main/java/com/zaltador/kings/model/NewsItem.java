/*
 * Gson model with the single string field news.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;

/**
 * A piece of news.
 */
public class NewsItem {
    @SerializedName("news")
    private String news;

    public String getNews() {
        return news;
    }
}

/*
 * Gson model: status and message stay strings, and the days arrive as HistoryItem objects under
 * data, null if that key is missing.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The check-in days.
 */
public class CoinHistoryResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<HistoryItem> data;
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public List<HistoryItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}

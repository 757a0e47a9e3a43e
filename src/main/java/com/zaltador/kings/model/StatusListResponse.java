/*
 * Gson model: a string status plus StatusMessage objects under data, null if the key is missing.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The user's help messages.
 */
public class StatusListResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<StatusMessage> data;

    public String getStatus() {
        return status;
    }

    public List<StatusMessage> getData() {
        return data;
    }
}

/*
 * Gson model: a string status plus UserSummary objects under data, null when the reply omits that
 * key.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The user's network.
 */
public class UserDataResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private List<UserSummary> data;

    public String getStatus() {
        return status;
    }

    public List<UserSummary> getData() {
        return data;
    }
}

/*
 * Gson model: string flag and message plus WithdrawalItem objects under data, null when that key
 * is absent.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The user's withdrawals.
 */
public class WithdrawalHistoryResponse {
    @SerializedName("flag")
    private String flag;
    @SerializedName("data")
    private List<WithdrawalItem> data;
    @SerializedName("message")
    private String message;

    public String getFlag() {
        return flag;
    }

    public List<WithdrawalItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}

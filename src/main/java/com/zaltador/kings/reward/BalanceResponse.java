/*
 * Gson model of flag, message and balance strings; distinct from the model package's
 * BalanceResponse, which ApiService names fully qualified.
 */
package com.zaltador.kings.reward;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to the rate reward.
 */
public class BalanceResponse {
    @SerializedName("flag")
    private String flag;
    @SerializedName("message")
    private String message;
    @SerializedName("balance")
    private String balance;

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public String getBalance() {
        return balance;
    }
}

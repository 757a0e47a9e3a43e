/*
 * Gson model keyed on status rather than flag, with balance and message also strings.
 */
package com.zaltador.kings.reward;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to the telegram reward.
 */
public class WalletBalanceResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("balance")
    private String balance;
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getBalance() {
        return balance;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Gson model of one redeem option; coin, amount and status all arrive as strings and must be
 * parsed for any arithmetic.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;

/**
 * A redeem option: its coins, its amount and its wallet ("1" Paytm, "0" PayPal).
 */
public class CoinRecord {
    @SerializedName("status")
    private String status;
    @SerializedName("coin")
    private String coin;
    @SerializedName("amount")
    private String amount;

    /**
     * Gson fills the fields after this empty constructor runs.
     */
    public CoinRecord() {
    }

    public String getStatus() {
        return status;
    }

    public String getCoin() {
        return coin;
    }

    public String getAmount() {
        return amount;
    }
}

/*
 * Gson model whose flag, balance and message stay strings while coin_records becomes a list of
 * CoinRecord objects.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The wallet: balance, a message and the redeem options.
 */
public class BalanceListResponse {
    @SerializedName("flag")
    private String flag;
    @SerializedName("balance")
    private String balance;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply lacks coin_records, so callers must check before iterating.
     */
    @SerializedName("coin_records")
    private List<CoinRecord> coinRecords;

    public String getFlag() {
        return flag;
    }

    public String getBalance() {
        return balance;
    }

    public String getMessage() {
        return message;
    }

    public List<CoinRecord> getCoinRecords() {
        return coinRecords;
    }
}

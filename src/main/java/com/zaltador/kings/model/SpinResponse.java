/*
 * Gson model of four string fields read through getters.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;

/**
 * Spins earned by a rewarded video.
 */
public class SpinResponse {
    @SerializedName("flag")
    private String flag;
    /**
     * The JSON key spin_1 maps to spin1; the count stays a string until the caller parses it.
     */
    @SerializedName("spin_1")
    private String spin1;
    @SerializedName("balance")
    private String balance;
    @SerializedName("message")
    private String message;

    public String getFlag() {
        return flag;
    }

    public String getSpin1() {
        return spin1;
    }

    public String getBalance() {
        return balance;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Gson model whose flag, position, spin and balance are all strings.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;

/**
 * A spin: the wheel position drawn, the spins left and the new balance.
 */
public class SpinResultResponse {
    @SerializedName("flag")
    private String flag;
    /**
     * position arrives as a string, so selecting a wheel slot needs a parse, which throws on a
     * non-numeric value.
     */
    @SerializedName("position")
    private String position;
    @SerializedName("spin")
    private String spin;
    @SerializedName("balance")
    private String balance;

    public String getFlag() {
        return flag;
    }

    public String getPosition() {
        return position;
    }

    public String getSpin() {
        return spin;
    }

    public String getBalance() {
        return balance;
    }
}

/*
 * Gson model with string flag and spin; the spin count must be parsed before use.
 */
package com.zaltador.kings.reward;

import com.google.gson.annotations.SerializedName;

/**
 * The spins left today.
 */
public class PendingSpinResponse {
    @SerializedName("flag")
    private String flag;
    @SerializedName("spin")
    private String spin;

    public String getFlag() {
        return flag;
    }

    public String getSpin() {
        return spin;
    }
}

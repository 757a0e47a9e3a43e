/*
 * Gson model with string flag and message, structurally identical to SimpleResponse yet not
 * interchangeable with it.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a check for an open video reward.
 */
public class SimpleResult {
    @SerializedName("flag")
    private String flag;
    @SerializedName("message")
    private String message;

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Gson model carrying status and message as strings, read through getters; a missing key leaves
 * null.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a question sent for help.
 */
public class FlagMessageResult {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Gson model of one message; status is a string, so telling a reply from a question means
 * comparing it with equals.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;

/**
 * A help message; status "1" is a reply, "0" the user's question.
 */
public class StatusMessage {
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

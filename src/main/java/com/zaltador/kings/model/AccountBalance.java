/*
 * Gson fills each field from the JSON key in its @SerializedName; there are getters only, balance
 * stays a string, and a missing key leaves null.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a watched video: the new balance.
 */
public class AccountBalance {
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

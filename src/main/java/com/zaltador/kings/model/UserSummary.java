/*
 * Gson model of a name and a count; the count comes as a string and needs parsing for any
 * arithmetic.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;

/**
 * A user who joined with the referral code, and how many joined with theirs.
 */
public class UserSummary {
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_count")
    private String userCount;

    public String getUserName() {
        return userName;
    }

    public String getUserCount() {
        return userCount;
    }
}

/*
 * Gson model of the registration reply; flag and message are strings and the account is nested
 * under user_data.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a registration: flag "true" with the new account, otherwise a message.
 */
public class WelcomeResponse {
    @SerializedName("flag")
    private String flag;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply omits user_data, so getUserData() needs a check before use.
     */
    @SerializedName("user_data")
    private UserData userData;

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public UserData getUserData() {
        return userData;
    }

    /**
     * The new account: its id and its own referral code.
     */
    public static class UserData {
        @SerializedName("user_id")
        private String userId;
        /**
         * Keyed referal_reg, spelt as in the login reply's Data class.
         */
        @SerializedName("referal_reg")
        private String referalReg;

        public String getUserId() {
            return userId;
        }

        public String getReferalReg() {
            return referalReg;
        }
    }
}

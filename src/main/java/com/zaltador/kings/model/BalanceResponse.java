/*
 * Gson model of the login reply, with the account nested under data. It shares its simple name
 * with the reward package's BalanceResponse, which is why ApiService names this one fully
 * qualified.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a login: flag "true" with the account, otherwise code "1" (refused, with a message) or
 * "2" (a Google account not registered yet).
 */
public class BalanceResponse {
    @SerializedName("flag")
    private String flag;
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    /**
     * Null whenever the reply has no data object, so getData() must be checked before use.
     */
    @SerializedName("data")
    private Data data;

    public String getFlag() {
        return flag;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * The signed-in account: its own referral code, id and balance.
     */
    public static class Data {
        /**
         * The key is spelt referal_reg and must match the JSON exactly.
         */
        @SerializedName("referal_reg")
        private String referalReg;
        @SerializedName("u_id")
        private String uId;
        @SerializedName("balance")
        private String balance;

        public String getReferalReg() {
            return referalReg;
        }

        public String getUId() {
            return uId;
        }

        public String getBalance() {
            return balance;
        }
    }
}

/*
 * Gson model of one withdrawal; all six fields are strings, so status and wallet_status are
 * matched with equals rather than as numbers.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;

/**
 * A withdrawal: wallet ("1" Paytm, "0" PayPal), amount, address, date and status ("1" pending, "2" paid, "3" failed).
 */
public class WithdrawalItem {
    @SerializedName("wallet_status")
    private String walletStatus;
    @SerializedName("coin")
    private String coin;
    /**
     * email and mobile_no are separate keys; each may be null when the reply omits it.
     */
    @SerializedName("email")
    private String email;
    @SerializedName("mobile_no")
    private String mobileNo;
    @SerializedName("date")
    private String date;
    @SerializedName("status")
    private String status;

    public String getWalletStatus() {
        return walletStatus;
    }

    public String getCoin() {
        return coin;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}

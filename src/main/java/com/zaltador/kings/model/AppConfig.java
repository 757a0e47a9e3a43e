/*
 * Read-only Gson model: each field is filled from the JSON key in its @SerializedName and handed
 * back raw by its getter. Every value is a string, version code, force update and balance
 * included, so callers parse them themselves; a key absent from the reply leaves its field null.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;

/**
 * Home data: texts, version and the user's balance.
 */
public class AppConfig {
    @SerializedName("status")
    private String status;
    @SerializedName("share_msg")
    private String shareMsg;
    /**
     * The rate-us texts come as three separate keys rather than a list, so a fourth would need a
     * new field, key and getter.
     */
    @SerializedName("rate_us_1")
    private String rateUs1;
    @SerializedName("rate_us_2")
    private String rateUs2;
    @SerializedName("rate_us_3")
    private String rateUs3;
    @SerializedName("invite_1")
    private String invite1;
    @SerializedName("invite_2")
    private String invite2;
    @SerializedName("invite_3")
    private String invite3;
    /**
     * The help texts likewise use seven numbered keys, help_1 to help_7, each mapped to its own
     * field.
     */
    @SerializedName("help_1")
    private String help1;
    @SerializedName("help_2")
    private String help2;
    @SerializedName("help_3")
    private String help3;
    @SerializedName("help_4")
    private String help4;
    @SerializedName("help_5")
    private String help5;
    @SerializedName("help_6")
    private String help6;
    @SerializedName("help_7")
    private String help7;
    /**
     * A string, so comparing it with an installed version code needs parsing first; a non-numeric
     * value would make that parse throw.
     */
    @SerializedName("version_code")
    private String versionCode;
    @SerializedName("version_text")
    private String versionText;
    @SerializedName("force_update")
    private String forceUpdate;
    @SerializedName("balance")
    private String balance;

    public String getStatus() {
        return status;
    }

    public String getShareMsg() {
        return shareMsg;
    }

    public String getRateUs1() {
        return rateUs1;
    }

    public String getRateUs2() {
        return rateUs2;
    }

    public String getRateUs3() {
        return rateUs3;
    }

    public String getInvite1() {
        return invite1;
    }

    public String getInvite2() {
        return invite2;
    }

    public String getInvite3() {
        return invite3;
    }

    public String getHelp1() {
        return help1;
    }

    public String getHelp2() {
        return help2;
    }

    public String getHelp3() {
        return help3;
    }

    public String getHelp4() {
        return help4;
    }

    public String getHelp5() {
        return help5;
    }

    public String getHelp6() {
        return help6;
    }

    public String getHelp7() {
        return help7;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionText() {
        return versionText;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getBalance() {
        return balance;
    }
}

/*
 * Gson model whose six fields are all strings; each may be null when the reply omits its key, so
 * the offer fields need checking before display.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;

/**
 * The offer open to the user, or why there is none.
 */
public class OfferDetail {
    @SerializedName("flag")
    private String flag;
    /**
     * code is kept apart from flag; both are strings compared by value.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("offer")
    private String offer;
    @SerializedName("desc")
    private String desc;
    @SerializedName("help")
    private String help;

    public String getFlag() {
        return flag;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getOffer() {
        return offer;
    }

    public String getDesc() {
        return desc;
    }

    public String getHelp() {
        return help;
    }
}

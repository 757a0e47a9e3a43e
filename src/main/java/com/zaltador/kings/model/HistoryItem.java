/*
 * Gson model of one day entry; all nine fields, id and coin included, arrive as strings and are
 * exposed only through getters.
 */
package com.zaltador.kings.model;

import com.google.gson.annotations.SerializedName;

/**
 * A check-in day; status "1" once claimed.
 */
public class HistoryItem {
    @SerializedName("remark")
    private String remark;
    @SerializedName("coin")
    private String coin;
    @SerializedName("date")
    private String date;
    @SerializedName("day")
    private String day;
    @SerializedName("id")
    private String id;
    /**
     * A string, so a check against "1" needs equals rather than a numeric test.
     */
    @SerializedName("status")
    private String status;
    /**
     * dateday, datemonth and date_ordinal come from the reply as independent strings; nothing here
     * derives them from date.
     */
    @SerializedName("dateday")
    private String dateday;
    @SerializedName("datemonth")
    private String datemonth;
    @SerializedName("date_ordinal")
    private String dateOrdinal;

    public String getRemark() {
        return remark;
    }

    public String getCoin() {
        return coin;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getDateday() {
        return dateday;
    }

    public String getDatemonth() {
        return datemonth;
    }

    public String getDateOrdinal() {
        return dateOrdinal;
    }
}

/*
 * Plain holder without @SerializedName; both fields are private and read through getters, with
 * imgResId defaulting to 0.
 */
package com.zaltador.kings.model;

/**
 * A row of the drawer menu: its name and icon.
 */
public class MenuItem {
    private String itemName;
    private int imgResId;

    public String getItemName() {
        return itemName;
    }

    public int getImgResId() {
        return imgResId;
    }
}

/*
 * Gson-mapped main-menu answer that spreads ItemData entries over three JSON arrays,
 * "CenterItems", "BottomItems" and "Items", each into its own list. It has no ResponseModel
 * parent. Each list stays null when its key is missing, independently of the others.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ItemData;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class MenuMainResponse {

    @SerializedName("CenterItems")
    ArrayList<ItemData> centerItemList;

    @SerializedName("BottomItems")
    ArrayList<ItemData> bottomItemList;

    @SerializedName("Items")
    ArrayList<ItemData> menuItemList;

    public ArrayList<ItemData> getCenterItemList() {
        return centerItemList;
    }

    public ArrayList<ItemData> getMenuItemList() {
        return menuItemList;
    }

    public void setCenterItemList(ArrayList<ItemData> centerItemList) {
        this.centerItemList = centerItemList;
    }

    public void setMenuItemList(ArrayList<ItemData> menuItemList) {
        this.menuItemList = menuItemList;
    }

}

/*
 * Gson-mapped tablet menu answer that spreads ItemData entries over five JSON arrays: "Cards",
 * "CenterItems", "Actions", "Items" and the lowercase "topItems". Each array fills its own list,
 * and each list has a getter and setter. There is no ResponseModel parent. Gson matches keys by
 * exact case, so "topItems" would not pick up a "TopItems" key.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ItemData;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TabletMenuMainResponse {
    @SerializedName("Cards")
    ArrayList<ItemData> cardList;

    @SerializedName("CenterItems")
    ArrayList<ItemData> centerItemList;

    /**
     * The field name tabActions differs from its key. Gson goes by "Actions", so renaming the
     * field is harmless, but changing the annotation changes which JSON key fills it.
     */
    @SerializedName("Actions")
    ArrayList<ItemData> tabActions;

    @SerializedName("Items")
    ArrayList<ItemData> menuItemList;

    @SerializedName("topItems")
    ArrayList<ItemData> topItemList;

    public ArrayList<ItemData> getCardList() {
        return cardList;
    }

    public ArrayList<ItemData> getCenterItemList() {
        return centerItemList;
    }

    public ArrayList<ItemData> getMenuItemList() {
        return menuItemList;
    }

    public ArrayList<ItemData> getTabActions() {
        return tabActions;
    }

    public ArrayList<ItemData> getTopItemList() {
        return topItemList;
    }

    public void setCardList(ArrayList<ItemData> cardList) {
        this.cardList = cardList;
    }

    public void setCenterItemList(ArrayList<ItemData> centerItemList) {
        this.centerItemList = centerItemList;
    }

    public void setMenuItemList(ArrayList<ItemData> menuItemList) {
        this.menuItemList = menuItemList;
    }

    public void setTabActions(ArrayList<ItemData> tabActions) {
        this.tabActions = tabActions;
    }

    public void setTopItemList(ArrayList<ItemData> topItemList) {
        this.topItemList = topItemList;
    }
}

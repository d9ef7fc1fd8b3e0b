package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ItemData;

import java.util.ArrayList;

import y4.c_2;

/**
 * Five independent ItemData lists for the tablet menu. Each is null until set and is returned
 * without copying.
 */
public class TabletMenuMainResponse {
    @c_2("Cards")
    ArrayList<ItemData> cardList;

    @c_2("CenterItems")
    ArrayList<ItemData> centerItemList;

    /**
     * The field and its accessors are named tabActions, while the annotation string is "Actions".
     */
    @c_2("Actions")
    ArrayList<ItemData> tabActions;

    @c_2("Items")
    ArrayList<ItemData> menuItemList;

    /**
     * This is the only annotation string here that starts in lowercase. Keep the casing of
     * "topItems" exactly as written.
     */
    @c_2("topItems")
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

package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ItemData;

import java.util.ArrayList;

import y4.c_2;

/**
 * Holds menu lists of ItemData, each null until set. The getters return the stored lists without
 * copying.
 */
public class MenuMainResponse {

    @c_2("CenterItems")
    ArrayList<ItemData> centerItemList;

    @c_2("BottomItems")
    ArrayList<ItemData> bottomItemList;

    @c_2("Items")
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

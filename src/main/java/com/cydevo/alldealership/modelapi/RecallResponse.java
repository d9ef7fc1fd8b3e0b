package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.RecallData;

import java.util.ArrayList;

import y4.c_2;

/**
 * Response holding a list of RecallData. The list is null until set and is returned without
 * copying.
 */
public class RecallResponse {
    @c_2("Items")
    ArrayList<RecallData> itemList;

    public ArrayList<RecallData> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<RecallData> itemList) {
        this.itemList = itemList;
    }
}

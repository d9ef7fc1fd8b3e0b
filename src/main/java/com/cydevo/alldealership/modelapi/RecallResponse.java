/*
 * Gson-mapped answer holding only a list of RecallData from the JSON "Items" array, without a
 * ResponseModel parent.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.RecallData;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RecallResponse {
    @SerializedName("Items")
    ArrayList<RecallData> itemList;

    public ArrayList<RecallData> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<RecallData> itemList) {
        this.itemList = itemList;
    }
}

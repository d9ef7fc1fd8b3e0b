/*
 * Holds the entries of a JSON answer's Items array; Gson leaves itemList null when Items is
 * absent.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ItemData;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GolfBannerDataResponse {

    @SerializedName("Items")
    ArrayList<ItemData> itemList;

    public ArrayList<ItemData> getItemList() {
        return itemList;
    }
}

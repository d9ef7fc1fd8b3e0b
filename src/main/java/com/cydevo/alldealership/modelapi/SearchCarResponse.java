/*
 * Gson-mapped search answer whose lowercase "inventory" array becomes a list of SearchCarData, on
 * top of the ResponseModel fields.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.model.SearchCarData;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SearchCarResponse extends ResponseModel {

    @SerializedName("inventory")
    ArrayList<SearchCarData> inventoryList;


    public ArrayList<SearchCarData> getInventoryList() {
        return inventoryList;
    }

    public void setInventoryList(ArrayList<SearchCarData> inventoryList) {
        this.inventoryList = inventoryList;
    }

    /**
     * Prints only the inventory list, relying on each SearchCarData's own toString. Inherited
     * fields are left out, and a missing list prints as null.
     */
    @Override
    public String toString() {
        return "SearchCarResponse{" +
                "inventoryList=" + inventoryList +
                '}';
    }
}

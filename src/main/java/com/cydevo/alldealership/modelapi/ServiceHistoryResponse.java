/*
 * Gson-mapped answer holding a list of ServiceHistoryData from the JSON "Items" array, with no
 * ResponseModel parent.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ServiceHistoryData;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ServiceHistoryResponse {

  @SerializedName("Items")
  ArrayList<ServiceHistoryData> itemList;

  public ArrayList<ServiceHistoryData> getItemList() {
    return itemList;
  }

  public void setItemList(ArrayList<ServiceHistoryData> itemList) {
    this.itemList = itemList;
  }
}

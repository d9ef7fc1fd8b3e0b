/*
 * Gson-mapped answer that adds a list of EvListData, read from the JSON "Items" array, to what
 * ResponseModel declares. The list is null if the key is missing.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.EvListData;
import com.cydevo.alldealership.model.ResponseModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class EvListResponse extends ResponseModel {

  @SerializedName("Items")
  ArrayList<EvListData> evList;

  public ArrayList<EvListData> getEvList() {
    return evList;
  }

  public void setEvList(ArrayList<EvListData> evList) {
    this.evList = evList;
  }
}

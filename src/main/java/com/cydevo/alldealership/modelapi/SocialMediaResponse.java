/*
 * Gson-mapped answer holding a list of SocialMediaData from the JSON "Items" array, with no
 * ResponseModel parent.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.SocialMediaData;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SocialMediaResponse {

  @SerializedName("Items")
  ArrayList<SocialMediaData> itemList;

  public ArrayList<SocialMediaData> getItemList() {
    return itemList;
  }

  public void setItemList(ArrayList<SocialMediaData> itemList) {
    this.itemList = itemList;
  }
}

/*
 * Gson-mapped inbox answer in which the "Items" array and the "Popups" array both become lists of
 * ItemData, kept apart in two fields.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ItemData;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class InboxResponse {
  @SerializedName("Items")
  ArrayList<ItemData> inboxItemList;

  @SerializedName("Popups")
  ArrayList<ItemData> popupItemList;

  /**
   * The getter and setter are named InboxList while the field is inboxItemList; only the
   * SerializedName key matters to Gson.
   */
  public ArrayList<ItemData> getInboxList() {
    return inboxItemList;
  }

  public ArrayList<ItemData> getPopupItemList() {
    return popupItemList;
  }

  public void setInboxList(ArrayList<ItemData> inboxItemList) {
    this.inboxItemList = inboxItemList;
  }

  public void setPopupItemList(ArrayList<ItemData> popupItemList) {
    this.popupItemList = popupItemList;
  }
}

/*
 * Gson-mapped answer with four separate JSON arrays, "Hole", "Items", "Path" and "Pin", each
 * deserialized into its own list of the same HolesBelmarData type. There is no ResponseModel
 * parent, so there are no inherited fields. An array absent from the JSON leaves its own list null
 * while the others still fill.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.HolesBelmarData;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class HolesBelmarResponse {

  /**
   * All four lists share one element type, so any field a given array's entries lack stays at its
   * default in each HolesBelmarData.
   */
  @SerializedName("Hole")
  ArrayList<HolesBelmarData> hole;

  @SerializedName("Items")
  ArrayList<HolesBelmarData> items;

  @SerializedName("Path")
  ArrayList<HolesBelmarData> path;

  @SerializedName("Pin")
  ArrayList<HolesBelmarData> pin;

  public ArrayList<HolesBelmarData> getHole() {
    return hole;
  }

  public ArrayList<HolesBelmarData> getItems() {
    return items;
  }

  public ArrayList<HolesBelmarData> getPath() {
    return path;
  }

  public ArrayList<HolesBelmarData> getPin() {
    return pin;
  }

  public void setHole(ArrayList<HolesBelmarData> hole) {
    this.hole = hole;
  }

  public void setItems(ArrayList<HolesBelmarData> items) {
    this.items = items;
  }

  public void setPath(ArrayList<HolesBelmarData> path) {
    this.path = path;
  }

  public void setPin(ArrayList<HolesBelmarData> pin) {
    this.pin = pin;
  }
}

package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.HolesBelmarData;

import java.util.ArrayList;

import y4.c_2;

/**
 * Four independent lists of the same HolesBelmarData type. Each is null until set, and the getters
 * return the stored lists without copying.
 */
public class HolesBelmarResponse {

  @c_2("Hole")
  ArrayList<HolesBelmarData> hole;

  @c_2("Items")
  ArrayList<HolesBelmarData> items;

  @c_2("Path")
  ArrayList<HolesBelmarData> path;

  @c_2("Pin")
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

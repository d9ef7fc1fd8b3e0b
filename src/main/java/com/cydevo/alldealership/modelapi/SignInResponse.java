/*
 * Gson-mapped sign-in answer extending ResponseModel with a list of CarDetailsData read from the
 * JSON "Items" array.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ResponseModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SignInResponse extends ResponseModel {

  @SerializedName("Items")
  ArrayList<CarDetailsData> carList;

  public ArrayList<CarDetailsData> getCarList() {
    return carList;
  }

  public void setCarList(ArrayList<CarDetailsData> carList) {
    this.carList = carList;
  }
}

/*
 * Gson-mapped answer that adds to ResponseModel a list of CarDetailsData read from "Items", the
 * same element type and key that SignInResponse uses.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ResponseModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse extends ResponseModel {

    @SerializedName("Items")
    ArrayList<CarDetailsData> carList;

    public ArrayList<CarDetailsData> getCarList() {
        return carList;
    }

    public void setCarList(ArrayList<CarDetailsData> carList) {
        this.carList = carList;
    }

}

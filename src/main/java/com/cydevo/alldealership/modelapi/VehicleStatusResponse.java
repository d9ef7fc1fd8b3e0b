/*
 * Gson-mapped answer extending ResponseModel with a list of VehicleStatusData read from the JSON
 * "Items" array.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.model.VehicleStatusData;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class VehicleStatusResponse extends ResponseModel{

    /**
     * Gson leaves this list null, not empty, when the answer carries no "Items" key.
     */
    @SerializedName("Items")
    ArrayList<VehicleStatusData> vehicleStatusList;

    public ArrayList<VehicleStatusData> getVehicleStatusList() {
        return vehicleStatusList;
    }

    public void setVehicleStatusList(ArrayList<VehicleStatusData> vehicleStatusList) {
        this.vehicleStatusList = vehicleStatusList;
    }
}

/*
 * Gson-mapped answer extending ResponseModel with one list of MakesData taken from the JSON
 * "Items" array. The list is null rather than empty when that key is absent.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.MakesData;
import com.cydevo.alldealership.model.ResponseModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class MakeModelResponse extends ResponseModel{

    @SerializedName("Items")
    ArrayList<MakesData> makesDataList;

    public ArrayList<MakesData> getMakesDataList() {
        return makesDataList;
    }

    public void setMakesDataList(ArrayList<MakesData> makesDataList) {
        this.makesDataList = makesDataList;
    }
}

/*
 * Holds one titled group with a sort order and a list of ModelData entries from the JSON key
 * Details. Gson parses it, and it can be passed as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same order: title, sortOrder, then the list, which is rebuilt through
 * ModelData.CREATOR.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class MakesData implements Parcelable {

    @SerializedName("Title")
    private String title;

    /**
     * sortOrder is only stored. Nothing in this class orders groups or lists by it.
     */
    @SerializedName("SortOrder")
    private int sortOrder;

    @SerializedName("Details")
    private ArrayList<ModelData> modelList;

    public String getTitle() {
        return title;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public ArrayList<ModelData> getModelList() {
        return modelList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setModelList(ArrayList<ModelData> modelList) {
        this.modelList = modelList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.sortOrder);
        // A null modelList is written as length -1 and read back as null, not as an empty list.
        dest.writeTypedList(this.modelList);
    }

    protected MakesData(Parcel in) {
        this.title = in.readString();
        this.sortOrder = in.readInt();
        this.modelList = in.createTypedArrayList(ModelData.CREATOR);
    }

    public static final Creator<MakesData> CREATOR = new Creator<MakesData>() {
        @Override
        public MakesData createFromParcel(Parcel source) {
            return new MakesData(source);
        }

        @Override
        public MakesData[] newArray(int size) {
            return new MakesData[size];
        }
    };
}

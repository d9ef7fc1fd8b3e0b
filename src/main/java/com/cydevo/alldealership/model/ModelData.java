/*
 * Holds one entry with a title, detail text and a sort order, which Gson fills and a parcel can
 * carry. MakesData rebuilds its Details list from these through CREATOR.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelData implements Parcelable {

    @SerializedName("Title")
    private String title;

    @SerializedName("DetailText")
    private String detailText;

    /**
     * A missing SortOrder key reads as 0, and this class does no sorting.
     */
    @SerializedName("SortOrder")
    private int sortOrder;

    public String getTitle() {
        return title;
    }

    public String getDetailText() {
        return detailText;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as title, detailText, sortOrder, the exact order the Parcel constructor reads
        // them back.
        dest.writeString(this.title);
        dest.writeString(this.detailText);
        dest.writeInt(this.sortOrder);
    }

    protected ModelData(Parcel in) {
        this.title = in.readString();
        this.detailText = in.readString();
        this.sortOrder = in.readInt();
    }

    public static final Creator<ModelData> CREATOR = new Creator<ModelData>() {
        @Override
        public ModelData createFromParcel(Parcel source) {
            return new ModelData(source);
        }

        @Override
        public ModelData[] newArray(int size) {
            return new ModelData[size];
        }
    };
}

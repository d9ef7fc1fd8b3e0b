/*
 * Maps three JSON keys onto text fields through Gson and carries them across components as a
 * Parcel, with writeToParcel and the Parcel constructor sharing the order title, icon type,
 * details.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A recall entry with a title, an icon type and a details text, passed between components as a
 * Parcel. Its only constructor takes a Parcel.
 */
public class RecallData implements Parcelable {

    @SerializedName("Title")
    private String title;

    @SerializedName("ShowIconType")
    private String showIconType;

    @SerializedName("Details")
    private String details;

    /**
     * Protected, so code outside this package and its subclasses obtains instances through
     * CREATOR; the three reads must follow the same sequence as the writes in writeToParcel.
     */
    protected RecallData(Parcel in) {
        title = in.readString();
        showIconType = in.readString();
        details = in.readString();
    }

    public String getDetails() {
        return details;
    }

    public String getShowIconType() {
        return showIconType;
    }

    public String getTitle() {
        return title;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setShowIconType(String showIconType) {
        this.showIconType = showIconType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecallData> CREATOR = new Creator<RecallData>() {
        @Override
        public RecallData createFromParcel(Parcel parcel) {
            return new RecallData(parcel);
        }

        @Override
        public RecallData[] newArray(int i) {
            return new RecallData[i];
        }
    };

    /**
     * The order here must stay title, showIconType, details to match the constructor above, since
     * a Parcel keeps values by position only and a swap would put the details text into the title.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.showIconType);
        parcel.writeString(this.details);
    }
}

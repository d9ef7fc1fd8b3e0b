/*
 * Holds one titled group of service history entries, read from JSON by Gson through the
 * @SerializedName keys, and lets the group and its nested Details list be flattened into an
 * Android Parcel and rebuilt. The outer writeToParcel writes title, then showIconType, then the
 * list, and each Details writes its three strings. The Parcel constructors read back in that same
 * order, and the outer one rebuilds each element through Details.CREATOR. Adding, removing or
 * reordering a field means changing the write side and the read side together.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ServiceHistoryData implements Parcelable {
    @SerializedName("Title")
    private String title;

    @SerializedName("ShowIconType")
    private String showIconType;

    @SerializedName("Details")
    private ArrayList<Details> detailsList;

    /**
     * Reads must mirror writeToParcel exactly, because Parcel values carry no field names;
     * swapping the first two readString calls would put the icon type into title.
     */
    protected ServiceHistoryData(Parcel in) {
        title = in.readString();
        showIconType = in.readString();
        // A null list written by writeTypedList comes back as null, not as an empty list, so
        // callers of getDetailsList must allow for null.
        detailsList = in.createTypedArrayList(Details.CREATOR);
    }

    public static final Creator<ServiceHistoryData> CREATOR = new Creator<ServiceHistoryData>() {
        @Override
        public ServiceHistoryData createFromParcel(Parcel in) {
            return new ServiceHistoryData(in);
        }

        @Override
        public ServiceHistoryData[] newArray(int size) {
            return new ServiceHistoryData[size];
        }
    };

    public ArrayList<Details> getDetailsList() {
        return detailsList;
    }

    public String getShowIconType() {
        return showIconType;
    }

    public String getTitle() {
        return title;
    }

    public void setDetailsList(ArrayList<Details> detailsList) {
        this.detailsList = detailsList;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(title);
        dest.writeString(showIconType);
        // Each element is flattened by its own Details.writeToParcel.
        dest.writeTypedList(detailsList);
    }

    public static class Details implements  Parcelable{

        @SerializedName("Title")
        private String title;
        @SerializedName("DetailText")
        private String detailText;
        @SerializedName("Type")
        private String type;

        /**
         * Reads title, detailText and type in the order Details.writeToParcel writes them.
         */
        protected Details(Parcel in) {
            title = in.readString();
            detailText = in.readString();
            type = in.readString();
        }

        public static final Creator<Details> CREATOR = new Creator<Details>() {
            @Override
            public Details createFromParcel(Parcel in) {
                return new Details(in);
            }

            @Override
            public Details[] newArray(int size) {
                return new Details[size];
            }
        };

        public String getDetailText() {
            return detailText;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setDetailText(String detailText) {
            this.detailText = detailText;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(title);
            dest.writeString(detailText);
            dest.writeString(type);

        }
    }
}

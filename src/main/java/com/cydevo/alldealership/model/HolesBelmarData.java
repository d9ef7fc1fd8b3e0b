/*
 * One type serves both as a container and as a map point. Its Hole, Pin, Items and Path lists hold
 * further HolesBelmarData, while id, lat, lon, title and icon describe a single point, so Gson can
 * parse a nested JSON tree into instances of this one class. Parcelable support walks that tree
 * recursively, rebuilding each child list with this class's own CREATOR. Fields missing from a
 * given JSON object stay at their defaults: null for the lists and coordinates, and 0 for id.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class HolesBelmarData implements Parcelable {


    /**
     * Builds a single point with no child lists. All four lists stay null, and writeTypedList and
     * createTypedArrayList carry that null through a parcel unchanged.
     */
    public HolesBelmarData(int id, Double lon, Double lat, String title, String icon) {
        this.id = id;
        this.lon = lon;
        this.lat = lat;
        this.title = title;
        this.icon = icon;
    }

    @SerializedName("Hole")
    ArrayList<HolesBelmarData> hole;

    @SerializedName("Pin")
    ArrayList<HolesBelmarData> pin;

    /**
     * A plain int rather than Integer, so a missing ID becomes 0 and cannot be told apart from a
     * real ID of 0.
     */
    @SerializedName("ID")
    private int id;

    /**
     * Boxed, unlike id, so Gson leaves it null when a JSON object has no lat key.
     */
    @SerializedName("lat")
    private Double lat;

    @SerializedName("lon")
    private Double lon;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    public ArrayList<HolesBelmarData> getHole() {
        return hole;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public ArrayList<HolesBelmarData> getItems() {
        return items;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public ArrayList<HolesBelmarData> getPath() {
        return path;
    }

    public ArrayList<HolesBelmarData> getPin() {
        return pin;
    }

    public String getTitle() {
        return title;
    }

    public void setHole(ArrayList<HolesBelmarData> hole) {
        this.hole = hole;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItems(ArrayList<HolesBelmarData> items) {
        this.items = items;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setPath(ArrayList<HolesBelmarData> path) {
        this.path = path;
    }

    public void setPin(ArrayList<HolesBelmarData> pin) {
        this.pin = pin;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Also passed to createTypedArrayList in the Parcel constructor, so nested lists at any depth
     * are rebuilt by this same creator.
     */
    public static final Parcelable.Creator<HolesBelmarData> CREATOR = new Creator<HolesBelmarData>() {
        @Override
        public HolesBelmarData createFromParcel(Parcel source) {
            return new HolesBelmarData(source);
        }

        @Override
        public HolesBelmarData[] newArray(int size) {
            return new HolesBelmarData[size];
        }
    };

    /**
     * Write order must match the Parcel constructor's read order exactly. lat and lon are written
     * as values, so a container without coordinates keeps them null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(hole);
        dest.writeTypedList(pin);
        dest.writeInt(id);
        dest.writeValue(lat);
        dest.writeValue(lon);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeTypedList(items);
        dest.writeTypedList(path);
    }



    protected HolesBelmarData(Parcel in) {
        // Each child entry is read by this constructor again, so a tree nested several levels deep
        // produces an equally deep chain of nested calls.
        this.hole = in.createTypedArrayList(CREATOR);
        this.pin = in.createTypedArrayList(CREATOR);
        this.id = in.readInt();
        // The cast holds because the matching write was a Double or null. Passing Double's class
        // loader lets readValue resolve the boxed type.
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.lon = (Double) in.readValue(Double.class.getClassLoader());
        this.title = in.readString();
        this.icon = in.readString();
        this.items = in.createTypedArrayList(CREATOR);
        this.path = in.createTypedArrayList(CREATOR);
    }



    /**
     * Declared after the constructor but still written and read last in the parcel. Gson fills
     * these from the Items and Path keys.
     */
    @SerializedName("Items")
    ArrayList<HolesBelmarData> items;
    @SerializedName("Path")
    ArrayList<HolesBelmarData> path;


}

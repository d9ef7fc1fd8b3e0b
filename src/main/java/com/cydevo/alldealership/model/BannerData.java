/*
 * Holds one banner entry decoded by Gson and passed between components as a Parcelable. Only image
 * and id are renamed, from the JSON keys "pic" and "_id"; target, sequence and type use their own
 * field names as keys. The parcel order is id, image, type, target, sequence, which differs from
 * the declaration order, and both parcel methods must keep it.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BannerData implements Parcelable {

    /**
     * Has no SerializedName, so Gson matches the JSON key "target" by the field name; renaming the
     * field changes the key it reads.
     */
    private String target;
    private String sequence;

    @SerializedName("pic")
    private String image;

    @SerializedName("_id")
    private String id;

    private String type;


    public BannerData() {

    }

    /**
     * Reads back in the order writeToParcel writes: id, image, type, target, sequence.
     */
    protected BannerData(Parcel in) {
        this.id = in.readString();
        this.image = in.readString();
        this.type = in.readString();
        this.target = in.readString();
        this.sequence = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild banners from a parcel.
     */
    public static final Parcelable.Creator<BannerData> CREATOR = new Parcelable.Creator<BannerData>() {
        @Override
        public BannerData createFromParcel(Parcel in) {
            return new BannerData(in);
        }

        @Override
        public BannerData[] newArray(int size) {
            return new BannerData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay in step with the reads in the parcel constructor.
        dest.writeString(id);
        dest.writeString(image);
        dest.writeString(type);
        dest.writeString(target);
        dest.writeString(sequence);
    }
}

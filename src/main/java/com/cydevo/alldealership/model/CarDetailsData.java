/*
 * Holds one vehicle record with owner and program details as fourteen strings, decoded by Gson
 * from capitalized JSON keys such as "Name", "VIN" and "Token", and passed between components as a
 * Parcelable. writeToParcel writes the strings in declaration order, and the parcel constructor at
 * the end of the class reads them back in that same order. Any new field must be added at the same
 * position in both. Year and MilesPerTank are kept as strings, so arithmetic on them needs parsing
 * first.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CarDetailsData implements Parcelable {

    @SerializedName("Name")
    private String name;

    @SerializedName("VIN")
    private String vin;

    @SerializedName("Photo")
    private String photo;

    @SerializedName("Make")
    private String make;

    @SerializedName("Model")
    private String model;

    @SerializedName("Year")
    private String year;

    @SerializedName("MilesPerTank")
    private String milesPerTank;

    @SerializedName("Email")
    private String email;

    @SerializedName("Phone")
    private String phone;

    @SerializedName("CustomerName")
    private String customerName;

    @SerializedName("CustomerID")
    private String customerID;

    @SerializedName("ProgramName")
    private String programName;

    @SerializedName("DealershipName")
    private String dealershipName;

    @SerializedName("Token")
    private String token;

    /**
     * Gson creates instances through this no-argument constructor; keys absent from the JSON leave
     * fields null.
     */
    public CarDetailsData() {

    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMilesPerTank() {
        return milesPerTank;
    }

    public void setMilesPerTank(String milesPerTank) {
        this.milesPerTank = milesPerTank;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getDealershipName() {
        return dealershipName;
    }

    public void setDealershipName(String dealershipName) {
        this.dealershipName = dealershipName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Android finds this field by the name CREATOR; it calls the protected parcel constructor
     * declared at the end of the class.
     */
    public static final Parcelable.Creator<CarDetailsData> CREATOR = new Parcelable.Creator<CarDetailsData>() {
        @Override
        public CarDetailsData createFromParcel(Parcel in) {
            return new CarDetailsData(in);
        }

        @Override
        public CarDetailsData[] newArray(int size) {
            return new CarDetailsData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, name through token, is the contract with the parcel constructor below.
        dest.writeString(name);
        dest.writeString(vin);
        dest.writeString(photo);
        dest.writeString(make);
        dest.writeString(model);
        dest.writeString(year);
        dest.writeString(milesPerTank);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(customerName);
        dest.writeString(customerID);
        dest.writeString(programName);
        dest.writeString(dealershipName);
        dest.writeString(token);
    }

    /**
     * Must read in writeToParcel's order. Swapping two lines would silently put one string into
     * the other's field, for example email into phone.
     */
    protected CarDetailsData(Parcel in) {
        name = in.readString();
        vin = in.readString();
        photo = in.readString();
        make = in.readString();
        model = in.readString();
        year = in.readString();
        milesPerTank = in.readString();
        email = in.readString();
        phone = in.readString();
        customerName = in.readString();
        customerID = in.readString();
        programName = in.readString();
        dealershipName = in.readString();
        token = in.readString();
    }
}

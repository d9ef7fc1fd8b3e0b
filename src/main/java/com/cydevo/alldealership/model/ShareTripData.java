/*
 * Carries a message, a response and a response type under the JSON keys message, response and
 * responseType, and can be passed between Android components as a Parcel.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShareTripData implements Parcelable {


    @SerializedName("message")
    private String message;
    @SerializedName("response")
    private String response;
    @SerializedName("responseType")
    private String responseType;

    /**
     * Parameters come in the order response, responseType, message, which is not the field
     * declaration order, so callers must pass arguments in this order.
     */
    public ShareTripData(String response, String responseType, String message) {
        this.response = response;
        this.responseType = responseType;
        this.message = message;
    }

    public static final Creator<ShareTripData> CREATOR = new Creator<ShareTripData>() {
        @Override
        public ShareTripData createFromParcel(Parcel in) {
            return new ShareTripData(in);
        }

        @Override
        public ShareTripData[] newArray(int size) {
            return new ShareTripData[size];
        }
    };

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }

    public String getResponseType() {
        return responseType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order is response, responseType, message, matching the Parcel constructor
        // below rather than the field order above; both sides must change together.
        dest.writeString(response);
        dest.writeString(responseType);
        dest.writeString(message);
    }

    protected ShareTripData(Parcel in) {
        response = in.readString();
        responseType = in.readString();
        message = in.readString();
    }

}

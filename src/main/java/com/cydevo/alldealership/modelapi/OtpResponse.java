/*
 * Gson-mapped answer that keeps three raw strings from the JSON keys "responseType", "response"
 * and "message", alongside the fields inherited from ResponseModel.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class OtpResponse extends ResponseModel {

    /**
     * Values are kept as the server's text; nothing here parses or checks them.
     */
    @SerializedName("responseType")
    String responseTypeTxt;

    @SerializedName("response")
    String responseTxt;

    @SerializedName("message")
    String messageTxt;

    public String getMessageTxt() {
        return messageTxt;
    }

    public String getResponseTxt() {
        return responseTxt;
    }

    public String getResponseTypeTxt() {
        return responseTypeTxt;
    }

    public void setMessageTxt(String messageTxt) {
        this.messageTxt = messageTxt;
    }

    public void setResponseTxt(String responseTxt) {
        this.responseTxt = responseTxt;
    }

    public void setResponseTypeTxt(String responseTypeTxt) {
        this.responseTypeTxt = responseTypeTxt;
    }
}

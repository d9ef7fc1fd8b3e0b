package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

/**
 * What every server answer carries: "success" or "failure", the message to show, a header line
 * (the points total) and the kind of failure ("Existing" for a taken e-mail).
 */
public class ResponseModel {

    /**
     * Gson fills these from the capitalised JSON names. A name missing from the answer leaves its
     * field null, so callers must not assume a value.
     */
    @SerializedName("Status")
    private String status;

    @SerializedName("Message")
    private String message;

    @SerializedName("Header")
    private String header;

    @SerializedName("ResponseType")
    private String responsetype;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getHeader() {
        return header;
    }

    public String getResponsetype() {
        return responsetype;
    }
}

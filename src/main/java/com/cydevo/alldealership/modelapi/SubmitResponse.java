/*
 * Answer of three strings that Gson maps from "response", "message" and "Items". Outside Gson,
 * values enter only through the constructor, since the class has no setters.
 */
package com.cydevo.alldealership.modelapi;

import com.google.gson.annotations.SerializedName;

public class SubmitResponse {
    @SerializedName("response")
    private String response;
    @SerializedName("message")
    private String message;
    /**
     * Here "Items" is a single string, so Gson rejects a JSON array under that key instead of
     * filling this field.
     */
    @SerializedName("Items")
    private String items;

    public SubmitResponse(String response, String message, String items) {
        this.response = response;
        this.message = message;
        this.items = items;
    }

    public String getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }

    public String getResponse() {
        return response;
    }
}

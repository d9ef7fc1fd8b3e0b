package com.cydevo.alldealership.modelapi;

import y4.c_2;

/**
 * Values are fixed at construction, since there are no setters and no no-argument constructor.
 * Here "Items" holds a single String, not a list.
 */
public class SubmitResponse {
    @c_2("response")
    private String response;
    @c_2("message")
    private String message;
    @c_2("Items")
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

/*
 * Holds a payment response parsed by Gson: an error code and message, a transaction ID, and the
 * TransactionInfo object read into an ItemData. Only the keys that ItemData declares are kept from
 * that object.
 */
package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

public class MakePaymentModel {

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ItemData getParams() {
        return params;
    }

    public void setParams(ItemData params) {
        this.params = params;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * A missing ErrorCode key leaves 0, so 0 cannot be told apart from an absent code.
     */
    @SerializedName("ErrorCode")
    private int errorCode;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("TransactionInfo")
    private ItemData params;

    @SerializedName("TransactionID")
    private String transactionID;
}

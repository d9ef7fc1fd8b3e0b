package com.cydevo.alldealership.model;

import annotation.ApiField;

/**
 * Result of a payment request: an error code with its message, and the transaction details under
 * TransactionInfo. Those details are decoded into an ItemData, so amount, confirmation number and
 * similar values are read through ItemData getters.
 */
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

    @ApiField("ErrorCode")
    private int errorCode;

    @ApiField("ErrorMessage")
    private String errorMessage;

    @ApiField("TransactionInfo")
    private ItemData params;

    @ApiField("TransactionID")
    private String transactionID;
}

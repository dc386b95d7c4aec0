/*
 * Mirrors the JSON reply to each cart request: a status flag, the cart in data, an optional
 * message, and an error object that is read only through getErrorMessage.
 */
package com.galnevel.cart;

import com.galnevel.network_manager.ErrorResponse;

public class CartResponse {

    private boolean status;
    private Cart data;
    private String message;
    private ErrorResponse error;

    public boolean isStatus() {
        return status;
    }

    public Cart getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return error.getError_message();
    }
}

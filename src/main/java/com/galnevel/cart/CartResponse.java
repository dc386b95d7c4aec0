package com.galnevel.cart;

import com.galnevel.network_manager.ErrorResponse;

/**
 * Reply to the cart and to every request that changes it; data is the cart after the change.
 */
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

/*
 * Gson maps both the order-history and the cancel-order replies into this class: a success flag,
 * an array of orders, a message and an error object.
 */
package com.galnevel.order_history;

import com.galnevel.network_manager.ErrorResponse;

public class OrderResponsePojo {

    private boolean status;
    private Order[] data;
    private String message;
    private ErrorResponse error;

    public boolean isStatus() {
        return status;
    }

    public Order[] getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        // Read on failed replies, where the error object carries the text to show.
        return error.getError_message();
    }
}

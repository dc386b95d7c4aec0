/*
 * Wraps a response: a success flag, an OrderFeedback payload, a message and an error object.
 */
package com.galnevel.home;

import com.galnevel.network_manager.ErrorResponse;

public class OrderFeedbackResponse {

    private boolean status;
    private OrderFeedback data;
    private String message;
    private ErrorResponse error;

    public boolean isStatus() {
        return status;
    }

    public OrderFeedback getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Dereferences error directly, so call it only on a response that carried one.
     */
    public String getErrorMessage() {
        return error.getError_message();
    }

}

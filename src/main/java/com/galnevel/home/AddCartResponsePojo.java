/*
 * Holds an add-to-cart reply made of a status flag, AddCart data, a message and an error object.
 */
package com.galnevel.home;

import com.galnevel.network_manager.ErrorResponse;

public class AddCartResponsePojo {

    private boolean status;
    private AddCart data;
    private String message;
    private ErrorResponse error;

    public boolean isStatus() {
        return status;
    }

    public AddCart getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Dereferences error directly, so call this only when the reply carries an error object.
     */
    public String getErrorMessage() {
        return error.getError_message();
    }
}

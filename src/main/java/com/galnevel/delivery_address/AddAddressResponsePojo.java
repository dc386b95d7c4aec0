/*
 * Gson target for the add-address reply: a status flag, the saved Address in data, and an error
 * object whose message getErrorMessage returns.
 */
package com.galnevel.delivery_address;

import com.galnevel.network_manager.ErrorResponse;

public class AddAddressResponsePojo {

    private boolean status;
    private Address data;
    private ErrorResponse error;

    public boolean isStatus() {
        return status;
    }

    public Address getData() {
        return data;
    }

    public String getErrorMessage() {
        return error.getError_message();
    }
}

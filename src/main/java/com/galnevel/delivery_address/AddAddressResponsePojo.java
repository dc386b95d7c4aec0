package com.galnevel.delivery_address;

import com.galnevel.network_manager.ErrorResponse;

/**
 * Reply to an add request; data holds the new address's id.
 */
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

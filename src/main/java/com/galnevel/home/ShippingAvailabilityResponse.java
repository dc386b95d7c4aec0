package com.galnevel.home;

import com.galnevel.network_manager.ErrorResponse;

public class ShippingAvailabilityResponse {

    private boolean status;
    private ShippingAvailability data;
    private ErrorResponse error;

    public boolean isStatus() {
        return status;
    }

    public ShippingAvailability getData() {
        return data;
    }

    public String getErrorMessage() {
        return error.getError_message();
    }
}

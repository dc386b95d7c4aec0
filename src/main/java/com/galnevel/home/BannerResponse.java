package com.galnevel.home;

import com.galnevel.network_manager.ErrorResponse;

/**
 * Reply to the banners request.
 */
public class BannerResponse {

    private boolean status;
    private Banner[] data;
    private String message;
    private ErrorResponse error;

    public boolean isStatus() {
        return status;
    }

    public Banner[] getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return error.getError_message();
    }
}

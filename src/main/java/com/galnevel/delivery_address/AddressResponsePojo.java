package com.galnevel.delivery_address;

import com.galnevel.network_manager.ErrorResponse;

import java.util.ArrayList;

public class AddressResponsePojo {

    private boolean status;
    private ArrayList<Address> data;
    private String message;
    private ErrorResponse error;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<Address> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return error.getError_message();
    }
}

package com.galnevel.home;

import com.galnevel.network_manager.ErrorResponse;

import java.util.ArrayList;

/**
 * Reply to the categories request.
 */
public class HomeResponse {

    private boolean status;
    private ArrayList<Category> data;
    private String message;
    private ErrorResponse error;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<Category> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return error.getError_message();
    }
}

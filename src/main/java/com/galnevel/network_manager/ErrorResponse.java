package com.galnevel.network_manager;

public class ErrorResponse {
    private String error_message;

    public String getError_message() {
        return error_message;
    }
}

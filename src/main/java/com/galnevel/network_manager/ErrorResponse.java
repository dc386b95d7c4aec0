package com.galnevel.network_manager;

/**
 * The "error" object of a server reply.
 */
public class ErrorResponse {
    private String error_message;

    public String getError_message() {
        return error_message;
    }
}

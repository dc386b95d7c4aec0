package com.galnevel.home;

public class BannerResponse {

    private boolean status;
    private Banner[] data;

    public boolean isStatus() {
        return status;
    }

    public Banner[] getData() {
        return data;
    }
}

package com.galnevel.home;

/**
 * Reply to the banners request.
 */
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

package com.galnevel.delivery_address;

public interface DeleteAddressListener {
    void onSuccessDeleteAddress();
    void onTimeoutDeleteAddress(String errorMsg);
    void onFailedDeleteAddress();
}

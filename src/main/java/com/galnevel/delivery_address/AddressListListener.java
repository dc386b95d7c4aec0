package com.galnevel.delivery_address;

public interface AddressListListener {
    void onSuccessAddressList();
    void onTimeoutAddressList(String errorMsg);
    void onFailedAddressList();
}

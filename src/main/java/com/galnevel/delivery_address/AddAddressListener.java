package com.galnevel.delivery_address;

/**
 * Callbacks for an address add request, dispatched by DeliveryAddressManager.
 */
public interface AddAddressListener {
    void onSuccessAddAddress();
    void onTimeoutAddAddress(String errorMsg);
    void onFailedAddAddress();
}

package com.galnevel.delivery_address;

/**
 * Callbacks for an address delete request, dispatched by DeliveryAddressManager.
 */
public interface DeleteAddressListener {
    void onSuccessDeleteAddress();
    void onTimeoutDeleteAddress(String errorMsg);
    void onFailedDeleteAddress();
}

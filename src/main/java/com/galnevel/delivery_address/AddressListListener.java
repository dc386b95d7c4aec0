package com.galnevel.delivery_address;

/**
 * Callbacks for an address list request, dispatched by DeliveryAddressManager.
 */
public interface AddressListListener {
    void onSuccessAddressList();
    void onTimeoutAddressList(String errorMsg);
    void onFailedAddressList();
}

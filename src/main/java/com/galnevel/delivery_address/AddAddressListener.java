/*
 * Callbacks for the three outcomes of an add-address request: success, failure and timeout.
 */
package com.galnevel.delivery_address;

public interface AddAddressListener {
    void onSuccessAddAddress();
    void onTimeoutAddAddress(String errorMsg);
    void onFailedAddAddress();
}

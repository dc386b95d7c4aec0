/*
 * Callbacks the manager invokes with the outcome of an edit-address request.
 */
package com.galnevel.delivery_address;

interface EditAddressListener {
    void onSuccessEditAddress();
    void onTimeoutEditAddress(String errorMsg);
    void onFailedEditAddress();
}

/*
 * Callbacks for a shipping-availability check: success, failure, or timeout with a message.
 */
package com.galnevel.home;

public interface ShippingAvailabilityListener {
    void onSuccessShippingAvailability();

    void onFailedShippingAvailability();

    void onTimeoutShippingAvailability(String message);
}

/*
 * Callbacks for an order-feedback request: success, failure, or timeout with a message.
 */
package com.galnevel.home;

interface OrderFeedBackListener {
    void onSuccessOrderFeedBack();

    void onFailedOrderFeedBack();

    void onTimeoutOrderFeedBack(String message);
}

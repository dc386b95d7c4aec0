/*
 * Reports how a cancel-order request ended: success, refusal by the server, or network failure
 * with a message.
 */
package com.galnevel.order_history;

interface CancelOrderListener {
    void onSuccessCancelOrder();

    void onFailedCancelOrder();

    void onTimeoutCancelOrder(String errorMessage);
}

/*
 * Receives the outcome of an order-history page request: success, failure, or a timeout with a
 * message.
 */
package com.galnevel.order_history;

interface OrderHistoryListener {
    void onSuccessOrderHistory();

    void onFailedOrderHistory();

    void onTimeoutOrderHistory(String errorMessage);
}

package com.galnevel.order_history;

/**
 * Outcomes of a cancel order request, dispatched by OrderHistoryManager under request id 61.
 */
interface CancelOrderListener {
    void onSuccessCancelOrder();

    void onFailedCancelOrder();

    void onTimeoutCancelOrder(String errorMessage);
}

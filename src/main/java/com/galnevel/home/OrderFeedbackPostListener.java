/*
 * Callbacks reporting an order-feedback post: success, failure, or timeout carrying a message.
 */
package com.galnevel.home;

public interface OrderFeedbackPostListener {

    void onSuccessOrderFeedbackPost();

    void onFailedOrderFeedbackPost();

    void onTimeoutOrderFeedbackPost(String message);

}

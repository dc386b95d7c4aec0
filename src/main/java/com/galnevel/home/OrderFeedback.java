package com.galnevel.home;

/**
 * The order that awaits the user's feedback.
 */
public class OrderFeedback {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}

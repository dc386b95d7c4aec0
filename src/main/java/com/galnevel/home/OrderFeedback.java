package com.galnevel.home;

public class OrderFeedback {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}

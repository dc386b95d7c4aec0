/*
 * Holds four strings for an order-feedback request, all set in the constructor, which takes
 * order_id first, unlike the field order.
 */
package com.galnevel.home;

class OrderFeedbackRequestPojo {

    String overall;
    String delivery;
    String comment;
    String order_id;

    public OrderFeedbackRequestPojo(String order_id, String overall, String delivery, String comment) {
        this.order_id = order_id;
        this.overall = overall;
        this.delivery = delivery;
        this.comment = comment;
    }
}

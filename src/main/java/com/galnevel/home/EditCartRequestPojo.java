/*
 * Carries a cart entry id and a quantity, both as strings, for an edit-cart request.
 */
package com.galnevel.home;

public class EditCartRequestPojo {

    private String cart_id;
    private String quantity;

    public EditCartRequestPojo(String cart_id, String quantity) {
        this.cart_id = cart_id;
        this.quantity = quantity;
    }
}

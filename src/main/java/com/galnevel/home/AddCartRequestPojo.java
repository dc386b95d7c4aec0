/*
 * Holds a product id and a quantity, both as strings, plus an optional JSON option object, for an
 * add-to-cart request.
 */
package com.galnevel.home;

import com.google.gson.JsonObject;

class AddCartRequestPojo {

    private String product_id;

    private String quantity;

    private JsonObject option;

    /**
     * Leaves option null.
     */
    public AddCartRequestPojo(String product_id, String quantity) {
        this.product_id = product_id;
        this.quantity = quantity;
    }

    public AddCartRequestPojo(String product_id, String quantity, JsonObject option) {
        this.product_id = product_id;
        this.quantity = quantity;
        this.option = option;
    }
}

/*
 * Cart as Gson parses it from the data part of a cart reply: product lines, price total rows, the
 * applied coupon and reward, and the available reward points shown on the cart screen.
 */
package com.galnevel.cart;

import com.galnevel.product_details.Product;

import java.util.ArrayList;

public class Cart {
    private ArrayList<Product> products;
    private Total[] totals;
    private String coupon;
    private String reward;
    private String reward_points;

    public ArrayList<Product> getProducts() {
        return products;
    }

    public Total[] getTotals() {
        return totals;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getReward() {
        return reward;
    }

    public String getReward_points() {
        return reward_points;
    }
}

/*
 * Product data parsed by Gson, including the product list and details replies and the products
 * inside an order. Every value, even price, quantity and stock, is kept as text. It is
 * Serializable so it can travel inside an Order in a Bundle.
 */
package com.galnevel.product_details;

import java.io.Serializable;

public class Product implements Serializable {
    private String product_id, cart_id, name, image, price, quantity, weight, unit, total, stock;

    public String getProduct_id() {
        return product_id;
    }

    public String getCart_id() {
        return cart_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getWeight() {
        return weight;
    }

    public String getUnit() {
        return unit;
    }

    public String getTotal() {
        return total;
    }

    public String getStock() {
        return stock;
    }
}

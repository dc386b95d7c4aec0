/*
 * Holds one order as parsed by Gson from a server reply: its text fields, its product lines and
 * its total rows. It is Serializable so it can be passed in a fragment's argument Bundle.
 */
package com.galnevel.order_history;

import com.galnevel.cart.Total;
import com.galnevel.product_details.Product;

import java.io.Serializable;

public class Order implements Serializable {
    /**
     * The fields keep their snake_case names because Gson matches JSON keys to field names. The
     * order total is kept as display text, not as a number.
     */
    private String order_id, name, email, telephone, shipping_address, date_added, status, payment_method,
            shipping_method, delivery_slot, total;
    private Product[] products;
    private Total[] totals;

    public String getOrder_id() {
        return order_id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getShipping_address() {
        return shipping_address;
    }

    public String getDate_added() {
        return date_added;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Package-private so OrderDetailsFragment can write the status returned by a successful cancel
     * before the order list is redrawn.
     */
    void setStatus(String status) {
        this.status = status;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getShipping_method() {
        return shipping_method;
    }

    public String getDelivery_slot() {
        return delivery_slot;
    }

    public String getTotal() {
        return total;
    }

    public Product[] getProducts() {
        return products;
    }

    public Total[] getTotals() {
        return totals;
    }
}

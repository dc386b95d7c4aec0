/*
 * Holds a best-seller reply made of a status flag, an array of Product items, a message and a code
 * string, each read through its getter.
 */
package com.galnevel.home;

import com.galnevel.product_details.Product;

public class BestSellerResponse {

    private boolean status;
    private Product[] data;
    private String message;
    private String code;

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public Product[] getData() {
        return data;
    }

    public String getCode() {
        return code;
    }
}

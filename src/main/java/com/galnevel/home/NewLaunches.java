/*
 * Read-only data for a launch entry: name, image, status and its products. The class itself never
 * assigns these fields, so they hold whatever a reflective parser puts in.
 */
package com.galnevel.home;

import com.galnevel.product_details.Product;

public class NewLaunches {
    private String name;
    private String image;
    private String status;
    private Product[] products;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }

    public Product[] getProducts() {
        return products;
    }

}

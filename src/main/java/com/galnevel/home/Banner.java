package com.galnevel.home;

public class Banner {
    private String image;
    private String[] description;
    private String category_id;
    private String product_id;

    public String getImage() {
        return image;
    }

    public String[] getDescription() {
        return description;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getProduct_id() {
        return product_id;
    }
}

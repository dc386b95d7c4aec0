package com.galnevel.home;

import java.util.ArrayList;

public class HomeResponse {

    private boolean status;
    private ArrayList<Category> data;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<Category> getData() {
        return data;
    }
}

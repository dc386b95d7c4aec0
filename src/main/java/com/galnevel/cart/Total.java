package com.galnevel.cart;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One totals row of a cart or an order, such as "Sub-Total" and its amount.
 */
public class Total implements Serializable {
    private String title;
    private String text;

    public static ArrayList<String[]> rows(Total[] totals) {
        ArrayList<String[]> rows = new ArrayList<>();
        for (Total total : totals) {
            rows.add(new String[]{total.title, total.text});
        }
        return rows;
    }
}

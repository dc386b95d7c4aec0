/*
 * Cart price line holding a label and an amount, plus a helper that lists every line in a recycler
 * view and repeats the last one in two summary text views.
 */
package com.galnevel.cart;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galnevel.utility.TextListAdapter;

import java.io.Serializable;
import java.util.ArrayList;

public class Total implements Serializable {
    private String title;
    private String text;

    public static void show(Total[] totals, RecyclerView amountRecyclerView, TextView totalTextView, TextView amountTextView) {
        ArrayList<String[]> rows = new ArrayList<>();
        for (Total total : totals) {
            rows.add(new String[]{total.title, total.text});
        }
        amountRecyclerView.setLayoutManager(new LinearLayoutManager(amountRecyclerView.getContext()));
        amountRecyclerView.setAdapter(new TextListAdapter(rows, null));
        // The last entry is taken as the summary line. For example, rows Sub-Total/100 and
        // Total/110 put Total and 110 in the summary views. An empty array leaves the summary
        // unchanged.
        if (totals.length > 0) {
            totalTextView.setText(totals[totals.length - 1].title);
            amountTextView.setText(totals[totals.length - 1].text);
        }
    }
}

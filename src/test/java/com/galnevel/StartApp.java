/*
 * Launches the home screen through its launcher intent and waits until the seeded banner, category
 * and product texts are drawn; the test prints that screen's text.
 */
package com.galnevel;

import android.content.Intent;

import com.galnevel.category.CategoryActivity;

import org.junit.Test;

public class StartApp extends ShopTestBase {

    public static CategoryActivity startApp() {
        CategoryActivity activity = launch(CategoryActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // All four texts must appear, so the call returns only once every one of them is on
        // screen.
        waitFor(() -> shows(activity, "Farm fresh milk") && shows(activity, "All Products") && shows(activity, "Bread") && shows(activity, "Milk"));
        return activity;
    }

    @Test
    public void start() {
        System.out.println("=== The home screen shows ===\n" + screen(startApp()));
    }
}

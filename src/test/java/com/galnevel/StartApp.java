package com.galnevel;

import android.content.Intent;

import com.galnevel.category.CategoryActivity;

import org.junit.Test;

/**
 * The start (README): with the stub server up, launches CategoryActivity as Android launches the
 * app, waits for the first replies and prints what the screen shows. Its name keeps it out of
 * the test run; run it with -Dtest=StartApp.
 */
public class StartApp extends ShopTestBase {

    public static CategoryActivity startApp() {
        CategoryActivity activity = launch(CategoryActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        waitFor(() -> shows(activity, "All Products") && shows(activity, "Milk") && shows(activity, "Eggs"));
        return activity;
    }

    @Test
    public void start() {
        System.out.println("=== The home screen shows ===\n" + screen(startApp()));
    }
}

/*
 * Opens the product list screen unchanged under its own activity class.
 */
package com.galnevel.product_list;

public class AllProductListActivity extends ProductListActivity {
}

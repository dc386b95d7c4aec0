package com.galnevel.product_list;

/**
 * The list of every product: ProductListActivity without a category.
 */
public class AllProductListActivity extends ProductListActivity {
}

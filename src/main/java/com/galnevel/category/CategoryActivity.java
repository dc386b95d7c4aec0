/*
 * Main screen with a toolbar, a drawer toggle, and an options menu that opens the cart, order
 * history, delivery address and delivery check screens. Menu entries are built from two parallel
 * arrays, and each item's id maps back to the screen to start. Each resume checks connectivity and
 * opens the retry screen when offline.
 */
package com.galnevel.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.galnevel.InternetActivity;
import com.galnevel.R;
import com.galnevel.cart.CartListActivity;
import com.galnevel.delivery_address.DeliveryAddressActivity;
import com.galnevel.home.shipping_availability.ShippingAvailabilityActivity;
import com.galnevel.network_manager.NetworkManager;
import com.galnevel.order_history.OrderHistoryActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CategoryActivity extends AppCompatActivity {

    /**
     * Parallel to MENU_TITLES: index i holds the screen for the title at the same index, so both
     * arrays must keep the same length and order.
     */
    private static final Class<?>[] MENU_SCREENS = {CartListActivity.class, OrderHistoryActivity.class,
            DeliveryAddressActivity.class, ShippingAvailabilityActivity.class};
    private static final int[] MENU_TITLES = {R.string.cart, R.string.order_history, R.string.my_delivery_address,
            R.string.delivery_check};
    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer);
        drawerLayout.addDrawerListener(drawerToggle);
        // Sets the toggle icon to match whether the drawer is currently open.
        drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!NetworkManager.isConnected(this)) {
            startActivity(new Intent(this, InternetActivity.class));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < MENU_SCREENS.length; i++) {
            // Item ids start at 1 because 0 is Menu.NONE, and the menu order follows the array
            // order.
            menu.add(0, i + 1, i + 1, MENU_TITLES[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle handles its own home item first, so only the other items reach the
        // screen lookup.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // Undoes the +1 offset: for example, the third entry has id 3 and opens MENU_SCREENS[2],
        // DeliveryAddressActivity.
        startActivity(new Intent(this, MENU_SCREENS[item.getItemId() - 1]));
        return true;
    }
}

/*
 * Robolectric tests of the app-wide wiring. They check that the home screen is filled from the
 * test server, that the navigation menu opens screens, and the offline path through
 * InternetActivity. They rely on server, screen, started, launchNext, waitFor and shows from
 * ShopTestBase.
 */
package com.galnevel;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.galnevel.cart.CartListActivity;
import com.galnevel.category.CategoryActivity;
import com.galnevel.delivery_address.DeliveryAddressActivity;
import com.galnevel.home.shipping_availability.ShippingAvailabilityActivity;
import com.galnevel.order_history.OrderHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class InfrastructureTest extends ShopTestBase {

    @Test
    public void startShowsTheHomeFromTheServer() {
        String screen = screen(StartApp.startApp());
        // Checks with contains, so the banners, categories, new launches and best sellers must
        // appear in exactly this order, separated by newlines.
        assertTrue(screen, screen.contains("Fresh fruits every morning\nUp to 20% off\nFarm fresh milk\nFruits & Vegetables\nDairy & Eggs\n"
                + "Bakery\nAll Products\nNew Launches\nEggs\n₹72.00\nBread\n₹45.00\nBest sellers\nApple\n₹120.00\nMilk\n₹30.00"));
    }

    @Test
    public void theMenuOpensTheOtherScreens() {
        CategoryActivity activity = StartApp.startApp();
        Class<?>[] screens = {CartListActivity.class, OrderHistoryActivity.class, DeliveryAddressActivity.class, ShippingAvailabilityActivity.class};
        // Menu item 0 is not clicked; items 1 to 4 must open the screens in the order of the
        // array.
        for (int i = 0; i < screens.length; i++) {
            shadowOf(activity).clickMenuItem(i + 1);
            started(activity, screens[i]);
        }
    }

    /**
     * Sets the shadow ConnectivityManager's active network to Wi-Fi, either connected or
     * disconnected, so code that asks for the active network sees this state.
     */
    private static void setConnected(boolean connected) {
        ConnectivityManager connectivityManager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void offlineScreensOpenInternetActivityUntilRetryFindsTheNetworkThenFill() throws Exception {
        // Each screen is paired by index with the text it should show once it has loaded.
        Class<?>[] screens = {CategoryActivity.class, DeliveryAddressActivity.class, OrderHistoryActivity.class};
        String[] filled = {"Dairy & Eggs", "Asha Rao", "Order #1007"};
        // For each screen: open it offline and expect InternetActivity. Retrying while still
        // offline must keep it open, and retrying online must finish it. Then reseed the server
        // and resume the screen until its expected text appears.
        for (int i = 0; i < screens.length; i++) {
            server.categories.clear(); // what the home would show, were it to ask while offline
            setConnected(false);
            ActivityController<Activity> screen = Robolectric.buildActivity((Class<Activity>) screens[i]).setup();
            Activity internet = launchNext(screen.get());
            assertEquals(InternetActivity.class, internet.getClass());
            internet.findViewById(R.id.retry_button).performClick();
            assertEquals(internet.getString(R.string.still_offline), ((TextView) internet.findViewById(R.id.message_textview)).getText().toString());
            // Still offline, so the retry must not close InternetActivity.
            assertFalse(internet.isFinishing());
            setConnected(true);
            internet.findViewById(R.id.retry_button).performClick();
            assertTrue(internet.isFinishing());
            // The data is restored only after reconnecting, so the text that fills the screen must
            // come from the fetch that the resume starts.
            server.seed();
            // Pausing and resuming runs onResume again, where the screen now finds a connection
            // and fetches.
            screen.pause().resume();
            // Copied into a local variable because the lambda cannot capture the loop counter i.
            String text = filled[i];
            waitFor(() -> shows(screen.get(), text));
        }
    }
}

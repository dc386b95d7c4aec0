package com.galnevel;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galnevel.category.CategoryActivity;
import com.galnevel.delivery_address.DeliveryAddressActivity;
import com.galnevel.order_history.OrderHistoryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfrastructureTest extends ShopTestBase {

    @Test
    public void startShowsTheHomeFromTheServer() {
        CategoryActivity activity = launch(CategoryActivity.class, new Intent());
        waitFor(() -> shows(activity, "Milk") && shows(activity, "Fruits & Vegetables") && shows(activity, "Eggs"));
        String screen = screen(activity);
        assertTrue(screen, screen.contains("Dairy & Eggs") && screen.contains("All Products"));
        assertTrue(screen, screen.contains("Fresh fruits every morning") && screen.contains("Up to 20% off"));
        assertTrue(screen, screen.contains("New Launches") && screen.contains("Apple") && screen.contains("₹120.00"));
    }

    private static void setConnected(boolean connected) {
        ConnectivityManager connectivityManager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void offlineScreensOpenInternetActivityUntilRetryFindsTheNetwork() throws Exception {
        for (Class<? extends Activity> screen : new Class[]{DeliveryAddressActivity.class, OrderHistoryActivity.class}) {
            setConnected(false);
            Activity internet = launchNext(launch(screen, new Intent()));
            assertEquals(InternetActivity.class, internet.getClass());
            internet.findViewById(R.id.retry_button).performClick();
            assertEquals(internet.getString(R.string.still_offline), ((TextView) internet.findViewById(R.id.message_textview)).getText().toString());
            assertFalse(internet.isFinishing());
            setConnected(true);
            internet.findViewById(R.id.retry_button).performClick();
            assertTrue(internet.isFinishing());
        }
    }
}

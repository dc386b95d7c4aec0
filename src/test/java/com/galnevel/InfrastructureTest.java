package com.galnevel;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galnevel.delivery_address.DeliveryAddressActivity;
import com.galnevel.order_history.OrderHistoryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class InfrastructureTest extends ShopTestBase {

    @Test
    public void startShowsTheHomeFromTheServer() {
        String screen = screen(StartApp.startApp());
        assertTrue(screen, screen.contains("Fruits & Vegetables\nDairy & Eggs\nBakery\nAll Products\nNew Launches\nEggs\n₹72.00"));
        assertTrue(screen, screen.contains("Fresh fruits every morning\nUp to 20% off\nFarm fresh milk\n"));
        assertTrue(screen, screen.contains("Best sellers\nApple\n₹120.00\nMilk\n₹30.00"));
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

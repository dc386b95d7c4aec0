/*
 * Tests the order history screen: page loading as the list is scrolled, order details and
 * cancellation, the returns screen opened from the menu, and the continue button. The seeded
 * orders are newest first. The first page holds 5 and the full list 7, so page 2 adds 2 and page 3
 * adds none. Details open in the same activity, and back returns to the list.
 */
package com.galnevel.order_history;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import com.galnevel.R;
import com.galnevel.ShopTestBase;
import com.galnevel.category.CategoryActivity;
import com.galnevel.network_manager.NetworkManager;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OrderHistoryTest extends ShopTestBase {

    private static OrderHistoryActivity openOrders() {
        OrderHistoryActivity activity = launch(OrderHistoryActivity.class, new Intent());
        waitFor(() -> shows(activity, "Order #1007 Pending"));
        return activity;
    }

    @Test
    public void pagesLoadAtTheEndOfTheListUntilTheLast() throws Exception {
        OrderHistoryActivity activity = openOrders();
        RecyclerView list = activity.recyclerView;
        // The private base URL is swapped by reflection and restored in finally, so later tests
        // keep using the stub.
        java.lang.reflect.Field baseUrl = NetworkManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        Object served = baseUrl.get(NetworkManager.getInstance());
        baseUrl.set(NetworkManager.getInstance(), "http://localhost:1/"); // nothing listens there: page 2 fails
        try {
            list.scrollToPosition(4);
            waitFor(() -> "The server could not be reached".equals(toast()));
        } finally {
            baseUrl.set(NetworkManager.getInstance(), served);
        }
        // The failed page leaves only the 5 items of the first page.
        assertEquals(5, list.getAdapter().getItemCount());
        list.scrollToPosition(0); // and back to the end below
        // Scrolling to the top first means the next scroll to the end triggers a load again.
        waitFor(() -> !list.canScrollVertically(-1));
        for (int page = 2; page <= 3; page++) { // page 3 is past the last
            synchronized (server) { // holds the reply back while the loading row is there
                // The loading row makes the count last + 1. After page 2 the count is 5 + 2 = 7;
                // page 3 adds nothing, and the count returns to 7 once the loading row is removed.
                int last = list.getAdapter().getItemCount();
                list.scrollToPosition(last - 1);
                waitFor(() -> list.getAdapter().getItemCount() == last + 1);
                list.scrollToPosition(last);
                waitFor(() -> list.getChildAt(list.getChildCount() - 1) instanceof ProgressBar);
            }
            waitFor(() -> list.getAdapter().getItemCount() == 7);
        }
        list.scrollToPosition(6);
        // The oldest order, #1001, sits at position 6, the last of the 7.
        waitFor(() -> shows(activity, "Order #1001 Complete"));
        assertEquals(7, list.getAdapter().getItemCount());

        server.orders.clear();
        OrderHistoryActivity empty = launch(OrderHistoryActivity.class, new Intent());
        // With no orders the list shows its empty layout.
        waitFor(() -> empty.emptyLayout.isShown());
    }

    @Test
    public void anOrderShowsItsDetailsUntilBackAndOnlyAPendingOneCanBeCancelled() {
        // Index 0 is order #1007 and index 2 is #1005, which is set to Pending so that it can be
        // cancelled.
        server.orders.get(0).addProperty("shipping_method", "express");
        server.orders.get(2).addProperty("status", "Pending");
        OrderHistoryActivity activity = openOrders();
        clickText(activity, "Order #1006 Complete");
        // A completed order shows its date but no cancel button.
        assertTrue(shows(activity, "2026-11-06") && !shows(activity, "Cancel order"));
        activity.onBackPressed();
        waitFor(() -> !shows(activity, "Cash on delivery"));
        clickText(activity, "Order #1007 Pending");
        String screen = screen(activity);
        assertTrue(screen, screen.contains("1007\nAsha Rao\n12 MG Road Bengaluru 560001 Karnataka India\nguest@galnevel.com\n"
                + "9876543210\n2026-11-07\nCash on delivery\nShipping method\nexpress\nMilk x 7\n₹210.00\nSub-Total\n₹210.00\nTotal\n₹210.00\nTotal\n"));
        assertFalse(screen.contains("Delivery slot"));
        // Cancelling a pending order hides the button and changes its status on the server.
        clickText(activity, "Cancel order");
        waitFor(() -> "Order #1007 has been cancelled".equals(toast()));
        assertFalse(shows(activity, "Cancel order"));
        assertEquals("Canceled", server.orders.get(0).get("status").getAsString());
        activity.onBackPressed();
        clickText(activity, "Order #1007 Canceled");
        assertFalse(shows(activity, "Cancel order"));
        activity.onBackPressed();
        clickText(activity, "Order #1005 Pending");
        activity.findViewById(R.id.cancel_order_button).performClick();
        activity.onBackPressed(); // before the reply, which waits on the main looper
        waitFor(() -> "Order #1005 has been cancelled".equals(toast()));
        // The list row now shows the order as cancelled.
        assertTrue(shows(activity, "Order #1005 Canceled"));
    }

    @Test
    public void theMenuOpensTheReturns() throws Exception {
        OrderHistoryActivity activity = openOrders();
        // The menu item with id 1 opens the returns list.
        shadowOf(activity).clickMenuItem(1);
        Activity returns = launchNext(activity);
        waitFor(() -> shows(returns, "Return #1 Milk\nAwaiting Products  2026-11-03"));
    }

    @Test
    public void continueShoppingReturnsToTheHomeBelow() {
        OrderHistoryActivity activity = openOrders();
        click(activity.findViewById(R.id.continue_button));
        Intent intent = started(activity, CategoryActivity.class);
        // The intent carries exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
    }
}

/*
 * Tests the cart screen against the stub's seeded cart: line rendering and totals, the empty
 * layout, quantity edits and removal, coupons and reward points, delivery estimation, and checkout
 * through the address list. openCart waits for either the seeded bread line or the empty layout,
 * so callers get a loaded screen in both cases. Robolectric does not run activities that the cart
 * starts for a result. Their result intents are therefore built, or taken from a separately
 * launched activity, and passed back with receiveResult.
 */
package com.galnevel.cart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnevel.R;
import com.galnevel.ShopTestBase;
import com.galnevel.category.CategoryActivity;
import com.galnevel.delivery_address.DeliveryAddressActivity;
import com.galnevel.delivery_address.DeliveryAddressManager;
import com.galnevel.delivery_address.DeliveryAddressTest;
import com.galnevel.product_details.ProductDetailsActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends ShopTestBase {

    private static CartListActivity openCart() {
        CartListActivity cart = launch(CartListActivity.class, new Intent());
        waitFor(() -> shows(cart, "Bread") || cart.cartEmptyLayout.isShown());
        return cart;
    }

    private static View row(CartListActivity cart, int position) {
        // Indexes the views currently attached to the RecyclerView, which match adapter positions
        // while the list is at its top.
        return cart.recyclerView.getChildAt(position);
    }

    private static Intent waitForAddressList(CartListActivity cart) {
        click(cart.findViewById(R.id.checkout_button));
        // The wait only peeks, so the intent stays queued and is then taken on the next line.
        waitFor(() -> shadowOf(cart).peekNextStartedActivityForResult() != null);
        return shadowOf(cart).getNextStartedActivityForResult().intent;
    }

    @Test
    public void cartShowsItsLinesAndTotalsOrTheEmptyLayout() {
        // Adds cart ids 93 and 94 for products 3 and 4, one of each, next to the two seeded lines.
        for (int id = 3; id <= 4; id++) { // more lines than the screen holds
            server.cart.add(JsonParser.parseString("{cart_id: 9" + id + ", product_id: " + id + ", quantity: 1}").getAsJsonObject());
        }
        CartListActivity cart = openCart();
        String screen = screen(cart);
        assertTrue(screen, screen.contains("Apple\n1 kg\n₹240.00\n2\n") && screen.contains("Bread\n400 g\n₹45.00\n1\n"));
        assertTrue(screen, screen.contains("Eggs\n12 pcs\n₹72.00\n1\nApply"));
        // With no coupon or points, Sub-Total and Total are equal; "Total" appears twice in the
        // screen text.
        assertTrue(screen, screen.contains("Sub-Total\n₹387.00\nTotal\n₹387.00\nTotal\n₹387.00\n+911234567890"));
        assertEquals(Color.WHITE, ((ColorDrawable) row(cart, 0).getBackground()).getColor());
        // Rows are told apart by background colour: the first seeded line is white and the second
        // is #F2DEDE.
        assertEquals(Color.parseColor("#F2DEDE"), ((ColorDrawable) row(cart, 1).getBackground()).getColor());
        assertNotNull(((ImageView) row(cart, 0).findViewById(R.id.image_cartlist)).getDrawable());

        server.cart.clear();
        CartListActivity empty = openCart();
        // Both the shop-now button and the empty image must open the home screen with
        // FLAG_ACTIVITY_CLEAR_TOP set; started() consumes each intent, so each click is checked on
        // its own.
        for (int id : new int[]{R.id.shop_now_button, R.id.empty_imageview}) {
            click(empty.findViewById(id));
            Intent intent = started(empty, CategoryActivity.class);
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }

    @Test
    public void customerPricingHidesPricesFromGuests() {
        // commit() writes synchronously, so the flag is set before the cart reads it during
        // launch.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("config_customer_price", true).commit();
        CartListActivity cart = openCart();
        assertEquals(View.GONE, row(cart, 0).findViewById(R.id.price_textview).getVisibility());
        // With customer pricing on, the test expects the size label to be hidden along with the
        // price.
        assertFalse(shows(cart, "1 kg"));
    }

    @Test
    public void quantitiesChangeOnTheServerUpTo100AndDownToRemoval() {
        // The first line starts at 99, so one tap on plus reaches the cap of 100.
        server.cart.get(0).addProperty("quantity", 99);
        CartListActivity cart = openCart();
        View bread = row(cart, 1);
        // Two taps take bread from 1 to 0; the row shows 0 at once, and the line then disappears
        // from both the screen and the server.
        for (int tap = 0; tap < 2; tap++) bread.findViewById(R.id.minus_textview).performClick(); // before the reload
        assertEquals("0", ((TextView) bread.findViewById(R.id.quantity_textview)).getText().toString());
        waitFor(() -> !shows(cart, "Bread"));
        assertEquals(1, server.cart.size());
        click(row(cart, 0).findViewById(R.id.plus_textview));
        // 100 × ₹120.00 = ₹12000.00, the same unit price as the ₹240.00 shown earlier for a
        // quantity of 2.
        waitFor(() -> shows(cart, "₹12000.00"));
        CartResponse before = CartManager.getInstance().getCartResponse();
        // A tap at 100 leaves the count at 100 but still sends an edit, so the test waits for a
        // new response object (a reference comparison) before reading the server.
        click(row(cart, 0).findViewById(R.id.plus_textview));
        assertEquals("100", ((TextView) row(cart, 0).findViewById(R.id.quantity_textview)).getText().toString());
        waitFor(() -> CartManager.getInstance().getCartResponse() != before); // the edit's reload
        assertEquals(100, server.cart.get(0).get("quantity").getAsInt());

        // Tapping the row body opens product details for product "1".
        click(row(cart, 0));
        Intent details = started(cart, ProductDetailsActivity.class);
        assertEquals("1", details.getStringExtra("PRODUCT_ID"));
        click(row(cart, 0).findViewById(R.id.remove_imageview));
        waitFor(() -> cart.cartEmptyLayout.isShown());
        // Removing the last line shows the empty layout and empties the server cart.
        assertTrue(server.cart.isEmpty());
    }

    @Test
    public void couponAndRewardPointsChangeTheTotals() {
        CartListActivity cart = openCart();
        // "BAD" fails inline. With "SAVE10", 10% of the ₹285.00 total is ₹28.50, which leaves
        // ₹256.50.
        cart.promoCodeEditText.setText("BAD");
        click(cart.promoTextView);
        waitFor(() -> "Coupon is either invalid or expired".equals(cart.couponErrorTextView.getText().toString()));
        cart.promoCodeEditText.setText("SAVE10");
        click(cart.promoTextView);
        waitFor(() -> shows(cart, "Coupon (SAVE10)\n-₹28.50\nTotal\n₹256.50"));
        click(cart.findViewById(R.id.promoremove_imageView));
        waitFor(() -> !shows(cart, "Coupon (SAVE10)"));

        assertTrue(shows(cart, "Available reward points: 100"));
        // 101 is more than the 100 available points, so it is refused with a toast; 50 points take
        // ₹50.00 off ₹285.00, which leaves ₹235.00.
        cart.rewardEditText.setText("101");
        click(cart.rewardTextView);
        waitFor(() -> "You can use up to 100 reward points".equals(toast()));
        cart.rewardEditText.setText("50");
        click(cart.rewardTextView);
        waitFor(() -> shows(cart, "Reward points (50)\n-₹50.00\nTotal\n₹235.00"));
        click(cart.rewardRemoveImageView);
        waitFor(() -> !shows(cart, "Reward points (50)") && shows(cart, "Total\n₹285.00"));
    }

    @Test
    public void estimateDeliveryReturnsTheChosenDateAndSlot() {
        CartListActivity cart = openCart();
        click(cart.shippingQuotesTextView);
        // The same request intent launches the estimate screen and later carries its result back,
        // as the real result round trip would.
        Intent request = shadowOf(cart).getNextStartedActivityForResult().intent;
        CartEstimateDeliveryActivity estimate = launch(CartEstimateDeliveryActivity.class, request);
        estimate.pincodeEditText.setText("700016");
        click(estimate.findViewById(R.id.check_button));
        waitFor(() -> shows(estimate, "Sorry, we do not deliver to 700016 yet"));
        // The pincode is not served, so no slot is chosen: confirm only shows a toast and the
        // screen stays open.
        click(estimate.confirmButton);
        assertEquals(estimate.getString(R.string.choose_slot), toast());
        assertFalse(estimate.isFinishing());

        estimate.pincodeEditText.setText("560034");
        click(estimate.findViewById(R.id.check_button));
        // The date is computed from today and matched by its ISO text, so the test does not depend
        // on a fixed calendar day.
        String date = LocalDate.now().plusDays(2).toString();
        clickText(estimate, date);
        clickText(estimate, "11:00 - 14:00");
        click(estimate.findViewById(R.id.express_radiobutton));
        click(estimate.confirmButton);
        assertEquals(Activity.RESULT_OK, shadowOf(estimate).getResultCode());
        shadowOf(cart).receiveResult(request, Activity.RESULT_OK, shadowOf(estimate).getResultIntent());
        // The cart formats the returned choice as date, slot and, in brackets, the express option.
        assertEquals("Delivery: " + date + ", 11:00 - 14:00 (express)", cart.shippingQuotesTextView.getText().toString());

        // Both cancel and back must finish the estimate screen; each gets a fresh launch.
        for (int id : new int[]{R.id.cancel_button, R.id.back_imageview}) {
            Activity closing = launch(CartEstimateDeliveryActivity.class, request);
            click(closing.findViewById(id));
            assertTrue(closing.isFinishing());
        }
    }

    @Test
    public void checkoutPlacesTheOrderForThePickedAddress() {
        CartListActivity cart = openCart();
        Intent request = waitForAddressList(cart);
        // FROM_FLAG is 1 when addresses exist, so the list opens in pick mode; with none it is 2
        // (see the next test).
        assertEquals(1, request.getIntExtra("FROM_FLAG", 0));
        // Sends the second seeded address back with result code 1, the code pick mode returns.
        Intent picked = new Intent().putExtra("ADDRESS", DeliveryAddressManager.getInstance().getAddressResponsePojo().getData().get(1));
        shadowOf(cart).receiveResult(request, 1, picked);
        waitFor(() -> cart.cartEmptyLayout.isShown());
        // A placed order empties the cart and shows a toast with its number.
        assertTrue(toast(), toast().matches("Your order #\\d+ has been placed"));
        assertEquals("Ravi Kumar", server.orders.get(0).get("name").getAsString());
        assertEquals("Pending", server.orders.get(0).get("status").getAsString());
    }

    @Test
    public void checkoutWithNoAddressAddsOneAndPlacesTheOrder() throws Exception {
        // With no addresses the list opens in add mode and starts the form at once.
        server.addresses.clear();
        CartListActivity cart = openCart();
        Intent request = waitForAddressList(cart);
        assertEquals(2, request.getIntExtra("FROM_FLAG", 0));
        ActivityController<DeliveryAddressActivity> list = Robolectric.buildActivity(DeliveryAddressActivity.class, request).setup();
        DeliveryAddressTest.saveNew(launchNext(list.get()));
        // Pause and resume reload the list; with the new address saved, the list finishes with its
        // result, which is passed back to the cart.
        list.pause().resume();
        waitFor(list.get()::isFinishing);
        shadowOf(cart).receiveResult(request, shadowOf(list.get()).getResultCode(), shadowOf(list.get()).getResultIntent());
        waitFor(() -> cart.cartEmptyLayout.isShown());
        assertEquals("Meera Iyer", server.orders.get(0).get("name").getAsString());
    }
}

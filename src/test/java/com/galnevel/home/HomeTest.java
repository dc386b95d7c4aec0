/*
 * Tests the home screen and what it opens: banners, categories, product lists and details, the
 * order feedback prompt, the drawer links, the video, and the delivery check. Most tests begin
 * with StartApp.startApp, so the seeded home data is already drawn. bannerPage builds a banner
 * page directly from the pager's adapter inside a throwaway FrameLayout, so any position can be
 * checked without swiping the pager.
 */
package com.galnevel.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RatingBar;

import com.galnevel.R;
import com.galnevel.ShopTestBase;
import com.galnevel.StartApp;
import com.galnevel.category.CategoryActivity;
import com.galnevel.home.shipping_availability.ShippingAvailabilityActivity;
import com.galnevel.product_details.ProductDetailsActivity;
import com.galnevel.product_list.AllProductListActivity;
import com.galnevel.product_list.ProductListActivity;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ShopTestBase {

    private static View bannerPage(Activity activity, int position) {
        PagerAdapter adapter = ((ViewPager) activity.findViewById(R.id.header_viewpager)).getAdapter();
        // The page is instantiated into the new container, not into the live pager.
        return (View) adapter.instantiateItem(new FrameLayout(activity), position);
    }

    @Test
    public void bannersShowTheirLinesAndOpenTheirCategoryOrProduct() {
        // Adds a third banner with empty description lines, category "0" and no product; clicking
        // it must start nothing.
        server.banners.add(JsonParser.parseString("{image: 'x', description: ['', ''], category_id: '0', product_id: ''}").getAsJsonObject());
        CategoryActivity activity = StartApp.startApp();
        View milk = bannerPage(activity, 1);
        // The second banner shows its description line and hides the sub line.
        assertTrue(milk.findViewById(R.id.description_textview).getVisibility() == View.VISIBLE);
        assertTrue(milk.findViewById(R.id.sub_textview).getVisibility() == View.GONE);

        click(bannerPage(activity, 0));
        Intent intent = started(activity, ProductListActivity.class);
        assertEquals("1", intent.getStringExtra("categoryId"));
        // The category name is passed on still HTML-escaped, as "&amp;".
        assertEquals("Fruits &amp; Vegetables", intent.getStringExtra("categoryName"));
        click(milk);
        intent = started(activity, ProductDetailsActivity.class);
        assertEquals("3", intent.getStringExtra("PRODUCT_ID"));
        click(bannerPage(activity, 2));
        // Null, because the click on the third banner started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void categoriesOpenTheirProductListsWhoseProductsOpenTheirDetails() throws Exception {
        CategoryActivity activity = StartApp.startApp();
        clickText(activity, "Dairy & Eggs");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("categoryId"));
        Activity list = launch(ProductListActivity.class, intent);
        waitFor(() -> shows(list, "Eggs\n₹72.00")); // the title holds "Eggs" before the reply
        // The list holds only its own category's products, so "Apple" is absent.
        assertTrue(shows(list, "Dairy & Eggs") && !shows(list, "Apple"));

        clickText(activity, "All Products");
        Activity all = launchNext(activity);
        assertEquals(AllProductListActivity.class, all.getClass());
        waitFor(() -> shows(all, "Bread"));
        assertTrue(shows(all, "Apple") && shows(all, "Milk"));
        clickText(all, "Bread");
        // Tapping bread opens its details with product id "5".
        assertEquals("5", shadowOf(all).getNextStartedActivity().getStringExtra("PRODUCT_ID"));
    }

    @Test
    public void productDetailsShowTheProductAndAddItToTheCart() {
        Activity activity = launch(ProductDetailsActivity.class, new Intent().putExtra("PRODUCT_ID", "4"));
        waitFor(() -> shows(activity, "₹72.00"));
        assertTrue(shows(activity, "Eggs") && shows(activity, "12 pcs"));
        click(activity.findViewById(R.id.add_cart_button));
        waitFor(() -> "Added to cart".equals(toast()));
        // The product is added as the third cart line, at index 2 after the two seeded ones.
        assertEquals("4", server.cart.get(2).get("product_id").getAsString());
    }

    @Test
    public void feedbackIsAskedForOnlyForAnOrderAwaitingIt() {
        StartApp.startApp();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The first launch finds an order awaiting feedback and shows the dialog, which is filled
        // with a rating of 4 and a comment.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.overall_ratingbar)).setRating(4);
        ((EditText) dialog.findViewById(R.id.comment_edittext)).setText("Fresh");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "Thank you for your feedback".equals(toast()));
        // After the submission the stub no longer holds an order awaiting feedback.
        assertNull(server.feedbackOrderId);

        // The dialog record is cleared so that the second launch can prove no new dialog appears.
        ShadowDialog.reset();
        StartApp.startApp();
        // Waiting on a false status makes sure the check has finished before asserting there is no
        // dialog.
        waitFor(() -> !HomeManager.getInstance().getOrderFeedbackResponse().isStatus());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void drawerItemsOpenWhatTheyName() {
        CategoryActivity activity = StartApp.startApp();
        View childLayout = activity.findViewById(R.id.child_layout), childLayout2 = activity.findViewById(R.id.child_layout2);
        click(activity.findViewById(R.id.test_layout));
        click(activity.findViewById(R.id.other_layout));
        // VISIBLE is 0, GONE is 8 and INVISIBLE is 4, so the OR equals VISIBLE only when both
        // groups are visible.
        assertEquals(View.VISIBLE, childLayout.getVisibility() | childLayout2.getVisibility());
        int[] items = {R.id.rate_textview, R.id.about_textview, R.id.blog_textview, R.id.contact_textview,
                R.id.feedback_textview, R.id.notification_textview, R.id.change_textview};
        // Each expected string is the intent's action plus its data URI; the two settings intents
        // carry no data, so the data prints as "null".
        String[] opened = {"android.intent.action.VIEW market://details?id=com.galnevel",
                "android.intent.action.VIEW https://www.galnevel.com/about", "android.intent.action.VIEW https://www.galnevel.com/blog",
                "android.intent.action.DIAL tel:+911234567890", "android.intent.action.SENDTO mailto:feedback@galnevel.com",
                Settings.ACTION_APP_NOTIFICATION_SETTINGS + " null", Settings.ACTION_LOCALE_SETTINGS + " null"};
        for (int i = 0; i < items.length; i++) {
            click(activity.findViewById(items[i]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(opened[i], intent.getAction() + " " + intent.getData());
        }
        click(activity.findViewById(R.id.refer_textview));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the app's store details query.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.galnevel"));
        click(activity.findViewById(R.id.test_layout));
        click(activity.findViewById(R.id.other_layout));
        // The AND is 8 only when both values have the GONE bit, so a group left VISIBLE (0) or
        // INVISIBLE (4) fails it.
        assertEquals(View.GONE, childLayout.getVisibility() & childLayout2.getVisibility());
    }

    @Test
    public void whyPlaysTheVideoEachTimeUntilCancelled() {
        CategoryActivity activity = StartApp.startApp();
        for (int time = 1; time <= 2; time++) {
            click(activity.findViewById(R.id.why_textview));
            Fragment video = activity.getFragmentManager().findFragmentByTag("video");
            YouTubePlayerFragment player = (YouTubePlayerFragment) activity.getFragmentManager().findFragmentById(R.id.youtube_player_fragment);
            // Each press of "why" must both load and cue the same video id on the player fragment.
            assertEquals("QIhkHkAvvVA", player.loadedVideoId);
            assertEquals("QIhkHkAvvVA", player.cuedVideoId);
            // Clearing the loaded id makes the second round prove that the video is loaded again.
            player.loadedVideoId = null;
            click(video.getView().findViewById(R.id.cancel_button));
            // The cancel button removes the video fragment, so the next round adds it again.
            assertFalse(video.isAdded());
        }
    }

    @Test
    public void deliveryCheckTellsWhetherAnAddressPostcodeIsServed() {
        ShippingAvailabilityActivity activity = launch(ShippingAvailabilityActivity.class, new Intent());
        waitFor(() -> shows(activity, "Ravi Kumar"));
        ListView list = activity.findViewById(R.id.address_listview);
        // The first seeded address is served and the second is not, so each tap shows a different
        // message.
        shadowOf(list).performItemClick(0);
        waitFor(() -> shows(activity, "We deliver to 560001"));
        shadowOf(list).performItemClick(1);
        waitFor(() -> shows(activity, "Sorry, we do not deliver to 700016 yet"));

        server.addresses.clear();
        Activity none = launch(ShippingAvailabilityActivity.class, new Intent());
        // With no saved addresses the screen says so instead of listing any.
        waitFor(() -> shows(none, "No saved address yet"));
    }
}

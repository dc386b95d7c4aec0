/*
 * Tests the address list and its add and edit form against the stub's seeded addresses. openList
 * opens the list with a FROM_FLAG mode and, except in mode 2, waits for the first seeded entry.
 * save fills the form's fields in FIELD_IDS order, skipping nulls so an edit can change one field,
 * then presses save. saveNew is shared with the cart's checkout test. After a form finishes, tests
 * pause and resume the list so it reloads from the server.
 */
package com.galnevel.delivery_address;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.galnevel.R;
import com.galnevel.ShopTestBase;
import com.galnevel.cart.CartListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DeliveryAddressTest extends ShopTestBase {
    private static ActivityController<DeliveryAddressActivity> openList(int fromFlag) {
        ActivityController<DeliveryAddressActivity> controller = Robolectric.buildActivity(DeliveryAddressActivity.class,
                new Intent().putExtra("FROM_FLAG", fromFlag)).setup();
        // Mode 2 is not waited on, because it starts the form straight away and may run with an
        // empty list.
        if (fromFlag != 2) {
            waitFor(() -> shows(controller.get(), "Asha Rao"));
        }
        return controller;
    }

    private static void save(Activity form, String... values) {
        for (int i = 0; i < values.length; i++) {
            // values[i] fills FIELD_IDS[i]; a shorter array leaves the later fields as they are.
            if (values[i] != null) ((EditText) form.findViewById(AddEditAddressActivity.FIELD_IDS[i])).setText(values[i]);
        }
        form.findViewById(R.id.save_button).performClick();
    }

    public static void saveNew(Activity form) {
        // The fourth value is an empty optional second address line; every other field is filled.
        save(form, "Meera", "Iyer", "7 Lake View", "", "Chennai", "Tamil Nadu", "600001", "India", "9000000001");
        waitFor(form::isFinishing);
    }

    @Test
    public void listShowsEachAddressOrTheNoDataLayout() {
        DeliveryAddressActivity activity = openList(0).get();
        // A row joins street, second line, city, postcode, state and country with single spaces.
        assertTrue(screen(activity).contains("Ravi Kumar\n4 Park Street Flat 2 Kolkata 700016 West Bengal India"));

        server.addresses.clear();
        // Launched without FROM_FLAG; an empty list shows nodata_layout along with a toast.
        DeliveryAddressActivity empty = launch(DeliveryAddressActivity.class, new Intent());
        waitFor(() -> empty.nodata_layout.isShown());
        assertEquals("No address found, please add one", toast());
    }

    @Test
    public void pickModeReturnsTheTappedAddress() {
        DeliveryAddressActivity activity = openList(1).get();
        // In pick mode a tap at position 1 finishes the list with result code 1 and that address
        // as a parcelable extra.
        shadowOf(activity.address_listview).performItemClick(1);
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        Address address = shadowOf(activity).getResultIntent().getParcelableExtra("ADDRESS");
        assertEquals("Kumar", address.getLastname());
    }

    @Test
    public void addImageAndButtonOpenTheFormWhichAddsTheAddress() throws Exception {
        ActivityController<DeliveryAddressActivity> controller = openList(0);
        DeliveryAddressActivity activity = controller.get();
        // The add image opens the form too; that form is launched but never saved, before the
        // FAB's form is used.
        activity.addImageView.performClick();
        assertEquals(AddEditAddressActivity.class, launchNext(activity).getClass());
        activity.addAddressFAB.performClick();
        saveNew(launchNext(activity));
        // The new address is the third entry on the server, at index 2 after the two seeded ones.
        assertEquals("Chennai", server.addresses.get(2).get("city").getAsString());
        controller.pause().resume();
        waitFor(() -> shows(activity, "Meera Iyer"));
    }

    @Test
    public void anEmptyRequiredFieldShowsItsErrorAndSendsNothing() {
        Activity form = launch(AddEditAddressActivity.class, new Intent());
        // The city is empty, so only the city field gets the required error; the optional second
        // line gets none.
        save(form, "Meera", "Iyer", "7 Lake View", "", "", "Tamil Nadu", "600001", "India", "9000000001");
        EditText city = form.findViewById(R.id.city_edittext);
        assertEquals(form.getString(R.string.required_field), city.getError().toString());
        assertNull(((EditText) form.findViewById(R.id.address2_edittext)).getError());
        // Only the city is filled; the other fields keep their earlier text.
        save(form, null, null, null, null, "Chennai"); // its reply follows that of any request sent before
        waitFor(form::isFinishing);
        assertEquals("Chennai", server.addresses.get(2).get("city").getAsString());
        // Three addresses means exactly one was created, and the failed attempt sent nothing.
        assertEquals(3, server.addresses.size());
    }

    @Test
    public void editOpensTheFilledFormAndChangesTheAddress() throws Exception {
        ActivityController<DeliveryAddressActivity> controller = openList(0);
        DeliveryAddressActivity activity = controller.get();
        // Edits the second row: the form opens filled, and only the street is changed, so the last
        // name stays as it was on the server.
        activity.address_listview.getChildAt(1).findViewById(R.id.edit_imageview).performClick();
        Activity form = launchNext(activity);
        assertEquals("4 Park Street", ((EditText) form.findViewById(R.id.address1_edittext)).getText().toString());
        save(form, null, null, "9 Camac Street");
        waitFor(form::isFinishing);
        assertEquals("9 Camac Street", server.addresses.get(1).get("address_1").getAsString());
        assertEquals("Kumar", server.addresses.get(1).get("lastname").getAsString());
        controller.pause().resume();
        waitFor(() -> shows(activity, "9 Camac Street Flat 2 Kolkata"));
    }

    @Test
    public void deleteAsksFirstThenDeletesOnYes() {
        ActivityController<DeliveryAddressActivity> controller = openList(0);
        DeliveryAddressActivity activity = controller.get();
        // The negative button cancels the delete, so the count stays at two.
        activity.address_listview.getChildAt(0).findViewById(R.id.delete_imageview).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AddressResponsePojo before = DeliveryAddressManager.getInstance().getAddressResponsePojo();
        controller.pause().resume(); // its reply follows that of any request sent before
        waitFor(() -> DeliveryAddressManager.getInstance().getAddressResponsePojo() != before);
        assertEquals(2, server.addresses.size());

        // This time the positive button deletes the first row, leaving only the second seeded
        // address.
        activity.address_listview.getChildAt(0).findViewById(R.id.delete_imageview).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !shows(activity, "Asha Rao"));
        assertEquals("Address deleted", toast());
        assertEquals(1, server.addresses.size());
        assertTrue(shows(activity, "Ravi Kumar"));
    }

    @Test
    public void addModeLeftWithoutSavingGoesBackToTheCart() throws Exception {
        // Runs twice, first with the seeded addresses and then with none.
        for (boolean saved : new boolean[]{true, false}) {
            if (!saved) server.addresses.clear();
            DeliveryAddressActivity activity = openList(2).get();
            // Add mode starts the form at once, before the list has loaded.
            started(activity, AddEditAddressActivity.class);
            waitFor(() -> !activity.loaderLayout.isShown());
            // nodata_layout shows only when the list came back empty.
            assertEquals(!saved, activity.nodata_layout.isShown());
            // Leaving add mode with back starts the cart rather than just closing.
            activity.onBackPressed();
            started(activity, CartListActivity.class);
        }
    }
}

/*
 * Form for creating a delivery address, or for editing one passed in as the ADDRESS extra. Nine
 * text fields are bound by id in a fixed order. That same order is used to prefill them, validate
 * them and pass them to DeliveryAddressManager. Saving registers this screen for the matching
 * outcome and sends the request; the screen finishes on success and shows a toast with the error
 * otherwise.
 */
package com.galnevel.delivery_address;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galnevel.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AddEditAddressActivity extends AppCompatActivity implements AddAddressListener, EditAddressListener {

    static final int[] FIELD_IDS = {R.id.firstname_edittext, R.id.lastname_edittext, R.id.address1_edittext,
            R.id.address2_edittext, R.id.city_edittext, R.id.zone_edittext, R.id.postcode_edittext,
            R.id.country_edittext, R.id.telephone_edittext};
    private EditText[] fields = new EditText[FIELD_IDS.length];
    private CheckBox defaultCheckBox;
    private Address address;
    /**
     * Read from the FROM_FLAG extra and 0 when absent; only the value 3 changes what a successful
     * add does.
     */
    private int fromFlag;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_address);
        for (int i = 0; i < FIELD_IDS.length; i++) {
            fields[i] = findViewById(FIELD_IDS[i]);
        }
        defaultCheckBox = findViewById(R.id.default_checkbox);
        fromFlag = getIntent().getIntExtra("FROM_FLAG", 0);
        // A null extra means add mode. Any address switches the title, the prefill and the save
        // path to edit mode.
        address = getIntent().getParcelableExtra("ADDRESS");
        ((TextView) findViewById(R.id.title_textview)).setText(address == null ? R.string.add_address : R.string.edit_address);
        if (address != null) {
            String[] values = {address.getFirstname(), address.getLastname(), address.getAddress_1(), address.getAddress_2(),
                    address.getCity(), address.getZone(), address.getPostcode(), address.getCountry(), address.getTelephone()};
            for (int i = 0; i < fields.length; i++) {
                fields[i].setText(values[i]);
            }
        }
        findViewById(R.id.back_imageview).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.save_button).setOnClickListener(view -> saveAddress());
    }

    private void saveAddress() {
        String[] values = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = fields[i].getText().toString().trim();
            if (values[i].isEmpty() && FIELD_IDS[i] != R.id.address2_edittext) {
                fields[i].setError(getString(R.string.required_field));
                fields[i].requestFocus();
                return;
            }
        }
        DeliveryAddressManager manager = DeliveryAddressManager.getInstance();
        // Each mode registers only its own listener before sending, and the last argument is null
        // in both calls.
        if (address == null) {
            manager.registerAddAddressListener(this);
            manager.sendAddAddressRequest(values[0], values[1], values[2], values[3], values[4], values[5], values[6],
                    values[7], values[8], defaultCheckBox.isChecked(), null);
        } else {
            manager.registerEditAddressListener(this);
            manager.sendEditAddressRequest(address.getAddress_id(), values[0], values[1], values[2], values[3], values[4],
                    values[5], values[6], values[7], values[8], defaultCheckBox.isChecked(), null);
        }
    }

    @Override
    public void onSuccessAddAddress() {
        if (fromFlag == 3) {
            // With FROM_FLAG 3, the id of the newly saved address is taken from the add reply kept
            // by the manager and stored in the static DeliveryAddressActivity.addressId before the
            // screen finishes.
            DeliveryAddressActivity.addressId = DeliveryAddressManager.getInstance().getAddAddressResponsePojo().getData().getAddress_id();
        }
        finish();
    }

    @Override
    public void onTimeoutAddAddress(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailedAddAddress() {
        Toast.makeText(this, DeliveryAddressManager.getInstance().getAddAddressResponsePojo().getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessEditAddress() {
        finish();
    }

    @Override
    public void onTimeoutEditAddress(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailedEditAddress() {
        Toast.makeText(this, DeliveryAddressManager.getInstance().getEditAddressResponsePojo().getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}

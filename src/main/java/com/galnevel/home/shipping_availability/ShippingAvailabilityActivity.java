package com.galnevel.home.shipping_availability;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.galnevel.InternetActivity;
import com.galnevel.R;
import com.galnevel.delivery_address.AddressListListener;
import com.galnevel.delivery_address.DeliveryAddressManager;
import com.galnevel.home.HomeManager;
import com.galnevel.home.ShippingAvailabilityListener;
import com.galnevel.network_manager.NetworkManager;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ShippingAvailabilityActivity extends AppCompatActivity implements AddressListListener, ShippingAvailabilityListener {

    private ListView addressListView;
    private TextView resultTextView;
    private String postcode;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_availability);
        ((TextView) findViewById(R.id.title_textview)).setText(R.string.delivery_check);
        findViewById(R.id.back_imageview).setOnClickListener(view -> onBackPressed());
        addressListView = findViewById(R.id.address_listview);
        resultTextView = findViewById(R.id.result_textview);
        addressListView.setOnItemClickListener((parent, view, position, id) -> {
            postcode = DeliveryAddressManager.getInstance().getAddressResponsePojo().getData().get(position).getPostcode();
            HomeManager.getInstance().registerShippingAvailabilityListener(this);
            HomeManager.getInstance().sendShippingAvailabilityRequest(postcode);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!NetworkManager.isConnected(this)) {
            startActivity(new Intent(this, InternetActivity.class));
        } else {
            DeliveryAddressManager.getInstance().registerAddressListListener(this);
            DeliveryAddressManager.getInstance().sendAddressListRequest();
        }
    }

    @Override
    public void onSuccessAddressList() {
        addressListView.setAdapter(new DeliveryAddressListAdapter(this, DeliveryAddressManager.getInstance().getAddressResponsePojo().getData()));
    }

    @Override
    public void onTimeoutAddressList(String errorMsg) {
        resultTextView.setText(errorMsg);
    }

    @Override
    public void onFailedAddressList() {
        resultTextView.setText(R.string.no_saved_address);
    }

    @Override
    public void onSuccessShippingAvailability() {
        resultTextView.setText(getString(R.string.postcode_served, postcode));
    }

    @Override
    public void onFailedShippingAvailability() {
        resultTextView.setText(HomeManager.getInstance().getShippingAvailabilityResponse().getErrorMessage());
    }

    @Override
    public void onTimeoutShippingAvailability(String message) {
        resultTextView.setText(message);
    }
}

/*
 * Shows the user's delivery addresses, fetched through DeliveryAddressManager, and lets the user
 * pick, add or delete one. The int extra FROM_FLAG, kept in the static fromFlag, sets the mode.
 * Mode 1 returns a tapped address as the result, mode 2 is turned into 3 and opens the add screen
 * at once, and mode 3 returns the address whose id matches the static addressId once the list
 * reloads. onResume registers this activity and requests the list each time it comes to the front,
 * and the manager answers through the listener methods below. A delete goes from confirm dialog to
 * progress dialog to request, then to a callback that drops the row at the remembered position.
 */
package com.galnevel.delivery_address;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.galnevel.InternetActivity;
import com.galnevel.R;
import com.galnevel.cart.CartListActivity;
import com.galnevel.network_manager.NetworkManager;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DeliveryAddressActivity extends AppCompatActivity implements AddressListListener, DeleteAddressListener {

    /**
     * Passed as the result code to setResult, not as a request code, when an address is handed
     * back to the caller.
     */
    private static final int ADDRESS_REQUEST_CODE = 1;
    /**
     * Static, so it outlives this instance; in mode 3 it is compared case-insensitively with each
     * loaded address id, and while it is null a back press goes to the cart.
     */
    public static String addressId;
    /**
     * Static mode value read from FROM_FLAG in onCreate; it is 0 when the extra is absent, so
     * neither picking nor auto-return happens, and it is forwarded to the add screen and the
     * adapter.
     */
    public static int fromFlag;

    //region VIEW BINDING START
    @BindView(R.id.nodata_layout)
    LinearLayout nodata_layout;
    @BindView(R.id.address_listview)
    ListView address_listview;
    @BindView(R.id.title_textview)
    TextView titleTextView;
    @BindView(R.id.add_imageview)
    ImageView addImageView;
    @BindView(R.id.loader_layout)
    View loaderLayout;
    @BindView(R.id.add_address_FAB)
    FloatingActionButton addAddressFAB;
    //endregion
    private AddressAdapter addressAdapter;
    /**
     * Created once in onCreate as non-cancelable, shown when a delete is confirmed and cancelled
     * by each of the three delete callbacks.
     */
    private ProgressDialog progressDialog;
    /**
     * Row index saved by deleteAddress and read by onSuccessDeleteAddress to remove that entry.
     */
    private int position;

    //region ACTIVITY LIFECYCLE METHODS START
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so the activity's views go through its font
        // handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address);
        // Binding must come before any use of the view fields below, including the FAB
        // performClick.
        ButterKnife.bind(this);
        titleTextView.setText(R.string.my_delivery_address);

        addImageView.setVisibility(View.GONE);
        // The loader stays visible until one of the address list callbacks hides it.
        loaderLayout.setVisibility(View.VISIBLE);

        progressDialog = new ProgressDialog(this, R.style.AlertDialog_Color_Accent);
        progressDialog.setMessage(getString(R.string.deleting));
        progressDialog.setCancelable(false);

        fromFlag = getIntent().getIntExtra("FROM_FLAG", 0);
        TextView textView = new TextView(this);
        textView.setHeight(200);
        // Adds a blank 200-pixel footer row that cannot be selected; its list position equals the
        // data size, so onItemClick checks size > position before indexing.
        address_listview.addFooterView(textView, null, false);

        // Mode 2 is rewritten to 3 before the click, so the add screen receives FROM_FLAG 3 and
        // this screen later returns the new address by itself.
        if (fromFlag == 2) {
            fromFlag = 3;
            addAddressFAB.performClick();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When offline the list is not requested; the connectivity screen is started on top, and
        // coming back here runs onResume again.
        if (!NetworkManager.isConnected(this)) {
            Intent intent = new Intent(this, InternetActivity.class);
            startActivity(intent);
        } else {
            // Registering on every resume points the manager's weak listener at this instance
            // before the request goes out.
            DeliveryAddressManager.getInstance().registerAddressListListener(this);
            DeliveryAddressManager.getInstance().sendAddressListRequest();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //endregion

    //region OTHER METHODS

    @Override
    public void onBackPressed() {
        // In mode 3 with no address chosen, back opens the cart instead of the previous screen;
        // CLEAR_TOP removes activities above an existing cart screen in the task.
        if (fromFlag == 3 && addressId == null) {
            Intent cartListIntent = new Intent(this, CartListActivity.class);
            cartListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            cartListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(cartListIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }//endregion

    //region ON CLICK METHODS START

    @OnItemClick(R.id.address_listview)
    public void onItemClick(AdapterView<?> parent, int position) {

        // Only mode 1 treats a row tap as a selection; other modes ignore taps.
        if (fromFlag == 1) {
            // Keeps the index within the loaded list, e.g. with 3 addresses a tap at position 3,
            // the footer, is ignored.
            if (DeliveryAddressManager.getInstance().getAddressResponsePojo().getData().size() > position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("ADDRESS", DeliveryAddressManager.getInstance().getAddressResponsePojo().getData().get(position));
                intent.putExtras(bundle);
                // The tapped address travels as a Parcelable under key ADDRESS with result code 1,
                // and the screen closes.
                setResult(ADDRESS_REQUEST_CODE, intent);
                finish();
            }
        }

    }

    //endregion

    @OnClick({R.id.add_imageview, R.id.back_imageview, R.id.add_address_FAB})
    public void onClick(View view) {
        // The header add icon and the FAB both open the add/edit screen with the current mode; the
        // header icon is hidden in onCreate.
        if (view.getId() == R.id.add_imageview) {
            Intent intent = new Intent(this, AddEditAddressActivity.class);
            intent.putExtra("FROM_FLAG", fromFlag);
            startActivity(intent);
        } else if (view.getId() == R.id.back_imageview) {
            onBackPressed();
        } else if (view.getId() == R.id.add_address_FAB) {
            Intent intent = new Intent(this, AddEditAddressActivity.class);
            intent.putExtra("FROM_FLAG", fromFlag);
            startActivity(intent);
        }
    }

    /**
     * Asks for confirmation first; only Yes shows the progress dialog, registers for the delete
     * callbacks and sends the request, while No just closes the dialog.
     */
    public void deleteAddress(int position, final String addressId) {
        // Saved now because the success callback receives no index and needs it to remove the
        // right row.
        this.position = position;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.delete_address);
        alertDialog.setMessage(R.string.delete_address_message);
        alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                progressDialog.show();
                DeliveryAddressManager.getInstance().registerDeleteAddressListener(DeliveryAddressActivity.this);
                DeliveryAddressManager.getInstance().sendDeleteAddressRequest(addressId);
            }
        });
        alertDialog.setNegativeButton(R.string.no, null);

        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }

    //region LISTENER CALLBACKS START
    @Override
    public void onSuccessAddressList() {
        nodata_layout.setVisibility(View.GONE);
        address_listview.setVisibility(View.VISIBLE);
        loaderLayout.setVisibility(View.GONE);

        // In mode 3 no adapter is set; the loaded entry whose id matches addressId is returned as
        // the result and the screen finishes, and if none matches the screen stays open with no
        // adapter.
        if(fromFlag == 3){
            if (DeliveryAddressManager.getInstance().getAddressResponsePojo().getData().size() > 0) {
                for (int i = 0; i < DeliveryAddressManager.getInstance().getAddressResponsePojo().getData().size(); i++) {
                    if (DeliveryAddressManager.getInstance().getAddressResponsePojo().getData().get(i).getAddress_id().equalsIgnoreCase(addressId)) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ADDRESS", DeliveryAddressManager.getInstance().getAddressResponsePojo().getData().get(i));
                        intent.putExtras(bundle);
                        setResult(ADDRESS_REQUEST_CODE, intent);
                        finish();
                    }
                }
            }
        }
        else {
            // Other modes display the loaded list; the adapter also receives the current mode.
            addressAdapter = new AddressAdapter(this, DeliveryAddressManager.getInstance().getAddressResponsePojo().getData(), fromFlag);
            address_listview.setAdapter(addressAdapter);
        }
    }

    @Override
    public void onFailedAddressList() {
        // A server-side failure shows the no-data layout and the error message from the parsed
        // list response.
        nodata_layout.setVisibility(View.VISIBLE);
        address_listview.setVisibility(View.GONE);
        loaderLayout.setVisibility(View.GONE);
        Toast.makeText(this, DeliveryAddressManager.getInstance().getAddressResponsePojo().getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeoutAddressList(String errorMessage) {
        // A failed request has no parsed body, so the message comes from the network layer
        // instead.
        nodata_layout.setVisibility(View.VISIBLE);
        address_listview.setVisibility(View.GONE);
        loaderLayout.setVisibility(View.GONE);
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessDeleteAddress() {
        progressDialog.cancel();
        Toast.makeText(this, DeliveryAddressManager.getInstance().getDeleteAddressResponsePojo().getMessage(), Toast.LENGTH_SHORT).show();
        // Removes the entry at the index saved by deleteAddress from the manager's cached list,
        // then tells the adapter to redraw.
        DeliveryAddressManager.getInstance().getAddressResponsePojo().getData().remove(position);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailedDeleteAddress() {
        // The row stays in place; only the server's error text is shown.
        progressDialog.cancel();
        Toast.makeText(this, DeliveryAddressManager.getInstance().getDeleteAddressResponsePojo().getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
    //endregion

    @Override
    public void onTimeoutDeleteAddress(String errorMessage) {
        // Like a failed delete, but the text comes from the network layer rather than a parsed
        // body.
        progressDialog.cancel();
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }
}

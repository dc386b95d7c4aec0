/*
 * Lets the user check a postcode, then pick a delivery date, a slot for that date, and express or
 * standard delivery, and returns that choice to the caller. The check is sent through HomeManager,
 * and its reply fills the date list. Picking a date fills the slot list from that date's entry in
 * the slots map. Confirm succeeds only after both a date and a slot are picked, and it hands them
 * back as result extras with RESULT_OK.
 */
package com.galnevel.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.R;
import com.galnevel.home.HomeManager;
import com.galnevel.home.ShippingAvailability;
import com.galnevel.home.ShippingAvailabilityListener;
import com.galnevel.utility.TextListAdapter;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CartEstimateDeliveryActivity extends AppCompatActivity implements ShippingAvailabilityListener {

    @BindView(R.id.title_textview)
    TextView titleTextView;
    @BindView(R.id.check_pincode_edittext)
    AutoCompleteTextView pincodeEditText;
    @BindView(R.id.cancel_button)
    Button cancelButton;
    @BindView(R.id.slot_recyclerview)
    RecyclerView slotRecyclerView;
    @BindView(R.id.date_recyclerview)
    RecyclerView dateRecyclerView;
    @BindView(R.id.pincode_textview)
    TextView warningTextView;
    @BindView(R.id.delivery_radiogroup)
    RadioGroup deliveryRadioGroup;
    @BindView(R.id.confirm_btn)
    Button confirmButton;
    @BindView(R.id.slot_linear_layout)
    LinearLayout slotLinearLayout;
    /**
     * postcode holds the value last checked. selectedDate and selectedSlot stay null until they
     * are picked and are reset whenever the lists are rebuilt, and a null value is what makes
     * confirm refuse.
     */
    private String postcode, selectedDate, selectedSlot;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_estimate_delivery);
        ButterKnife.bind(this);
        titleTextView.setText(R.string.estimate_delivery);
        dateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        slotRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.check_button) {
            postcode = pincodeEditText.getText().toString().trim();
            // The listener is registered right before each send, so this screen is the one that
            // receives the reply.
            HomeManager.getInstance().registerShippingAvailabilityListener(this);
            HomeManager.getInstance().sendShippingAvailabilityRequest(postcode);
        } else if (id == R.id.confirm_btn) {
            if (selectedDate == null || selectedSlot == null) {
                Toast.makeText(this, R.string.choose_slot, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("delivery_date", selectedDate);
            intent.putExtra("delivery_slot", selectedSlot);
            // Any checked button other than express returns the standard label, including no
            // selection at all (id -1).
            intent.putExtra("delivery_type", getString(deliveryRadioGroup.getCheckedRadioButtonId() == R.id.express_radiobutton
                    ? R.string.express : R.string.standard));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // cancel and back
            finish();
        }
    }

    /**
     * Wraps each value as a two-column row with an empty second column, which is the row shape
     * TextListAdapter takes. For example, {"Mon","Tue"} becomes [["Mon",""],["Tue",""]].
     */
    private static ArrayList<String[]> rows(String[] values) {
        ArrayList<String[]> rows = new ArrayList<>();
        for (String value : values) {
            rows.add(new String[]{value, ""});
        }
        return rows;
    }

    @Override
    public void onSuccessShippingAvailability() {
        final ShippingAvailability availability = HomeManager.getInstance().getShippingAvailabilityResponse().getData();
        warningTextView.setText(getString(R.string.postcode_served, postcode));
        // A new reply invalidates any earlier pick, so both the date and the slot must be chosen
        // again.
        selectedDate = null;
        selectedSlot = null;
        dateRecyclerView.setAdapter(new TextListAdapter(rows(availability.getDates()), position -> {
            final String date = availability.getDates()[position];
            final String[] slots = availability.getSlots().get(date);
            selectedDate = date;
            // Picking another date drops the previously chosen slot, because slots belong to one
            // date. The slot list is then replaced with that date's slots.
            selectedSlot = null;
            slotLinearLayout.setVisibility(View.VISIBLE);
            slotRecyclerView.setAdapter(new TextListAdapter(rows(slots), slotPosition -> {
                selectedSlot = slots[slotPosition];
                warningTextView.setText(getString(R.string.chosen_slot, date, selectedSlot));
            }));
        }));
    }

    @Override
    public void onFailedShippingAvailability() {
        // Clears the date list and hides the slots. Because selectedDate becomes null, confirm is
        // refused until a later check succeeds.
        warningTextView.setText(HomeManager.getInstance().getShippingAvailabilityResponse().getErrorMessage());
        dateRecyclerView.setAdapter(null);
        slotLinearLayout.setVisibility(View.GONE);
        selectedDate = null;
    }

    @Override
    public void onTimeoutShippingAvailability(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}

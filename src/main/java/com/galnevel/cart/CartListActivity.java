/*
 * Shows the cart and drives every cart action through CartManager, redrawing the screen from
 * whichever full cart the server sends back. Each resume reloads the cart, except when offline,
 * when the retry screen opens instead, or right after an order was sent. Coupon, reward and remove
 * taps reply through onSuccess and onFailed. Quantity edits reply through the edit callbacks and
 * then trigger a fresh load. Checkout fetches the address list and opens the address screen. When
 * an address comes back, the order is placed with the delivery date, slot and type the estimate
 * screen last returned, which are null if it never returned any.
 */
package com.galnevel.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.InternetActivity;
import com.galnevel.R;
import com.galnevel.category.CategoryActivity;
import com.galnevel.delivery_address.Address;
import com.galnevel.delivery_address.AddressListListener;
import com.galnevel.delivery_address.DeliveryAddressActivity;
import com.galnevel.delivery_address.DeliveryAddressManager;
import com.galnevel.home.EditCartListener;
import com.galnevel.network_manager.NetworkManager;
import com.galnevel.product_details.Product;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class CartListActivity extends AppCompatActivity implements CartListener, EditCartListener, AddressListListener {

    /**
     * Request codes for the two screens opened for a result; onActivityResult tells their replies
     * apart by these values.
     */
    private static final int ADDRESS_REQUEST_CODE = 1;
    private static final int ESTIMATE_REQUEST_CODE = 2;

    @BindView(R.id.title_textview)
    TextView titleTextView;
    @BindView(R.id.empty_imageview)
    ImageView emptyImageView;
    @BindView(R.id.total_textview)
    TextView totalTextView;
    @BindView(R.id.amount_textview)
    TextView amountTextView;
    @BindView(R.id.shipping_quotes_textview)
    TextView shippingQuotesTextView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.amount_recyclerview)
    RecyclerView amountRecyclerView;
    @BindView(R.id.loader_layout)
    View loaderLayout;
    @BindView(R.id.layout_cart_empty)
    View cartEmptyLayout;
    @BindView(R.id.promo_edittext)
    EditText promoCodeEditText;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.coupon_viewpager)
    ViewPager couponViewPager;
    @BindView(R.id.coupon_error_textview)
    TextView couponErrorTextView;
    @BindView(R.id.layout_items)
    LinearLayout parentLinearLayout;
    @BindView(R.id.promo_textview)
    TextView promoTextView;
    @BindView(R.id.reward_edittext)
    EditText rewardEditText;
    @BindView(R.id.reward_textview)
    TextView rewardTextView;
    @BindView(R.id.reward_remove_imageview)
    ImageView rewardRemoveImageView;
    @BindView(R.id.coupon_layout)
    CardView couponParentLayout;
    @BindView(R.id.reward_layout)
    CardView rewardParentLayout;
    @BindView(R.id.available_reward_points_textview)
    TextView availableRewardPointsTextview;
    @BindView(R.id.contact_us_number_textview)
    TextView contactUsNumberTextview;
    /**
     * Positions passed to removeFromCart and editCart index into this list. It is cleared and
     * refilled in place on each reply and handed to every new adapter, so the positions match what
     * is shown.
     */
    private ArrayList<Product> products = new ArrayList<>();
    private String deliveryDate, deliverySlot, deliveryType;
    /**
     * Set by onClick to whether the tap was the apply-coupon control, and cleared when an item is
     * removed. onFailed uses it to choose where an error is shown.
     */
    private boolean couponSent;
    /**
     * Set while the order is placed; its reply is the cart, so the reload on resume would race it.
     */
    private boolean placingOrder;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_list);
        ButterKnife.bind(this);
        titleTextView.setText(R.string.cart);
        contactUsNumberTextview.setText(R.string.contact_number);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When offline, this opens the retry screen and skips the load. The load then happens on
        // the resume that follows when that screen finishes.
        if (!NetworkManager.isConnected(this)) {
            startActivity(new Intent(this, InternetActivity.class));
        } else if (placingOrder) {
            placingOrder = false;
        } else {
            // The loader stays visible until onSuccess, onFailed or onTimeout hides it.
            // CartManager holds one listener of each kind, so registering both here makes this
            // screen the receiver again.
            loaderLayout.setVisibility(View.VISIBLE);
            CartManager.getInstance().registerCartListener(this);
            CartManager.getInstance().registerEditCartListener(this);
            CartManager.getInstance().sendCartRequest();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address screen reports a chosen address with result code 1, which equals
        // ADDRESS_REQUEST_CODE, rather than RESULT_OK. The order request is parsed as a cart
        // reply, so its result arrives in onSuccess like a reload.
        if (requestCode == ADDRESS_REQUEST_CODE && resultCode == ADDRESS_REQUEST_CODE && data != null) {
            Address address = data.getParcelableExtra("ADDRESS");
            placingOrder = true;
            CartManager.getInstance().registerCartListener(this);
            CartManager.getInstance().sendPlaceOrderRequest(address.getAddress_id(), deliveryDate, deliverySlot, deliveryType);
        } else if (requestCode == ESTIMATE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            deliveryDate = data.getStringExtra("delivery_date");
            deliverySlot = data.getStringExtra("delivery_slot");
            deliveryType = data.getStringExtra("delivery_type");
            shippingQuotesTextView.setText(getString(R.string.chosen_delivery, deliveryDate, deliverySlot, deliveryType));
        }
    }

    public void removeFromCart(int position) {
        // Clearing couponSent makes a failed removal show as a toast rather than under the coupon
        // field.
        couponSent = false;
        CartManager.getInstance().sendRemoveCartRequest(products.get(position).getCart_id());
    }

    public void editCart(int position, int quantity) {
        // A quantity of zero is sent as a removal rather than an edit. For example, editCart(2, 0)
        // removes products.get(2), while editCart(2, 3) sends the quantity "3" for that line.
        if (quantity == 0) {
            removeFromCart(position);
        } else {
            CartManager.getInstance().sendEditCartRequest(products.get(position).getCart_id(), String.valueOf(quantity));
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        // This is set before the branches, so any tap other than apply-coupon clears the flag,
        // including navigation taps.
        couponSent = id == R.id.promo_textview;
        if (id == R.id.promo_textview) {
            couponErrorTextView.setText("");
            CartManager.getInstance().sendApplyCouponRequest(promoCodeEditText.getText().toString().trim());
        } else if (id == R.id.promoremove_imageView) {
            CartManager.getInstance().sendRemoveCouponRequest();
        } else if (id == R.id.reward_textview) {
            CartManager.getInstance().sendApplyRewardRequest(rewardEditText.getText().toString().trim());
        } else if (id == R.id.reward_remove_imageview) {
            CartManager.getInstance().sendRemoveRewardRequest();
        } else if (id == R.id.shipping_quotes_textview) {
            startActivityForResult(new Intent(this, CartEstimateDeliveryActivity.class), ESTIMATE_REQUEST_CODE);
        } else if (id == R.id.checkout_button) {
            // Either outcome of the address list request opens the address screen: FROM_FLAG is 1
            // after success and 2 after failure.
            DeliveryAddressManager.getInstance().registerAddressListListener(this);
            DeliveryAddressManager.getInstance().sendAddressListRequest();
        } else if (id == R.id.shop_now_button || id == R.id.empty_imageview) {
            Intent intent = new Intent(this, CategoryActivity.class);
            // CLEAR_TOP together with SINGLE_TOP returns to a category screen already in the back
            // stack and finishes the screens above it, instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else if (id == R.id.back_imageview) {
            onBackPressed();
        }
    }

    @Override
    public void onSuccess() {
        // Every cart-type reply lands here, whether it comes from a reload, coupon, reward,
        // removal or placed order, so the whole screen is rebuilt from the returned cart.
        loaderLayout.setVisibility(View.GONE);
        CartResponse response = CartManager.getInstance().getCartResponse();
        if (!TextUtils.isEmpty(response.getMessage())) {
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
        Cart cart = response.getData();
        boolean empty = cart.getProducts().isEmpty();
        // An empty product list shows the empty-cart layout in place of the item layout.
        cartEmptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        parentLinearLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        products.clear();
        products.addAll(cart.getProducts());
        recyclerView.setAdapter(new CartListRecyclerAdapter(this, products));
        Total.show(cart.getTotals(), amountRecyclerView, totalTextView, amountTextView);
        // The coupon and reward fields are overwritten with the server's values, so text typed but
        // not applied is replaced on every reply.
        promoCodeEditText.setText(cart.getCoupon());
        rewardEditText.setText(cart.getReward());
        availableRewardPointsTextview.setText(getString(R.string.available_reward_points, cart.getReward_points()));
    }

    @Override
    public void onFailed() {
        loaderLayout.setVisibility(View.GONE);
        String error = CartManager.getInstance().getCartResponse().getErrorMessage();
        // Only a failure that follows the apply-coupon tap goes to the coupon error line; every
        // other cart failure becomes a toast.
        if (couponSent) {
            couponErrorTextView.setText(error);
        } else {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTimeout(String errorMessage) {
        loaderLayout.setVisibility(View.GONE);
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessEditCart() {
        // The edit reply itself is not drawn. A fresh cart load follows, and its reply redraws the
        // screen through onSuccess.
        CartManager.getInstance().sendCartRequest();
    }

    @Override
    public void onFailedEditCart() {
        Toast.makeText(this, CartManager.getInstance().getEditCartResponse().getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeoutEditCart(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessAddressList() {
        startAddressList(1);
    }

    @Override
    public void onFailedAddressList() {
        startAddressList(2);
    }

    @Override
    public void onTimeoutAddressList(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes fromFlag as the FROM_FLAG extra and waits for the result under ADDRESS_REQUEST_CODE.
     */
    private void startAddressList(int fromFlag) {
        Intent intent = new Intent(this, DeliveryAddressActivity.class);
        intent.putExtra("FROM_FLAG", fromFlag);
        startActivityForResult(intent, ADDRESS_REQUEST_CODE);
    }
}

/*
 * Displays one order that arrives as a serialized argument, and lets the user cancel it while its
 * status is Pending. To cancel, this fragment registers itself as the weakly held cancel listener
 * on the shared OrderHistoryManager and then sends the request. On success it hides the button,
 * sets the returned status on its Order and redraws the host activity's order list. Failures and
 * timeouts only show a toast.
 */
package com.galnevel.order_history;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.R;
import com.galnevel.cart.Total;
import com.galnevel.product_details.Product;
import com.galnevel.utility.TextListAdapter;

import java.util.ArrayList;

public class OrderDetailsFragment extends Fragment implements CancelOrderListener {

    @BindView(R.id.order_id_textview)
    TextView orderIdTextView;
    @BindView(R.id.name_textview)
    TextView nameTextView;
    @BindView(R.id.shipping_address_textview)
    TextView shippingAddressTextView;
    @BindView(R.id.email_textview)
    TextView emailTextView;
    @BindView(R.id.mobile_textview)
    TextView mobileTextView;
    @BindView(R.id.date_textview)
    TextView dateTextView;
    @BindView(R.id.payment_method_textview)
    TextView paymentMethodTextView;
    @BindView(R.id.shipping_method_textview)
    TextView shippingMethodTextView;
    @BindView(R.id.delivery_slot_textview)
    TextView deliverySlotTextView;
    @BindView(R.id.order_details_recycleview)
    RecyclerView orderItemRecyclerView;
    @BindView(R.id.amount_recyclerview)
    RecyclerView amountRecyclerView;
    @BindView(R.id.total_textview)
    TextView totalTextView;
    @BindView(R.id.amount_textview)
    TextView amountTextView;
    @BindView(R.id.cancel_order_button)
    Button cancelOrderButton;
    @BindView(R.id.shipping_method_layout)
    LinearLayout shippingMethodLayout;
    @BindView(R.id.delivery_slot_layout)
    LinearLayout deliverySlotLayout;
    /**
     * Read from the arguments in onCreateView; a successful cancel changes its status.
     */
    private Order order;
    /**
     * The host activity's order list, found by id. It supplies the toast context and is redrawn
     * after a cancel.
     */
    private RecyclerView orderList;

    /**
     * Use this instead of the constructor so the order is kept in the arguments Bundle under the
     * key ORDER.
     */
    static OrderDetailsFragment newInstance(Order order) {
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ORDER", order);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_details, container, false);
        ButterKnife.bind(this, view);
        // The key must match the one used in newInstance.
        order = (Order) getArguments().getSerializable("ORDER");
        // Assumes the host activity's layout holds the order list under the id recyclerview.
        orderList = getActivity().findViewById(R.id.recyclerview);
        orderIdTextView.setText(order.getOrder_id());
        nameTextView.setText(order.getName());
        shippingAddressTextView.setText(order.getShipping_address());
        emailTextView.setText(order.getEmail());
        mobileTextView.setText(order.getTelephone());
        dateTextView.setText(order.getDate_added());
        paymentMethodTextView.setText(order.getPayment_method());
        shippingMethodTextView.setText(order.getShipping_method());
        // Optional fields hide their whole row when the value is null or empty.
        shippingMethodLayout.setVisibility(TextUtils.isEmpty(order.getShipping_method()) ? View.GONE : View.VISIBLE);
        deliverySlotTextView.setText(order.getDelivery_slot());
        deliverySlotLayout.setVisibility(TextUtils.isEmpty(order.getDelivery_slot()) ? View.GONE : View.VISIBLE);
        // Cancel is offered only when the status equals Pending, ignoring case. For example,
        // "pending" shows the button and "Shipped" hides it.
        cancelOrderButton.setVisibility("Pending".equalsIgnoreCase(order.getStatus()) ? View.VISIBLE : View.GONE);

        // Each product becomes one row: the formatted name and quantity on top, and its line total
        // below. The rows have no click action.
        ArrayList<String[]> productRows = new ArrayList<>();
        for (Product product : order.getProducts()) {
            productRows.add(new String[]{getString(R.string.order_line, product.getName(), product.getQuantity()), product.getTotal()});
        }
        orderItemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderItemRecyclerView.setAdapter(new TextListAdapter(productRows, null));
        Total.show(order.getTotals(), amountRecyclerView, totalTextView, amountTextView);
        return view;
    }

    /**
     * The listener is registered before the request is sent, so the reply has a receiver when it
     * comes back.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.cancel_order_button) {
            OrderHistoryManager.getInstance().registerCancelOrderListener(this);
            OrderHistoryManager.getInstance().sendCancelOrderRequest(order.getOrder_id());
        }
    }

    /**
     * Takes its context from the activity's list view.
     */
    private void toast(String message) {
        Toast.makeText(orderList.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessCancelOrder() {
        toast(OrderHistoryManager.getInstance().getCancelOrderResponsePojo().getMessage());
        cancelOrderButton.setVisibility(View.GONE);
        // The new status comes from the first order in the cancel reply's data, and the list is
        // then redrawn so it shows the change.
        order.setStatus(OrderHistoryManager.getInstance().getCancelOrderResponsePojo().getData()[0].getStatus());
        orderList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onFailedCancelOrder() {
        // A refusal shows the error message carried in the reply body.
        toast(OrderHistoryManager.getInstance().getCancelOrderResponsePojo().getErrorMessage());
    }

    @Override
    public void onTimeoutCancelOrder(String errorMessage) {
        toast(errorMessage);
    }
}

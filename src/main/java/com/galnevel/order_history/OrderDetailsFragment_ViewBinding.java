/*
 * Binds the views of an order-details layout to an OrderDetailsFragment's fields and wires the
 * cancel-order button to the fragment's onClick. The constructor finds each view in the source
 * hierarchy and assigns it. unbind reverses this by nulling every field and removing the click
 * listener. The binding holds the fragment and the button view between the two calls, so unbind
 * can succeed only once after construction.
 */
package com.galnevel.order_history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevel.R;

public class OrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as used up.
   */
  private OrderDetailsFragment target;

  /**
   * Kept only so unbind can remove the click listener that was set on this view.
   */
  private View cancelOrderButtonView;

  @UiThread
  public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from the source or the
    // view has a different type, so a layout mismatch shows up at bind time instead of as a null
    // later.
    target.orderIdTextView = Utils.findRequiredViewAsType(source, R.id.order_id_textview, "field 'orderIdTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
    target.shippingAddressTextView = Utils.findRequiredViewAsType(source, R.id.shipping_address_textview, "field 'shippingAddressTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.email_textview, "field 'emailTextView'", TextView.class);
    target.mobileTextView = Utils.findRequiredViewAsType(source, R.id.mobile_textview, "field 'mobileTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_textview, "field 'dateTextView'", TextView.class);
    target.paymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.payment_method_textview, "field 'paymentMethodTextView'", TextView.class);
    target.shippingMethodTextView = Utils.findRequiredViewAsType(source, R.id.shipping_method_textview, "field 'shippingMethodTextView'", TextView.class);
    target.deliverySlotTextView = Utils.findRequiredViewAsType(source, R.id.delivery_slot_textview, "field 'deliverySlotTextView'", TextView.class);
    target.orderItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_details_recycleview, "field 'orderItemRecyclerView'", RecyclerView.class);
    target.amountRecyclerView = Utils.findRequiredViewAsType(source, R.id.amount_recyclerview, "field 'amountRecyclerView'", RecyclerView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.total_textview, "field 'totalTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amount_textview, "field 'amountTextView'", TextView.class);
    // The button is found once as a plain View and then cast for the field, because the same view
    // also gets the click listener below.
    view = Utils.findRequiredView(source, R.id.cancel_order_button, "field 'cancelOrderButton' and method 'onClick'");
    target.cancelOrderButton = Utils.castView(view, R.id.cancel_order_button, "field 'cancelOrderButton'", Button.class);
    cancelOrderButtonView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.shippingMethodLayout = Utils.findRequiredViewAsType(source, R.id.shipping_method_layout, "field 'shippingMethodLayout'", LinearLayout.class);
    target.deliverySlotLayout = Utils.findRequiredViewAsType(source, R.id.delivery_slot_layout, "field 'deliverySlotLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsFragment target = this.target;
    // The first call clears target before anything else, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderIdTextView = null;
    target.nameTextView = null;
    target.shippingAddressTextView = null;
    target.emailTextView = null;
    target.mobileTextView = null;
    target.dateTextView = null;
    target.paymentMethodTextView = null;
    target.shippingMethodTextView = null;
    target.deliverySlotTextView = null;
    target.orderItemRecyclerView = null;
    target.amountRecyclerView = null;
    target.totalTextView = null;
    target.amountTextView = null;
    target.cancelOrderButton = null;
    target.shippingMethodLayout = null;
    target.deliverySlotLayout = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the
    // button no longer keeps the fragment reachable.
    cancelOrderButtonView.setOnClickListener(null);
    cancelOrderButtonView = null;
  }
}

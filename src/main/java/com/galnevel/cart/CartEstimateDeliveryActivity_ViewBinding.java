/*
 * Binds the views of CartEstimateDeliveryActivity's layout into the activity's fields and sends
 * clicks on four views to its single onClick(View) method. The constructor finds each view by id
 * in the source view, casts it where a typed field needs it, and gives each clickable view a
 * debouncing listener, keeping those views in its own fields. unbind() undoes this once: it nulls
 * the activity's fields, removes the listeners and drops its own references. It must come after
 * the constructor and must not be called a second time.
 */
package com.galnevel.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevel.R;

public class CartEstimateDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and that null is how a second
   * unbind() is caught.
   */
  private CartEstimateDeliveryActivity target;

  /**
   * Views that carry click listeners, kept only so unbind() can remove them. The check button and
   * back image have no activity field of their own.
   */
  private View cancelButtonView;
  private View confirmButtonView;
  private View checkButtonView;
  private View backImageView;

  @UiThread
  public CartEstimateDeliveryActivity_ViewBinding(CartEstimateDeliveryActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartEstimateDeliveryActivity_ViewBinding(final CartEstimateDeliveryActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
    target.pincodeEditText = Utils.findRequiredViewAsType(source, R.id.check_pincode_edittext, "field 'pincodeEditText'", AutoCompleteTextView.class);
    // Fetched once as a plain View so the same object can be cast into the typed field and also
    // given the click listener. The description string names both uses in the error raised when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClick'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    // Debouncing drops repeat clicks that arrive before the current one is handled. Every listener
    // here forwards to the same onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.slotRecyclerView = Utils.findRequiredViewAsType(source, R.id.slot_recyclerview, "field 'slotRecyclerView'", RecyclerView.class);
    target.dateRecyclerView = Utils.findRequiredViewAsType(source, R.id.date_recyclerview, "field 'dateRecyclerView'", RecyclerView.class);
    target.warningTextView = Utils.findRequiredViewAsType(source, R.id.pincode_textview, "field 'warningTextView'", TextView.class);
    target.deliveryRadioGroup = Utils.findRequiredViewAsType(source, R.id.delivery_radiogroup, "field 'deliveryRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.confirm_btn, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.slotLinearLayout = Utils.findRequiredViewAsType(source, R.id.slot_linear_layout, "field 'slotLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.check_button, "method 'onClick'");
    checkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_imageview, "method 'onClick'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartEstimateDeliveryActivity target = this.target;
    // Rejects a repeat call, because after the first call the listener fields below are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.pincodeEditText = null;
    target.cancelButton = null;
    target.slotRecyclerView = null;
    target.dateRecyclerView = null;
    target.warningTextView = null;
    target.deliveryRadioGroup = null;
    target.confirmButton = null;
    target.slotLinearLayout = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    checkButtonView.setOnClickListener(null);
    checkButtonView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}

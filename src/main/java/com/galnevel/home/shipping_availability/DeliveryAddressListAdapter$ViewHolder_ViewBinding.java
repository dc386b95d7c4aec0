/*
 * Binds a DeliveryAddressListAdapter.ViewHolder's two text fields to views found in the row,
 * throwing if either id is missing; unbind nulls them again. No listeners are involved.
 */
package com.galnevel.home.shipping_availability;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.R;

public class DeliveryAddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryAddressListAdapter.ViewHolder target;

  @UiThread
  public DeliveryAddressListAdapter$ViewHolder_ViewBinding(DeliveryAddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_textview, "field 'addressTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryAddressListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.addressTextView = null;
  }
}

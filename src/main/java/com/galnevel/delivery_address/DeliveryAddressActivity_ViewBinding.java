/*
 * Finds the activity's views by id, stores them in its fields and attaches listeners that forward
 * list taps and clicks to its onItemClick and onClick methods. It keeps its own references to each
 * view that has a listener, so unbind can detach those listeners and clear every field. unbind may
 * run only once.
 */
package com.galnevel.delivery_address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevel.R;

public class DeliveryAddressActivity_ViewBinding implements Unbinder {
  private DeliveryAddressActivity target;

  /**
   * These four fields hold the views that carry listeners, kept apart from the activity's fields
   * for use in unbind.
   */
  private View addressListView;

  private View addImageView;

  private View backImageView;

  private View addAddressFABView;

  @UiThread
  public DeliveryAddressActivity_ViewBinding(DeliveryAddressActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryAddressActivity_ViewBinding(final DeliveryAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field or method if the id is missing or
    // the view has the wrong type.
    target.nodata_layout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodata_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.address_listview, "field 'address_listview' and method 'onItemClick'");
    target.address_listview = Utils.castView(view, R.id.address_listview, "field 'address_listview'", ListView.class);
    addressListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the parent and position are forwarded; the clicked row view and row id are dropped.
        target.onItemClick(parent, position);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_imageview, "field 'addImageView' and method 'onClick'");
    target.addImageView = Utils.castView(view, R.id.add_imageview, "field 'addImageView'", ImageView.class);
    addImageView = view;
    // The debouncing listener ignores a repeat click that comes before the previous one is
    // handled, then calls the shared onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.loaderLayout = Utils.findRequiredView(source, R.id.loader_layout, "field 'loaderLayout'");
    view = Utils.findRequiredView(source, R.id.add_address_FAB, "field 'addAddressFAB' and method 'onClick'");
    target.addAddressFAB = Utils.castView(view, R.id.add_address_FAB, "field 'addAddressFAB'", FloatingActionButton.class);
    addAddressFABView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back icon has no activity field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.back_imageview, "method 'onClick'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryAddressActivity target = this.target;
    // A second call fails, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodata_layout = null;
    target.address_listview = null;
    target.titleTextView = null;
    target.addImageView = null;
    target.loaderLayout = null;
    target.addAddressFAB = null;

    ((AdapterView<?>) addressListView).setOnItemClickListener(null);
    addressListView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
    addAddressFABView.setOnClickListener(null);
    addAddressFABView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}

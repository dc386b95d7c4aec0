/*
 * Binds the order-history activity's list, title, loader, empty-state and toolbar views to its
 * fields and sends taps on the back and continue views to its onClick. The one-argument
 * constructor searches from the window's decor view. unbind nulls the fields and removes both
 * click listeners, and it throws if it is called a second time.
 */
package com.galnevel.order_history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevel.R;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  /**
   * Both click views are kept only so unbind can detach their listeners; neither one has a field
   * on the activity.
   */
  private View backImageView;

  private View continueButtonView;

  @UiThread
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHistoryActivity_ViewBinding(final OrderHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
    // The loader and empty layouts are stored as plain Views, so no type cast is needed.
    target.loaderLayout = Utils.findRequiredView(source, R.id.loader_layout, "field 'loaderLayout'");
    target.emptyLayout = Utils.findRequiredView(source, R.id.order_list_empty, "field 'emptyLayout'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.back_imageview, "method 'onClick'");
    backImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_button, "method 'onClick'");
    continueButtonView = view;
    // Both views share one onClick, which tells them apart by the clicked view's id.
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
    OrderHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTextView = null;
    target.loaderLayout = null;
    target.emptyLayout = null;
    target.toolbar = null;

    // Detaching the listeners drops their references to the activity once unbind has run.
    backImageView.setOnClickListener(null);
    backImageView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}

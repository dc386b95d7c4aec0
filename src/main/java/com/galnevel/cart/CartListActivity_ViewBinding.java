/*
 * Connects the cart screen layout to CartListActivity: it fills 22 view fields on the activity and
 * sends clicks from nine views to the activity's one onClick(View) handler. The constructor
 * resolves each id in the source view. Views that are both fields and click targets are fetched
 * once as a View, cast into the typed field, and stored here along with their listener; four
 * click-only targets are stored only here. unbind() must run at most once, after construction. It
 * nulls every field on the activity, removes the nine listeners and clears its own references so
 * the activity and its views can be released.
 */
package com.galnevel.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevel.R;

public class CartListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, and that null guards against a second unbind().
   */
  private CartListActivity target;

  /**
   * Clicked views kept here only so unbind() can remove their listeners. The first five also sit
   * in typed activity fields; the last four do not.
   */
  private View emptyImageView;
  private View shippingQuotesTextView;
  private View promoTextView;
  private View rewardTextView;
  private View rewardRemoveImageView;
  private View checkoutButtonView;
  private View backImageView;
  private View shopNowButtonView;
  private View promoRemoveImageView;

  @UiThread
  public CartListActivity_ViewBinding(CartListActivity target) {
    // Searches from the decor view, so setContentView must already have run; otherwise the first
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartListActivity_ViewBinding(final CartListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
    // Fetched as a plain View first so the same object can fill the ImageView field and also take
    // the click listener. castView fails if the view under this id is not an ImageView.
    view = Utils.findRequiredView(source, R.id.empty_imageview, "field 'emptyImageView' and method 'onClick'");
    target.emptyImageView = Utils.castView(view, R.id.empty_imageview, "field 'emptyImageView'", ImageView.class);
    emptyImageView = view;
    // Debounced, so a second tap that comes before the first is handled is dropped. All nine
    // listeners call the same onClick, which has to branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.total_textview, "field 'totalTextView'", TextView.class);
    target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amount_textview, "field 'amountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shipping_quotes_textview, "field 'shippingQuotesTextView' and method 'onClick'");
    target.shippingQuotesTextView = Utils.castView(view, R.id.shipping_quotes_textview, "field 'shippingQuotesTextView'", TextView.class);
    shippingQuotesTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.amountRecyclerView = Utils.findRequiredViewAsType(source, R.id.amount_recyclerview, "field 'amountRecyclerView'", RecyclerView.class);
    // These two are kept as plain View, so no cast is made and any view type under these ids is
    // accepted.
    target.loaderLayout = Utils.findRequiredView(source, R.id.loader_layout, "field 'loaderLayout'");
    target.cartEmptyLayout = Utils.findRequiredView(source, R.id.layout_cart_empty, "field 'cartEmptyLayout'");
    target.promoCodeEditText = Utils.findRequiredViewAsType(source, R.id.promo_edittext, "field 'promoCodeEditText'", EditText.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.couponViewPager = Utils.findRequiredViewAsType(source, R.id.coupon_viewpager, "field 'couponViewPager'", ViewPager.class);
    target.couponErrorTextView = Utils.findRequiredViewAsType(source, R.id.coupon_error_textview, "field 'couponErrorTextView'", TextView.class);
    target.parentLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_items, "field 'parentLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.promo_textview, "field 'promoTextView' and method 'onClick'");
    target.promoTextView = Utils.castView(view, R.id.promo_textview, "field 'promoTextView'", TextView.class);
    promoTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rewardEditText = Utils.findRequiredViewAsType(source, R.id.reward_edittext, "field 'rewardEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reward_textview, "field 'rewardTextView' and method 'onClick'");
    target.rewardTextView = Utils.castView(view, R.id.reward_textview, "field 'rewardTextView'", TextView.class);
    rewardTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward_remove_imageview, "field 'rewardRemoveImageView' and method 'onClick'");
    target.rewardRemoveImageView = Utils.castView(view, R.id.reward_remove_imageview, "field 'rewardRemoveImageView'", ImageView.class);
    rewardRemoveImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both lookups cast to CardView, so the layout must use a CardView under each of these ids.
    target.couponParentLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'couponParentLayout'", CardView.class);
    target.rewardParentLayout = Utils.findRequiredViewAsType(source, R.id.reward_layout, "field 'rewardParentLayout'", CardView.class);
    target.availableRewardPointsTextview = Utils.findRequiredViewAsType(source, R.id.available_reward_points_textview, "field 'availableRewardPointsTextview'", TextView.class);
    target.contactUsNumberTextview = Utils.findRequiredViewAsType(source, R.id.contact_us_number_textview, "field 'contactUsNumberTextview'", TextView.class);
    // The lookup description names only the method because the checkout button has no activity
    // field. The same holds for the next three click targets.
    view = Utils.findRequiredView(source, R.id.checkout_button, "method 'onClick'");
    checkoutButtonView = view;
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
    view = Utils.findRequiredView(source, R.id.shop_now_button, "method 'onClick'");
    shopNowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.promoremove_imageView, "method 'onClick'");
    promoRemoveImageView = view;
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
    CartListActivity target = this.target;
    // Throws on a repeat call, since by then the listener references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so no view stays reachable through the activity after unbinding.
    target.titleTextView = null;
    target.emptyImageView = null;
    target.totalTextView = null;
    target.amountTextView = null;
    target.shippingQuotesTextView = null;
    target.recyclerView = null;
    target.amountRecyclerView = null;
    target.loaderLayout = null;
    target.cartEmptyLayout = null;
    target.promoCodeEditText = null;
    target.parentLayout = null;
    target.couponViewPager = null;
    target.couponErrorTextView = null;
    target.parentLinearLayout = null;
    target.promoTextView = null;
    target.rewardEditText = null;
    target.rewardTextView = null;
    target.rewardRemoveImageView = null;
    target.couponParentLayout = null;
    target.rewardParentLayout = null;
    target.availableRewardPointsTextview = null;
    target.contactUsNumberTextview = null;

    // Listeners are removed before the references are dropped. The anonymous listeners hold the
    // activity, so leaving them in place would keep it reachable from the views.
    emptyImageView.setOnClickListener(null);
    emptyImageView = null;
    shippingQuotesTextView.setOnClickListener(null);
    shippingQuotesTextView = null;
    promoTextView.setOnClickListener(null);
    promoTextView = null;
    rewardTextView.setOnClickListener(null);
    rewardTextView = null;
    rewardRemoveImageView.setOnClickListener(null);
    rewardRemoveImageView = null;
    checkoutButtonView.setOnClickListener(null);
    checkoutButtonView = null;
    backImageView.setOnClickListener(null);
    backImageView = null;
    shopNowButtonView.setOnClickListener(null);
    shopNowButtonView = null;
    promoRemoveImageView.setOnClickListener(null);
    promoRemoveImageView = null;
  }
}

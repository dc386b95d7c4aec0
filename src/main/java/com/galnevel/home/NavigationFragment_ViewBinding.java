/*
 * Connects a NavigationFragment to its inflated layout with ButterKnife. The constructor looks up
 * each required view in source and stores eleven of them in the fragment's fields. It attaches
 * click listeners to eleven views, and every listener forwards to the fragment's single onClick
 * method. The views that got listeners are also kept in this object's own fields so that unbind
 * can detach them. unbind may run only once; a second call throws.
 */
package com.galnevel.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnevel.R;

public class NavigationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  private NavigationFragment target;

  /**
   * Each View field here keeps a view that received a listener. unbind has to clear listeners even
   * on the two views that have no field in the fragment.
   */
  private View notificationView;

  private View referView;

  private View whyView;

  private View rateView;

  private View aboutView;

  private View contactView;

  private View languageView;

  private View blogView;

  private View feedbackView;

  private View testLayoutView;

  private View otherLayoutView;

  @UiThread
  public NavigationFragment_ViewBinding(final NavigationFragment target, View source) {
    this.target = target;

    // The two container layouts are only stored, not wired to clicks, so unbind just nulls their
    // fields.
    target.childLayout = Utils.findRequiredViewAsType(source, R.id.child_layout, "field 'childLayout'", LinearLayout.class);
    target.childLayout2 = Utils.findRequiredViewAsType(source, R.id.child_layout2, "field 'childLayout2'", LinearLayout.class);
    // Reused for each lookup below. Each view is found as a plain View and then cast, so one
    // reference serves the field, the listener and the kept copy.
    View view;
    // Throws IllegalStateException naming the quoted field and method if the id is absent from
    // source, so a layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.notification_textview, "field 'notificationTextView' and method 'onClick'");
    target.notificationTextView = Utils.castView(view, R.id.notification_textview, "field 'notificationTextView'", TextView.class);
    notificationView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap reaches onClick once. Every view forwards to the same target.onClick,
    // which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refer_textview, "field 'referTextView' and method 'onClick'");
    target.referTextView = Utils.castView(view, R.id.refer_textview, "field 'referTextView'", TextView.class);
    referView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.why_textview, "field 'whyTextView' and method 'onClick'");
    target.whyTextView = Utils.castView(view, R.id.why_textview, "field 'whyTextView'", TextView.class);
    whyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_textview, "field 'rateTextView' and method 'onClick'");
    target.rateTextView = Utils.castView(view, R.id.rate_textview, "field 'rateTextView'", TextView.class);
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_textview, "field 'aboutTextView' and method 'onClick'");
    target.aboutTextView = Utils.castView(view, R.id.about_textview, "field 'aboutTextView'", TextView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_textview, "field 'contactTextView' and method 'onClick'");
    target.contactTextView = Utils.castView(view, R.id.contact_textview, "field 'contactTextView'", TextView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_textview, "field 'languageTextView' and method 'onClick'");
    target.languageTextView = Utils.castView(view, R.id.change_textview, "field 'languageTextView'", TextView.class);
    languageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.blog_textview, "field 'blogTextView' and method 'onClick'");
    target.blogTextView = Utils.castView(view, R.id.blog_textview, "field 'blogTextView'", TextView.class);
    blogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_textview, "field 'feedbackTextView' and method 'onClick'");
    target.feedbackTextView = Utils.castView(view, R.id.feedback_textview, "field 'feedbackTextView'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // test_layout and other_layout are looked up only for their listener; the fragment has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.test_layout, "method 'onClick'");
    testLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_layout, "method 'onClick'");
    otherLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second call sees null
    // and throws instead of nulling fields again.
    NavigationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childLayout = null;
    target.childLayout2 = null;
    target.notificationTextView = null;
    target.referTextView = null;
    target.whyTextView = null;
    target.rateTextView = null;
    target.aboutTextView = null;
    target.contactTextView = null;
    target.languageTextView = null;
    target.blogTextView = null;
    target.feedbackTextView = null;

    // Listeners are removed before each view reference is dropped, since every listener captured
    // target and would keep the fragment reachable through the view.
    notificationView.setOnClickListener(null);
    notificationView = null;
    referView.setOnClickListener(null);
    referView = null;
    whyView.setOnClickListener(null);
    whyView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    languageView.setOnClickListener(null);
    languageView = null;
    blogView.setOnClickListener(null);
    blogView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    testLayoutView.setOnClickListener(null);
    testLayoutView = null;
    otherLayoutView.setOnClickListener(null);
    otherLayoutView = null;
  }
}

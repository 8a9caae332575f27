/*
 * Exposes the order list screen's three state text views and its pager as public final fields, so
 * callers reach them directly without searching the view tree. A subclass finds the views in the
 * inflated layout and passes them into the constructor, which stores them.
 */
package com.belbelio.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView atvOrderState1;

  @NonNull
  public final AppCompatTextView atvOrderState2;

  @NonNull
  public final AppCompatTextView atvOrderState3;

  @NonNull
  public final ViewPager nsvDepotOrderListContainer;

  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView atvOrderState1, AppCompatTextView atvOrderState2,
      AppCompatTextView atvOrderState3, ViewPager nsvDepotOrderListContainer) {
    // The base class is set up with the root first; each view field is then assigned once and
    // never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.atvOrderState1 = atvOrderState1;
    this.atvOrderState2 = atvOrderState2;
    this.atvOrderState3 = atvOrderState3;
    this.nsvDepotOrderListContainer = nsvDepotOrderListContainer;
  }
}

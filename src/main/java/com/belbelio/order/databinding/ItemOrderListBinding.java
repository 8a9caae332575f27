/*
 * Holds typed references to the nine text views of the item_order_list layout, and creates them
 * either by inflating that layout or by binding a view that was already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_order_list, and both bind
 * overloads end in the inherited bind lookup for the same layout id. The concrete binding that the
 * data binding library picks for that layout is what callers get back. The overloads that take no
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.belbelio.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbelio.order.R;

public abstract class ItemOrderListBinding extends ViewDataBinding {
  /**
   * The nine view fields are final and are set once by the constructor, so callers can keep them
   * and reuse them for as long as the binding lives.
   */
  @NonNull
  public final AppCompatTextView atvOrderInfo1;

  @NonNull
  public final AppCompatTextView atvOrderInfo2;

  @NonNull
  public final AppCompatTextView atvOrderInfo3;

  @NonNull
  public final AppCompatTextView atvOrderInfo4Title;

  @NonNull
  public final AppCompatTextView atvOrderInfo4Value;

  @NonNull
  public final AppCompatTextView atvOrderInfo5;

  @NonNull
  public final AppCompatTextView atvOrderInfo6;

  @NonNull
  public final AppCompatTextView atvOrderNumber;

  @NonNull
  public final AppCompatTextView atvOrderState;

  /**
   * Called by the concrete binding with views already found in the layout; _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView atvOrderInfo1, AppCompatTextView atvOrderInfo2,
      AppCompatTextView atvOrderInfo3, AppCompatTextView atvOrderInfo4Title,
      AppCompatTextView atvOrderInfo4Value, AppCompatTextView atvOrderInfo5,
      AppCompatTextView atvOrderInfo6, AppCompatTextView atvOrderNumber,
      AppCompatTextView atvOrderState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvOrderInfo1 = atvOrderInfo1;
    this.atvOrderInfo2 = atvOrderInfo2;
    this.atvOrderInfo3 = atvOrderInfo3;
    this.atvOrderInfo4Title = atvOrderInfo4Title;
    this.atvOrderInfo4Value = atvOrderInfo4Value;
    this.atvOrderInfo5 = atvOrderInfo5;
    this.atvOrderInfo6 = atvOrderInfo6;
    this.atvOrderNumber = atvOrderNumber;
    this.atvOrderState = atvOrderState;
  }

  /**
   * root and attachToRoot are passed straight through to inflateInternal, so attachToRoot decides
   * whether the new view is added to root.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the new view is left unattached and
   * gets no parent layout params.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the cast in the overload below expects that view to
   * come from item_order_list.
   */
  public static ItemOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderListBinding)bind(component, view, R.layout.item_order_list);
  }
}

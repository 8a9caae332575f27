/*
 * Binding type for fragment_order_list, whose content comes from two included layouts. It exposes
 * them as nested bindings, layoutSearchBar and layoutPagingRecycleview, which OrderListFragment
 * uses to reach the search field and the paging list. A subclass supplies both nested bindings
 * through the protected constructor. The static inflate and bind methods resolve through
 * ViewDataBinding with this layout id, and the overloads without a component use the default one.
 */
package com.belbelio.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbelio.order.R;
import com.dalbenix.base.databinding.LayoutPagingRecycleviewBinding;

public abstract class FragmentOrderListBinding extends ViewDataBinding {
  /**
   * Nested binding for the paging list layout from the base module; the fragment gets its
   * RecyclerView and refresh controller from here.
   */
  @NonNull
  public final LayoutPagingRecycleviewBinding layoutPagingRecycleview;

  /**
   * Nested binding for the search bar.
   */
  @NonNull
  public final LayoutSearchBarBinding layoutSearchBar;

  /**
   * The paging binding comes before the search bar; a subclass must keep this order.
   */
  protected FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutPagingRecycleviewBinding layoutPagingRecycleview,
      LayoutSearchBarBinding layoutSearchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPagingRecycleview = layoutPagingRecycleview;
    this.layoutSearchBar = layoutSearchBar;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this type to fragment_order_list.
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with a null parent; the caller adds the root view.
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, null, false, component);
  }

  public static FragmentOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the superclass maps from an existing view.
    return (FragmentOrderListBinding)bind(component, view, R.layout.fragment_order_list);
  }
}

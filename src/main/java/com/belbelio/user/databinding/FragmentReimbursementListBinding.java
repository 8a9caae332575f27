/*
 * Exposes an included paging-list layout as a nested binding of type
 * LayoutPagingRecycleviewBinding, whose own views are reached through the layoutPagingRecycleview
 * field.
 */
package com.belbelio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalbenix.base.databinding.LayoutPagingRecycleviewBinding;

public abstract class FragmentReimbursementListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPagingRecycleviewBinding layoutPagingRecycleview;

  /**
   * Stores the nested binding exactly as the subclass passes it.
   */
  protected FragmentReimbursementListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutPagingRecycleviewBinding layoutPagingRecycleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPagingRecycleview = layoutPagingRecycleview;
  }
}

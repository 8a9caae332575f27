/*
 * Abstract binding for the shared paging-list layout; it exposes the PagingRecycleView so screens
 * that include the layout reach the list through the include's binding.
 */
package com.dalbenix.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalbenix.base.widget.PagingRecycleView;

public abstract class LayoutPagingRecycleviewBinding extends ViewDataBinding {
  @NonNull
  public final PagingRecycleView pagingRecycleView;

  protected LayoutPagingRecycleviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagingRecycleView pagingRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagingRecycleView = pagingRecycleView;
  }
}

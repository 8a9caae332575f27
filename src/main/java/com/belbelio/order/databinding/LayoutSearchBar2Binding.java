/*
 * Base binding for a search bar layout that exposes no views; it only forwards the component, the
 * root and the field count to ViewDataBinding.
 */
package com.belbelio.order.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutSearchBar2Binding extends ViewDataBinding {
  protected LayoutSearchBar2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

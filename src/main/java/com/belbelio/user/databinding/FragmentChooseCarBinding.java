/*
 * Binding type with no exposed views; its constructor simply passes component, root and
 * observed-field count to ViewDataBinding.
 */
package com.belbelio.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentChooseCarBinding extends ViewDataBinding {
  protected FragmentChooseCarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

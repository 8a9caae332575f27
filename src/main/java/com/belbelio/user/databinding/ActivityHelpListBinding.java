/*
 * Binding type exposing no child views; construction just passes the component, root view and
 * observed-field count to ViewDataBinding.
 */
package com.belbelio.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityHelpListBinding extends ViewDataBinding {
  protected ActivityHelpListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

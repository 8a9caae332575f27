/*
 * Binds a layout with no views or variables to track: the constructor registers zero fields,
 * clears the root's tag and records this binding on the root.
 */
package com.belbelio.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutSearchBar2BindingImpl extends LayoutSearchBar2Binding {

  public LayoutSearchBar2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
  }
}

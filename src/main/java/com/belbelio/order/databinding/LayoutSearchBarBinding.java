/*
 * Exposes a search bar's text input and its search icon as public final fields, filled once by the
 * subclass constructor after the base class is set up with the root. Callers read the input and
 * attach click handling through these fields.
 */
package com.belbelio.order.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText aetSearchDepotOrder;

  @NonNull
  public final AppCompatImageView aivSearch;

  protected LayoutSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText aetSearchDepotOrder, AppCompatImageView aivSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aetSearchDepotOrder = aetSearchDepotOrder;
    this.aivSearch = aivSearch;
  }
}

/*
 * Binding type for the activity_order_detail layout, exposing fourteen of its views as final
 * fields. The eight edit texts hold vehicle, container, contact and time values. Two text views
 * and four LinearLayout sections complete the set. The fields are filled once, by a subclass
 * constructor passing the views in the order the constructor declares. The static inflate and bind
 * methods all end in ViewDataBinding.inflateInternal or bind with this layout id. The overloads
 * without a component substitute DataBindingUtil.getDefaultComponent().
 */
package com.belbelio.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belbelio.order.R;

/**
 * Abstract: only a subclass that has mapped the views can supply the constructor arguments.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * Edit fields are final, so each one refers to the same view for the life of the binding.
   */
  @NonNull
  public final AppCompatEditText aetCarNumber;

  @NonNull
  public final AppCompatEditText aetContainerNumber;

  @NonNull
  public final AppCompatEditText aetContainerPositionNumber;

  @NonNull
  public final AppCompatEditText aetOrderContactName;

  @NonNull
  public final AppCompatEditText aetOrderContactPhoneNumber;

  @NonNull
  public final AppCompatEditText aetOrderCreateTime;

  @NonNull
  public final AppCompatEditText aetOrderEndTime;

  @NonNull
  public final AppCompatEditText aetOrderReceiverTime;

  /**
   * The only text view here besides the container type, the last id-bearing view in the layout
   * map.
   */
  @NonNull
  public final AppCompatTextView atvBtn1;

  @NonNull
  public final AppCompatTextView atvContainerType;

  /**
   * Section containers, so a whole group of rows can be shown or hidden through one view.
   */
  @NonNull
  public final LinearLayout llCarNumber;

  @NonNull
  public final LinearLayout llContainerInfo;

  @NonNull
  public final LinearLayout llOrderEndTime;

  @NonNull
  public final LinearLayout llOrderReceiverTime;

  /**
   * Parameter order matters: a subclass passes mapped views positionally, so swapping two
   * same-typed arguments would attach fields to the wrong views without any error.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText aetCarNumber, AppCompatEditText aetContainerNumber,
      AppCompatEditText aetContainerPositionNumber, AppCompatEditText aetOrderContactName,
      AppCompatEditText aetOrderContactPhoneNumber, AppCompatEditText aetOrderCreateTime,
      AppCompatEditText aetOrderEndTime, AppCompatEditText aetOrderReceiverTime,
      AppCompatTextView atvBtn1, AppCompatTextView atvContainerType, LinearLayout llCarNumber,
      LinearLayout llContainerInfo, LinearLayout llOrderEndTime, LinearLayout llOrderReceiverTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aetCarNumber = aetCarNumber;
    this.aetContainerNumber = aetContainerNumber;
    this.aetContainerPositionNumber = aetContainerPositionNumber;
    this.aetOrderContactName = aetOrderContactName;
    this.aetOrderContactPhoneNumber = aetOrderContactPhoneNumber;
    this.aetOrderCreateTime = aetOrderCreateTime;
    this.aetOrderEndTime = aetOrderEndTime;
    this.aetOrderReceiverTime = aetOrderReceiverTime;
    this.atvBtn1 = atvBtn1;
    this.atvContainerType = atvContainerType;
    this.llCarNumber = llCarNumber;
    this.llContainerInfo = llContainerInfo;
    this.llOrderEndTime = llOrderEndTime;
    this.llOrderReceiverTime = llOrderReceiverTime;
  }

  /**
   * Inflates under an optional parent using the default binding component.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes the component explicitly.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  /**
   * Wraps a view tree that has already been inflated instead of inflating a new one.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the superclass bind is cast to this type for the given layout id.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}

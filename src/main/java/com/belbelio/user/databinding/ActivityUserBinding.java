/*
 * Holds five text views as public final fields, set once by the constructor from views the
 * concrete subclass has already located and cast.
 */
package com.belbelio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView atvOrderList;

  @NonNull
  public final AppCompatTextView atvReimbursementList;

  @NonNull
  public final AppCompatTextView atvResetPassWord;

  @NonNull
  public final AppCompatTextView atvUserMobile;

  @NonNull
  public final AppCompatTextView atvUserName;

  /**
   * Fields are passed alphabetically, so atvUserMobile and atvUserName come last even though their
   * ids hold the first slots in the subclass.
   */
  protected ActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView atvOrderList, AppCompatTextView atvReimbursementList,
      AppCompatTextView atvResetPassWord, AppCompatTextView atvUserMobile,
      AppCompatTextView atvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvOrderList = atvOrderList;
    this.atvReimbursementList = atvReimbursementList;
    this.atvResetPassWord = atvResetPassWord;
    this.atvUserMobile = atvUserMobile;
    this.atvUserName = atvUserName;
  }
}

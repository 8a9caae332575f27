/*
 * Gives callers direct typed access to four edit texts and two text views of a form layout, stored
 * once by the constructor from views the subclass supplies.
 */
package com.belbelio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityResetPassWordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText aetPassWord1;

  @NonNull
  public final AppCompatEditText aetPassWord2;

  @NonNull
  public final AppCompatEditText aetPhoneNumber;

  @NonNull
  public final AppCompatEditText aetVerificationCode;

  @NonNull
  public final AppCompatTextView atvResetPassWord;

  @NonNull
  public final AppCompatTextView atvVerificationCode;

  /**
   * The two password fields take the first two edit-text positions, aetPassWord1 then
   * aetPassWord2; the subclass must keep that order or the two fields would silently point at each
   * other's view.
   */
  protected ActivityResetPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText aetPassWord1, AppCompatEditText aetPassWord2,
      AppCompatEditText aetPhoneNumber, AppCompatEditText aetVerificationCode,
      AppCompatTextView atvResetPassWord, AppCompatTextView atvVerificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aetPassWord1 = aetPassWord1;
    this.aetPassWord2 = aetPassWord2;
    this.aetPhoneNumber = aetPhoneNumber;
    this.aetVerificationCode = aetVerificationCode;
    this.atvResetPassWord = atvResetPassWord;
    this.atvVerificationCode = atvVerificationCode;
  }
}

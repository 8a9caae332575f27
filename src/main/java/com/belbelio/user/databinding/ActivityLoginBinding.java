/*
 * Exposes eight views of a layout, three edit texts, four text views and one LinearLayout, as
 * non-null public finals so callers reach them without lookups. The constructor receives them
 * already located and cast by the concrete subclass and only stores them, in the fixed parameter
 * order declared below.
 */
package com.belbelio.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText aetPassWord;

  @NonNull
  public final AppCompatEditText aetPhoneNumber;

  @NonNull
  public final AppCompatEditText aetVerificationCode;

  @NonNull
  public final AppCompatTextView atvForgetPassWord;

  @NonNull
  public final AppCompatTextView atvLogin;

  @NonNull
  public final AppCompatTextView atvLoginType;

  @NonNull
  public final AppCompatTextView atvVerificationCode;

  @NonNull
  public final LinearLayout llVerificationCode;

  /**
   * Parameter order is the contract with ActivityLoginBindingImpl, which passes each view from its
   * own slot in the bindings array; swapping two arguments of the same type would still compile
   * but attach the wrong view to a field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText aetPassWord, AppCompatEditText aetPhoneNumber,
      AppCompatEditText aetVerificationCode, AppCompatTextView atvForgetPassWord,
      AppCompatTextView atvLogin, AppCompatTextView atvLoginType,
      AppCompatTextView atvVerificationCode, LinearLayout llVerificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aetPassWord = aetPassWord;
    this.aetPhoneNumber = aetPhoneNumber;
    this.aetVerificationCode = aetVerificationCode;
    this.atvForgetPassWord = atvForgetPassWord;
    this.atvLogin = atvLogin;
    this.atvLoginType = atvLoginType;
    this.atvVerificationCode = atvVerificationCode;
    this.llVerificationCode = llVerificationCode;
  }
}

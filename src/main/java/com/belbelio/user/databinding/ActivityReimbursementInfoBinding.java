/*
 * Holds eight views of a form layout, five editable text fields and three text views, as non-null
 * public finals so callers can read and fill them directly. The abstract constructor performs no
 * lookup; it stores whatever views the subclass passes.
 */
package com.belbelio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReimbursementInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText aetReimbursementAmount;

  @NonNull
  public final AppCompatEditText aetReimbursementApplyTime;

  @NonNull
  public final AppCompatEditText aetReimbursementGonglishu;

  @NonNull
  public final AppCompatEditText aetReimbursementJiayouliang;

  @NonNull
  public final AppCompatEditText aetReimbursementRemarks;

  @NonNull
  public final AppCompatTextView atvReimbursementCar;

  @NonNull
  public final AppCompatTextView atvReimbursementSubmit;

  @NonNull
  public final AppCompatTextView atvReimbursementType;

  /**
   * Arguments arrive grouped by type, edit texts first and then text views, each group
   * alphabetical by field name; the subclass must pass views in exactly this order because several
   * share a type and a mix-up would not fail to compile.
   */
  protected ActivityReimbursementInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText aetReimbursementAmount,
      AppCompatEditText aetReimbursementApplyTime, AppCompatEditText aetReimbursementGonglishu,
      AppCompatEditText aetReimbursementJiayouliang, AppCompatEditText aetReimbursementRemarks,
      AppCompatTextView atvReimbursementCar, AppCompatTextView atvReimbursementSubmit,
      AppCompatTextView atvReimbursementType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aetReimbursementAmount = aetReimbursementAmount;
    this.aetReimbursementApplyTime = aetReimbursementApplyTime;
    this.aetReimbursementGonglishu = aetReimbursementGonglishu;
    this.aetReimbursementJiayouliang = aetReimbursementJiayouliang;
    this.aetReimbursementRemarks = aetReimbursementRemarks;
    this.atvReimbursementCar = atvReimbursementCar;
    this.atvReimbursementSubmit = atvReimbursementSubmit;
    this.atvReimbursementType = atvReimbursementType;
  }
}

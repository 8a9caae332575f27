/*
 * Abstract binding for a reimbursement list row that exposes its four text views as public final
 * fields, so a view holder can write text straight into them. The subclass supplies the views in
 * constructor order: amount, apply time, description, type title.
 */
package com.belbelio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemReimbursementListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView atvReimbursementAmount;

  @NonNull
  public final AppCompatTextView atvReimbursementApplyTime;

  @NonNull
  public final AppCompatTextView atvReimbursementDesc;

  @NonNull
  public final AppCompatTextView atvReimbursementTypeTitle;

  protected ItemReimbursementListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView atvReimbursementAmount,
      AppCompatTextView atvReimbursementApplyTime, AppCompatTextView atvReimbursementDesc,
      AppCompatTextView atvReimbursementTypeTitle) {
    // Each view is set once here and never replaced for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.atvReimbursementAmount = atvReimbursementAmount;
    this.atvReimbursementApplyTime = atvReimbursementApplyTime;
    this.atvReimbursementDesc = atvReimbursementDesc;
    this.atvReimbursementTypeTitle = atvReimbursementTypeTitle;
  }
}

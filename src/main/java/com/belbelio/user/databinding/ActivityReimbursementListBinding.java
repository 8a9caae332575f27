/*
 * Exposes three state text views and a ViewPager of a list layout as public final fields, set once
 * by the constructor from views the subclass has already found.
 */
package com.belbelio.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityReimbursementListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView atvReimbursementState1;

  @NonNull
  public final AppCompatTextView atvReimbursementState2;

  @NonNull
  public final AppCompatTextView atvReimbursementState3;

  @NonNull
  public final ViewPager nsvReimbursementListContainer;

  /**
   * The three text views come before the ViewPager, and their relative order fixes which view each
   * numbered atvReimbursementState field refers to.
   */
  protected ActivityReimbursementListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView atvReimbursementState1,
      AppCompatTextView atvReimbursementState2, AppCompatTextView atvReimbursementState3,
      ViewPager nsvReimbursementListContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvReimbursementState1 = atvReimbursementState1;
    this.atvReimbursementState2 = atvReimbursementState2;
    this.atvReimbursementState3 = atvReimbursementState3;
    this.nsvReimbursementListContainer = nsvReimbursementListContainer;
  }
}

/*
 * Turns an inflated tree into the binding: mapBindings fills seven slots, the root plus six id'd
 * views, using the static id table, and the private constructor casts them into the base fields.
 * Binding work reduces to a dirty flag that invalidateAll sets, hasPendingBindings reports and
 * executeBindings clears.
 */
package com.belbelio.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belbelio.user.R;

public class ActivityResetPassWordBindingImpl extends ActivityResetPassWordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Phone number, verification code and its text view take slots 1 to 3, so the two password
    // fields land on adjacent slots 4 and 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aet_phone_number, 1);
    sViewsWithIds.put(R.id.aet_verification_code, 2);
    sViewsWithIds.put(R.id.atv_verification_code, 3);
    sViewsWithIds.put(R.id.aet_pass_word1, 4);
    sViewsWithIds.put(R.id.aet_pass_word2, 5);
    sViewsWithIds.put(R.id.atv_reset_pass_word, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityResetPassWordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityResetPassWordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[4] and bindings[5] feed aetPassWord1 and aetPassWord2, mirroring the put order of
    // R.id.aet_pass_word1 and R.id.aet_pass_word2.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writing 0x1 instead of the initial all-ones value still leaves the flag non-zero, which
        // is all hasPendingBindings tests.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flag is cleared under the lock and no view is touched, so a call here only ends the
        // pending state.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

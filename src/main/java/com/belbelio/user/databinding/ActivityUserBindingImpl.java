/*
 * Creates the binding for five text views: a static table gives each id a slot, mapBindings fills
 * six slots with the root at 0, and the private constructor casts the rest into the base fields.
 * With no variables or observed fields, rebinding only tracks one dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package com.belbelio.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belbelio.user.R;

public class ActivityUserBindingImpl extends ActivityUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // atv_user_name and atv_user_mobile take slots 1 and 2; a further id would need slot 6 and a
    // count of 7 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.atv_user_name, 1);
    sViewsWithIds.put(R.id.atv_user_mobile, 2);
    sViewsWithIds.put(R.id.atv_order_list, 3);
    sViewsWithIds.put(R.id.atv_reimbursement_list, 4);
    sViewsWithIds.put(R.id.atv_reset_pass_word, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityUserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityUserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example atvUserName, the last parameter, reads bindings[1], while atvOrderList, the
    // first, reads bindings[3].
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Returns true for any variable id without storing the value.
   */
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
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the order list item layout. It maps nine text views plus the root layout into an array and
 * passes the views on to ItemOrderListBinding. The dirty-flag word follows the same cycle as the
 * other bindings here: invalidateAll sets bit 0 and requests a rebind, hasPendingBindings reports
 * it, and executeBindings clears it under the object's lock.
 */
package com.belbelio.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belbelio.order.R;

public class ItemOrderListBindingImpl extends ItemOrderListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 9 follow the order of these calls; slot 0 is the root layout, so the array needs
    // 10 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.atv_order_number, 1);
    sViewsWithIds.put(R.id.atv_order_state, 2);
    sViewsWithIds.put(R.id.atv_order_info1, 3);
    sViewsWithIds.put(R.id.atv_order_info2, 4);
    sViewsWithIds.put(R.id.atv_order_info3, 5);
    sViewsWithIds.put(R.id.atv_order_info4_title, 6);
    sViewsWithIds.put(R.id.atv_order_info4_value, 7);
    sViewsWithIds.put(R.id.atv_order_info5, 8);
    sViewsWithIds.put(R.id.atv_order_info6, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 equals the root plus the nine mapped ids; a smaller count would leave no room for the
    // highest slot, 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemOrderListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass receives slots 3 to 9 first and slots 1 and 2 last. Each cast must stay
    // paired with the slot its id was mapped to above, or the wrong view lands in a field.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag after mapping leaves it free; setRootTag then stores this binding on
    // the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means work is pending; bit 0 is the only flag this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id without storing it, since there are no variables to bind.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing here asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the flags inside one synchronized block keeps an invalidation from
        // slipping between the read and the reset.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

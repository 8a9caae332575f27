/*
 * Concrete binding for activity_order_detail. A static table assigns each of fourteen view ids a
 * slot from 2 to 15. mapBindings fills a sixteen-slot array from the view tree; slot 0 is the root
 * LinearLayout and slot 1 an unnamed RelativeLayout. The private constructor passes the slots to
 * the superclass in its field order. The binding has no variables or observed fields, so a rebind
 * only resets the dirty flags and changes no view.
 */
package com.belbelio.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belbelio.order.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to a slot index; for example aet_car_number goes to slot 5, which the
    // constructor passes as the first view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_container_info, 2);
    sViewsWithIds.put(R.id.aet_container_position_number, 3);
    sViewsWithIds.put(R.id.ll_car_number, 4);
    sViewsWithIds.put(R.id.aet_car_number, 5);
    sViewsWithIds.put(R.id.atv_container_type, 6);
    sViewsWithIds.put(R.id.aet_container_number, 7);
    sViewsWithIds.put(R.id.aet_order_contact_name, 8);
    sViewsWithIds.put(R.id.aet_order_contact_phone_number, 9);
    sViewsWithIds.put(R.id.aet_order_create_time, 10);
    sViewsWithIds.put(R.id.ll_order_receiver_time, 11);
    sViewsWithIds.put(R.id.aet_order_receiver_time, 12);
    sViewsWithIds.put(R.id.ll_order_end_time, 13);
    sViewsWithIds.put(R.id.aet_order_end_time, 14);
    sViewsWithIds.put(R.id.atv_btn1, 15);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.RelativeLayout mboundView1;

  public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 16 covers slots 0 through 15: fourteen id views plus the two unnamed containers.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are observed. The casts must follow the superclass parameter order: slot
    // 5, then 7, 3, 8, 9, 10, 14, 12, 15, 6, 4, 2, 13, 11.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tags of the two unnamed views are cleared once their slots are mapped.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only dirty flag; setting it marks a full rebind, and requestRebind
        // schedules executeBindings.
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
    // Reports any variable id as accepted while storing nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and clears the flags under the lock, so hasPendingBindings becomes false; no view is
    // touched.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

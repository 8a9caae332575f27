/*
 * Concrete binding for fragment_order_list. The include table says root slot 0 contains the search
 * bar, placed in slot 1, and the paging layout, placed in slot 2. mapBindings fills the three
 * slots, and the constructor registers both child bindings as contained in this one. The dirty
 * bits are 0x1 for the paging child, 0x2 for the search bar and 0x4 for this binding.
 * Invalidation, pending checks, lifecycle owner and rebind all forward to both children.
 */
package com.belbelio.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belbelio.order.BR;
import com.belbelio.order.R;
import com.dalbenix.base.databinding.LayoutPagingRecycleviewBinding;

public class FragmentOrderListBindingImpl extends FragmentOrderListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized for three slots; the arrays pair each include name with its slot (1, 2) and layout id.
    // The paging layout id comes from the base module's R.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_search_bar", "layout_paging_recycleview"},
        new int[] {1, 2},
        new int[] {R.layout.layout_search_bar,
            com.dalbenix.base.R.layout.layout_paging_recycleview});
    // No view outside the includes has an id that needs a slot.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root and the two includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentOrderListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields are observed, matching the cases 0 and 1 in onFieldChange; slot 2 is passed
    // before slot 1 to match the parameter order.
    super(bindingComponent, root, 2
        , (com.dalbenix.base.databinding.LayoutPagingRecycleviewBinding) bindings[2]
        , (com.belbelio.order.databinding.LayoutSearchBarBinding) bindings[1]
        );
    // Registers each child as contained in this binding so it is handled as part of it.
    setContainedBinding(this.layoutPagingRecycleview);
    setContainedBinding(this.layoutSearchBar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only this binding's own bit, 0x4; the children are invalidated by their own calls
        // below.
        mDirtyFlags = 0x4L;
    }
    layoutSearchBar.invalidateAll();
    layoutPagingRecycleview.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either child counts as pending for this binding.
    if (layoutSearchBar.hasPendingBindings()) {
        return true;
    }
    if (layoutPagingRecycleview.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the same owner down so both children observe with it too.
    super.setLifecycleOwner(lifecycleOwner);
    layoutSearchBar.setLifecycleOwner(lifecycleOwner);
    layoutPagingRecycleview.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the paging child and 1 the search bar, as ordered in the constructor; other
    // ids report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutPagingRecycleview((com.dalbenix.base.databinding.LayoutPagingRecycleviewBinding) object, fieldId);
      case 1 :
        return onChangeLayoutSearchBar((com.belbelio.order.databinding.LayoutSearchBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutPagingRecycleview(LayoutPagingRecycleviewBinding LayoutPagingRecycleview, int fieldId) {
    // Only a whole-binding change counts: it ORs in 0x1, so flags of 0x2 become 0x3, and returns
    // true to request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutSearchBar(LayoutSearchBarBinding LayoutSearchBar, int fieldId) {
    // Same rule for the search bar with bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are read and cleared under the lock, then each child runs its own pending bindings,
    // the search bar before the paging list.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    executeBindingsOn(layoutSearchBar);
    executeBindingsOn(layoutPagingRecycleview);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a fragment layout whose root LinearLayout includes the shared paging-list layout, and
 * keeps the included binding in step with its own state. Construction maps two views (the root and
 * the include), hands the included binding to the base class, registers it as a contained binding,
 * then marks everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass on to the included binding, so callers only drive this outer object. A
 * change raised by the included binding sets the low dirty bit and leads to a rebind.
 */
package com.belbelio.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belbelio.user.BR;
import com.dalbenix.base.databinding.LayoutPagingRecycleviewBinding;

public class FragmentReimbursementListBindingImpl extends FragmentReimbursementListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // One include sits on view index 0, the root: layout_paging_recycleview is bound into slot 1
    // of the bindings array, which is why bindings[1] is cast to its binding below.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"layout_paging_recycleview"},
        new int[] {1},
        new int[] {com.dalbenix.base.R.layout.layout_paging_recycleview});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentReimbursementListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and fills a two-element array: index 0 holds the root
    // LinearLayout and index 1 the included binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentReimbursementListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: the included binding is local field 0, the value
    // onFieldChange switches on.
    super(bindingComponent, root, 1
        , (com.dalbenix.base.databinding.LayoutPagingRecycleviewBinding) bindings[1]
        );
    setContainedBinding(this.layoutPagingRecycleview);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit; bit 0x1 is kept for changes reported by the include.
        mDirtyFlags = 0x2L;
    }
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
    // Pending work in the include counts too, so a caller waiting for false also waits on the
    // inner list layout.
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
    super.setLifecycleOwner(lifecycleOwner);
    layoutPagingRecycleview.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutPagingRecycleview((com.dalbenix.base.databinding.LayoutPagingRecycleviewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutPagingRecycleview(LayoutPagingRecycleviewBinding LayoutPagingRecycleview, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Any change on the include (BR._all) sets bit 0x1; returning true tells the base class
          // the change was handled and a rebind is needed.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Flags are read and cleared under the lock, so a change posted during the pass sets them
        // again for the next pass instead of being lost.
        mDirtyFlags = 0;
    }
    // This layout has no variables of its own, so the only work is running the include's pending
    // bindings.
    executeBindingsOn(layoutPagingRecycleview);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

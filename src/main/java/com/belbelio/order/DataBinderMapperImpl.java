/*
 * Maps layout resource ids and view tags to the binding classes of six order-screen layouts. A
 * layout id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then the
 * root view's tag is checked against the one tag string that layout accepts before its binding is
 * built. InnerLayoutIdLookup holds the reverse map from tag to layout id, and InnerBrLookup maps
 * binding variable ids to names. collectDependencies names the two other mappers that resolve
 * layouts and ids this class does not handle.
 */
package com.belbelio.order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belbelio.order.databinding.ActivityOrderDetailBindingImpl;
import com.belbelio.order.databinding.ActivityOrderListBindingImpl;
import com.belbelio.order.databinding.FragmentOrderListBindingImpl;
import com.belbelio.order.databinding.ItemOrderListBindingImpl;
import com.belbelio.order.databinding.LayoutSearchBar2BindingImpl;
import com.belbelio.order.databinding.LayoutSearchBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this class does not handle.
   */
  private static final int LAYOUT_ACTIVITYORDERDETAIL = 1;

  private static final int LAYOUT_ACTIVITYORDERLIST = 2;

  private static final int LAYOUT_FRAGMENTORDERLIST = 3;

  private static final int LAYOUT_ITEMORDERLIST = 4;

  private static final int LAYOUT_LAYOUTSEARCHBAR = 5;

  private static final int LAYOUT_LAYOUTSEARCHBAR2 = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbelio.order.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbelio.order.R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbelio.order.R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbelio.order.R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbelio.order.R.layout.layout_search_bar, LAYOUT_LAYOUTSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belbelio.order.R.layout.layout_search_bar2, LAYOUT_LAYOUTSEARCHBAR2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.item_order_list gives 4 here, while any layout not put into the lookup
    // gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view tells which layout variant was inflated; without one the binding
      // cannot be matched, so this fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          // Each layout accepts only its own tag with the _0 suffix; a different tag for a known
          // layout throws rather than returning null.
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLIST: {
          if ("layout/item_order_list_0".equals(tag)) {
            return new ItemOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHBAR: {
          if ("layout/layout_search_bar_0".equals(tag)) {
            return new LayoutSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHBAR2: {
          if ("layout/layout_search_bar2_0".equals(tag)) {
            return new LayoutSearchBar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_bar2 is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout id is not one of the six handled here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so nothing is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; no binding is built from a view
    // array, so every path ends in null or an exception.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check above: "layout/fragment_order_list_0" yields
    // R.layout.fragment_order_list, while an unknown tag, like a null one, yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, as "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalbenix.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so under JVM class-initialization rules the table is built only when first
   * read.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must equal the tag strings compared in getDataBinder, or a tag accepted there would not
     * resolve to a layout id here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_order_detail_0", com.belbelio.order.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_list_0", com.belbelio.order.R.layout.activity_order_list);
      sKeys.put("layout/fragment_order_list_0", com.belbelio.order.R.layout.fragment_order_list);
      sKeys.put("layout/item_order_list_0", com.belbelio.order.R.layout.item_order_list);
      sKeys.put("layout/layout_search_bar_0", com.belbelio.order.R.layout.layout_search_bar);
      sKeys.put("layout/layout_search_bar2_0", com.belbelio.order.R.layout.layout_search_bar2);
    }
  }
}

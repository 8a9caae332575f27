/*
 * Turns an inflated layout's resource id and root view into the matching data-binding object for
 * the 25 layouts of this module, and passes other lookups on to the mappers of the modules it
 * depends on. A resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small
 * local constant, and getDataBinder switches on that constant. It then checks the root view's tag
 * against the one string accepted for that layout before building the binding. getLayoutId runs
 * the other way, from that tag string back to the resource id. The two nested holder classes keep
 * the string tables apart, and each is filled once when first touched.
 */
package com.belbelio.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belbelio.user.databinding.ActivityAboutBindingImpl;
import com.belbelio.user.databinding.ActivityHelpListBindingImpl;
import com.belbelio.user.databinding.ActivityLicenseInfoBindingImpl;
import com.belbelio.user.databinding.ActivityLicenseListBindingImpl;
import com.belbelio.user.databinding.ActivityLoginBindingImpl;
import com.belbelio.user.databinding.ActivityMessageCenterBindingImpl;
import com.belbelio.user.databinding.ActivityMessageListBindingImpl;
import com.belbelio.user.databinding.ActivityReimbursementInfoBindingImpl;
import com.belbelio.user.databinding.ActivityReimbursementListBindingImpl;
import com.belbelio.user.databinding.ActivityResetPassWordBindingImpl;
import com.belbelio.user.databinding.ActivityResetPhoneNumberBindingImpl;
import com.belbelio.user.databinding.ActivitySettingBindingImpl;
import com.belbelio.user.databinding.ActivityUserBindingImpl;
import com.belbelio.user.databinding.ActivityWebBindingImpl;
import com.belbelio.user.databinding.ActivityWelcomeBindingImpl;
import com.belbelio.user.databinding.FragmentChooseCarBindingImpl;
import com.belbelio.user.databinding.FragmentPushMessageListBindingImpl;
import com.belbelio.user.databinding.FragmentReimbursementListBindingImpl;
import com.belbelio.user.databinding.FragmentSystemMessageListBindingImpl;
import com.belbelio.user.databinding.ItemChooseCarListBindingImpl;
import com.belbelio.user.databinding.ItemHelpListBindingImpl;
import com.belbelio.user.databinding.ItemLicenseListBindingImpl;
import com.belbelio.user.databinding.ItemPushMessageListBindingImpl;
import com.belbelio.user.databinding.ItemReimbursementListBindingImpl;
import com.belbelio.user.databinding.ItemSystemMessageListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must stay in step: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in the single-view getDataBinder, and an
 * InnerLayoutIdLookup entry. Leaving one out makes that layout resolve to null, 0 or an exception,
 * depending on which table lacks it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 25 with no gaps or repeats. They start at 1 because
   * SparseIntArray.get answers 0 for an absent key, so 0 has to stay free to mean "not a layout of
   * this module". A duplicate value would send two layouts to the same switch case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYHELPLIST = 2;

  private static final int LAYOUT_ACTIVITYLICENSEINFO = 3;

  private static final int LAYOUT_ACTIVITYLICENSELIST = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 6;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 7;

  private static final int LAYOUT_ACTIVITYREIMBURSEMENTINFO = 8;

  private static final int LAYOUT_ACTIVITYREIMBURSEMENTLIST = 9;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYRESETPHONENUMBER = 11;

  private static final int LAYOUT_ACTIVITYSETTING = 12;

  private static final int LAYOUT_ACTIVITYUSER = 13;

  private static final int LAYOUT_ACTIVITYWEB = 14;

  private static final int LAYOUT_ACTIVITYWELCOME = 15;

  private static final int LAYOUT_FRAGMENTCHOOSECAR = 16;

  private static final int LAYOUT_FRAGMENTPUSHMESSAGELIST = 17;

  private static final int LAYOUT_FRAGMENTREIMBURSEMENTLIST = 18;

  private static final int LAYOUT_FRAGMENTSYSTEMMESSAGELIST = 19;

  private static final int LAYOUT_ITEMCHOOSECARLIST = 20;

  private static final int LAYOUT_ITEMHELPLIST = 21;

  private static final int LAYOUT_ITEMLICENSELIST = 22;

  private static final int LAYOUT_ITEMPUSHMESSAGELIST = 23;

  private static final int LAYOUT_ITEMREIMBURSEMENTLIST = 24;

  private static final int LAYOUT_ITEMSYSTEMMESSAGELIST = 25;

  /**
   * Keyed by the R.layout resource id, which can be any int, and valued by the dense local
   * constant. The switch below can then use small fixed case labels instead of resource ids. The
   * 25 is only a starting capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Runs once when the class is initialised, so the table is complete before any getDataBinder
    // call can read it. Nothing writes to it afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_list, LAYOUT_ACTIVITYHELPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license_info, LAYOUT_ACTIVITYLICENSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license_list, LAYOUT_ACTIVITYLICENSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reimbursement_info, LAYOUT_ACTIVITYREIMBURSEMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reimbursement_list, LAYOUT_ACTIVITYREIMBURSEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pass_word, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_phone_number, LAYOUT_ACTIVITYRESETPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_car, LAYOUT_FRAGMENTCHOOSECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_push_message_list, LAYOUT_FRAGMENTPUSHMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reimbursement_list, LAYOUT_FRAGMENTREIMBURSEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_message_list, LAYOUT_FRAGMENTSYSTEMMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_car_list, LAYOUT_ITEMCHOOSECARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_list, LAYOUT_ITEMHELPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_license_list, LAYOUT_ITEMLICENSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_message_list, LAYOUT_ITEMPUSHMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reimbursement_list, LAYOUT_ITEMREIMBURSEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_message_list, LAYOUT_ITEMSYSTEMMESSAGELIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module or an unknown id is not in the table, so get returns its
    // default of 0. The test below then skips straight to return null. For example, an id that
    // belongs to a dependency's layout yields 0 here and null from this method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here. This way a foreign view is
      // never required to carry a tag.
      final Object tag = view.getTag();
      // A missing tag fails with a plain RuntimeException before the switch. A present but wrong
      // tag reaches a case and fails there with an IllegalArgumentException that includes the
      // received value. Callers therefore see two distinct failures for these two situations.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value the lookup table can produce, 1 to 25, has its own case, and each case either
      // returns or throws. Execution therefore reaches the final return null only when the first
      // test fails.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The tag must equal this exact string. equals is called on the literal, so any tag
          // object is compared by value without casting. A tag with a different suffix or layout
          // name falls through to the throw.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // Reached when the view came from this layout id but carries another layout's tag or an
          // unrelated object. The message embeds tag via its toString.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPLIST: {
          if ("layout/activity_help_list_0".equals(tag)) {
            return new ActivityHelpListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENSEINFO: {
          if ("layout/activity_license_info_0".equals(tag)) {
            return new ActivityLicenseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_license_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENSELIST: {
          if ("layout/activity_license_list_0".equals(tag)) {
            return new ActivityLicenseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_license_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGELIST: {
          if ("layout/activity_message_list_0".equals(tag)) {
            return new ActivityMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREIMBURSEMENTINFO: {
          if ("layout/activity_reimbursement_info_0".equals(tag)) {
            return new ActivityReimbursementInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reimbursement_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREIMBURSEMENTLIST: {
          if ("layout/activity_reimbursement_list_0".equals(tag)) {
            return new ActivityReimbursementListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reimbursement_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_pass_word_0".equals(tag)) {
            return new ActivityResetPassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pass_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPHONENUMBER: {
          if ("layout/activity_reset_phone_number_0".equals(tag)) {
            return new ActivityResetPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSER: {
          if ("layout/activity_user_0".equals(tag)) {
            return new ActivityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSECAR: {
          if ("layout/fragment_choose_car_0".equals(tag)) {
            return new FragmentChooseCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUSHMESSAGELIST: {
          if ("layout/fragment_push_message_list_0".equals(tag)) {
            return new FragmentPushMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_push_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREIMBURSEMENTLIST: {
          if ("layout/fragment_reimbursement_list_0".equals(tag)) {
            return new FragmentReimbursementListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reimbursement_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMMESSAGELIST: {
          if ("layout/fragment_system_message_list_0".equals(tag)) {
            return new FragmentSystemMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSECARLIST: {
          if ("layout/item_choose_car_list_0".equals(tag)) {
            return new ItemChooseCarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_car_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPLIST: {
          if ("layout/item_help_list_0".equals(tag)) {
            return new ItemHelpListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLICENSELIST: {
          if ("layout/item_license_list_0".equals(tag)) {
            return new ItemLicenseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_license_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSHMESSAGELIST: {
          if ("layout/item_push_message_list_0".equals(tag)) {
            return new ItemPushMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_push_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREIMBURSEMENTLIST: {
          if ("layout/item_reimbursement_list_0".equals(tag)) {
            return new ItemReimbursementListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reimbursement_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMMESSAGELIST: {
          if ("layout/item_system_message_list_0".equals(tag)) {
            return new ItemSystemMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_message_list is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not handle the layout id. The caller can then try
    // other mappers, such as those from collectDependencies.
    return null;
  }

  /**
   * Handles the case where a layout's roots are given as an array of views. Only the first view's
   * tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below can
    // never be out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as the single-view method: 0 means the id does not belong to this
    // module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and a missing tag fails just as in the single-view method. The
      // other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This path has no switch on the local constant. Any input that passes the tag check above
    // therefore ends here with null, whatever the layout id.
    return null;
  }

  /**
   * Maps a root view's tag string back to its R.layout resource id, the reverse of the tag check
   * in getDataBinder. 0 is the "unknown" answer, matching the 0 that INTERNAL_LAYOUT_ID_LOOKUP
   * gives for an absent id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Guards the lookup against a null tag and returns the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a string it does not hold. That null is turned into 0 rather
    // than unboxed, which would throw a NullPointerException. For example,
    // "layout/activity_login_0" gives R.layout.activity_login, while "layout/activity_login_1"
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id into its name. Only id 0 is registered in InnerBrLookup, so
   * every other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and that null is passed straight back to the
    // caller. For example, 0 gives "_all" and 1 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules whose layouts this module's bindings may use, so lookups this
   * class answers with null or 0 can be tried against them. A new list and new mapper instances
   * are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The 3 is the initial capacity and matches the three add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The base adapters mapper from the androidx data-binding library comes first, ahead of the
    // two other modules' mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belbelio.order.DataBinderMapperImpl());
    result.add(new com.dalbenix.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in its own nested class so that its static block runs on the first read of sKeys, as Java
   * class initialisation guarantees. That first read comes from convertBrIdToString, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so the table holds exactly one name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Like InnerBrLookup, this is initialised on first use, which here is the first getLayoutId call
   * with a non-null tag. It is the inverse of the tag strings tested in getDataBinder: every
   * string checked there must be a key here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, including the layout/ prefix and the _0 suffix, and valued by
     * the R.layout id. The 25 is a starting capacity matching the number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key must be spelled exactly like the literal in the matching switch case. If the two
      // differ, getDataBinder rejects a tag that getLayoutId accepts, or the reverse.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_help_list_0", R.layout.activity_help_list);
      sKeys.put("layout/activity_license_info_0", R.layout.activity_license_info);
      sKeys.put("layout/activity_license_list_0", R.layout.activity_license_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      sKeys.put("layout/activity_message_list_0", R.layout.activity_message_list);
      sKeys.put("layout/activity_reimbursement_info_0", R.layout.activity_reimbursement_info);
      sKeys.put("layout/activity_reimbursement_list_0", R.layout.activity_reimbursement_list);
      sKeys.put("layout/activity_reset_pass_word_0", R.layout.activity_reset_pass_word);
      sKeys.put("layout/activity_reset_phone_number_0", R.layout.activity_reset_phone_number);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_user_0", R.layout.activity_user);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/fragment_choose_car_0", R.layout.fragment_choose_car);
      sKeys.put("layout/fragment_push_message_list_0", R.layout.fragment_push_message_list);
      sKeys.put("layout/fragment_reimbursement_list_0", R.layout.fragment_reimbursement_list);
      sKeys.put("layout/fragment_system_message_list_0", R.layout.fragment_system_message_list);
      sKeys.put("layout/item_choose_car_list_0", R.layout.item_choose_car_list);
      sKeys.put("layout/item_help_list_0", R.layout.item_help_list);
      sKeys.put("layout/item_license_list_0", R.layout.item_license_list);
      sKeys.put("layout/item_push_message_list_0", R.layout.item_push_message_list);
      sKeys.put("layout/item_reimbursement_list_0", R.layout.item_reimbursement_list);
      sKeys.put("layout/item_system_message_list_0", R.layout.item_system_message_list);
    }
  }
}

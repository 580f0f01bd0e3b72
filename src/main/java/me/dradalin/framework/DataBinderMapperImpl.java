/*
 * Resolves data binding classes for this module's layouts. getDataBinder turns a layout resource
 * ID into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the one string expected for that layout, and constructs the matching binding.
 * getLayoutId goes back from a tag string to the resource ID through InnerLayoutIdLookup, and
 * convertBrIdToString turns a bindable property ID into its name. The lookup tables and the switch
 * must list the same 29 layouts with the same tag strings, or a layout accepted by one method is
 * unknown to another. collectDependencies supplies two further library mappers.
 */
package me.dradalin.framework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.dradalin.framework.databinding.DialogAuthHintBindingImpl;
import me.dradalin.framework.databinding.DialogAuthTideBindingImpl;
import me.dradalin.framework.databinding.DialogCashChannelBindingImpl;
import me.dradalin.framework.databinding.DialogClearAuthHintBindingImpl;
import me.dradalin.framework.databinding.DialogCommonShareBindingImpl;
import me.dradalin.framework.databinding.DialogInviteFriendBindingImpl;
import me.dradalin.framework.databinding.DialogLomoPermissionBindingImpl;
import me.dradalin.framework.databinding.DialogPayBindingImpl;
import me.dradalin.framework.databinding.DialogPayResultBindingImpl;
import me.dradalin.framework.databinding.DialogTemplateAlertBindingImpl;
import me.dradalin.framework.databinding.DialogVipBindingImpl;
import me.dradalin.framework.databinding.IncludeTideLevelBindingImpl;
import me.dradalin.framework.databinding.ItemCashChannelBindingImpl;
import me.dradalin.framework.databinding.ItemCommonShare0BindingImpl;
import me.dradalin.framework.databinding.ItemCommonShare2BindingImpl;
import me.dradalin.framework.databinding.ItemCommonShareBindingImpl;
import me.dradalin.framework.databinding.ItemCommonShareCityBindingImpl;
import me.dradalin.framework.databinding.ItemCommonShareEggBindingImpl;
import me.dradalin.framework.databinding.ItemCommonShareInterestBindingImpl;
import me.dradalin.framework.databinding.ItemCommonShareTideBindingImpl;
import me.dradalin.framework.databinding.ItemCommonShareTideOneBindingImpl;
import me.dradalin.framework.databinding.ItemCommonShareTideThreeBindingImpl;
import me.dradalin.framework.databinding.ItemCommonShareTideTwoBindingImpl;
import me.dradalin.framework.databinding.ItemLogBindingImpl;
import me.dradalin.framework.databinding.ItemLomoPermissionBindingImpl;
import me.dradalin.framework.databinding.ItemPayChannelBindingImpl;
import me.dradalin.framework.databinding.ItemVipBindingImpl;
import me.dradalin.framework.databinding.LayoutEmptyBindingImpl;
import me.dradalin.framework.databinding.LayoutSmoothScrollBindingImpl;

/**
 * The class holds no instance state; every table is static and filled once when its class is
 * initialized, so all instances share them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local layout constants run densely from 1 to 29 in alphabetical order of the layout names. 0
   * is left unused because SparseIntArray.get returns 0 for a missing key, which getDataBinder
   * reads as a layout that does not belong here. Adding a layout needs a new constant, a put in
   * the static block, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_DIALOGAUTHHINT = 1;
  
  private static final int LAYOUT_DIALOGAUTHTIDE = 2;
  
  private static final int LAYOUT_DIALOGCASHCHANNEL = 3;
  
  private static final int LAYOUT_DIALOGCLEARAUTHHINT = 4;
  
  private static final int LAYOUT_DIALOGCOMMONSHARE = 5;
  
  private static final int LAYOUT_DIALOGINVITEFRIEND = 6;
  
  private static final int LAYOUT_DIALOGLOMOPERMISSION = 7;
  
  private static final int LAYOUT_DIALOGPAY = 8;
  
  private static final int LAYOUT_DIALOGPAYRESULT = 9;
  
  private static final int LAYOUT_DIALOGTEMPLATEALERT = 10;
  
  private static final int LAYOUT_DIALOGVIP = 11;
  
  private static final int LAYOUT_INCLUDETIDELEVEL = 12;
  
  private static final int LAYOUT_ITEMCASHCHANNEL = 13;
  
  private static final int LAYOUT_ITEMCOMMONSHARE = 14;
  
  private static final int LAYOUT_ITEMCOMMONSHARE0 = 15;
  
  private static final int LAYOUT_ITEMCOMMONSHARE2 = 16;
  
  private static final int LAYOUT_ITEMCOMMONSHARECITY = 17;
  
  private static final int LAYOUT_ITEMCOMMONSHAREEGG = 18;
  
  private static final int LAYOUT_ITEMCOMMONSHAREINTEREST = 19;
  
  private static final int LAYOUT_ITEMCOMMONSHARETIDE = 20;
  
  /**
   * Alphabetical ordering is why tide_three (22) comes before tide_two (23); the numbers only need
   * to be distinct and positive.
   */
  private static final int LAYOUT_ITEMCOMMONSHARETIDEONE = 21;
  
  private static final int LAYOUT_ITEMCOMMONSHARETIDETHREE = 22;
  
  private static final int LAYOUT_ITEMCOMMONSHARETIDETWO = 23;
  
  private static final int LAYOUT_ITEMLOG = 24;
  
  private static final int LAYOUT_ITEMLOMOPERMISSION = 25;
  
  private static final int LAYOUT_ITEMPAYCHANNEL = 26;
  
  private static final int LAYOUT_ITEMVIP = 27;
  
  private static final int LAYOUT_LAYOUTEMPTY = 28;
  
  private static final int LAYOUT_LAYOUTSMOOTHSCROLL = 29;
  
  /**
   * Keyed by R.layout resource ID and valued by the local constants above; the initial capacity of
   * 29 equals the number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);
  
  static {
    // Each resource ID must appear only once, because a second put with the same key overwrites
    // the first and leaves one layout unreachable from the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auth_hint, LAYOUT_DIALOGAUTHHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auth_tide, LAYOUT_DIALOGAUTHTIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cash_channel, LAYOUT_DIALOGCASHCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clear_auth_hint, LAYOUT_DIALOGCLEARAUTHHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_share, LAYOUT_DIALOGCOMMONSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_friend, LAYOUT_DIALOGINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lomo_permission, LAYOUT_DIALOGLOMOPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay, LAYOUT_DIALOGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_result, LAYOUT_DIALOGPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_template_alert, LAYOUT_DIALOGTEMPLATEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip, LAYOUT_DIALOGVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_tide_level, LAYOUT_INCLUDETIDELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_channel, LAYOUT_ITEMCASHCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_share, LAYOUT_ITEMCOMMONSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_share0, LAYOUT_ITEMCOMMONSHARE0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_share2, LAYOUT_ITEMCOMMONSHARE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_share_city, LAYOUT_ITEMCOMMONSHARECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_share_egg, LAYOUT_ITEMCOMMONSHAREEGG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_share_interest, LAYOUT_ITEMCOMMONSHAREINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_share_tide, LAYOUT_ITEMCOMMONSHARETIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_share_tide_one, LAYOUT_ITEMCOMMONSHARETIDEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_share_tide_three, LAYOUT_ITEMCOMMONSHARETIDETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_share_tide_two, LAYOUT_ITEMCOMMONSHARETIDETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log, LAYOUT_ITEMLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lomo_permission, LAYOUT_ITEMLOMOPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_channel, LAYOUT_ITEMPAYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smooth_scroll, LAYOUT_LAYOUTSMOOTHSCROLL);
  }
  
  /**
   * Single-root variant. It returns null when layoutId is not one of this module's layouts and
   * throws when the view is untagged or its tag does not match that layout. Otherwise it returns a
   * new binding built from the component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown IDs come back as 0, the SparseIntArray default, so they skip the whole block. For
    // example, a layout ID absent from the table yields 0, and the method returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so untagged views of
      // other layouts still get null instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one literal of the form "layout/<layout name>_0".
      // Any other value, such as "layout/dialog_pay_1" for dialog_pay, falls to the
      // IllegalArgumentException, whose message carries the layout name and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGAUTHHINT: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // instead of raising a ClassCastException.
          if ("layout/dialog_auth_hint_0".equals(tag)) {
            return new DialogAuthHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auth_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTHTIDE: {
          if ("layout/dialog_auth_tide_0".equals(tag)) {
            return new DialogAuthTideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auth_tide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCASHCHANNEL: {
          if ("layout/dialog_cash_channel_0".equals(tag)) {
            return new DialogCashChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cash_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLEARAUTHHINT: {
          if ("layout/dialog_clear_auth_hint_0".equals(tag)) {
            return new DialogClearAuthHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_clear_auth_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONSHARE: {
          if ("layout/dialog_common_share_0".equals(tag)) {
            return new DialogCommonShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITEFRIEND: {
          if ("layout/dialog_invite_friend_0".equals(tag)) {
            return new DialogInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOMOPERMISSION: {
          if ("layout/dialog_lomo_permission_0".equals(tag)) {
            return new DialogLomoPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lomo_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAY: {
          if ("layout/dialog_pay_0".equals(tag)) {
            return new DialogPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYRESULT: {
          if ("layout/dialog_pay_result_0".equals(tag)) {
            return new DialogPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEMPLATEALERT: {
          if ("layout/dialog_template_alert_0".equals(tag)) {
            return new DialogTemplateAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_template_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIP: {
          if ("layout/dialog_vip_0".equals(tag)) {
            return new DialogVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETIDELEVEL: {
          if ("layout/include_tide_level_0".equals(tag)) {
            return new IncludeTideLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_tide_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHCHANNEL: {
          if ("layout/item_cash_channel_0".equals(tag)) {
            return new ItemCashChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONSHARE: {
          if ("layout/item_common_share_0".equals(tag)) {
            return new ItemCommonShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_share is invalid. Received: " + tag);
        }
        // The tag literals for item_common_share, item_common_share0 and item_common_share2 differ
        // only in the character before "_0". A one-character mismatch makes the case throw for a
        // correctly tagged view.
        case  LAYOUT_ITEMCOMMONSHARE0: {
          if ("layout/item_common_share0_0".equals(tag)) {
            return new ItemCommonShare0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_share0 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONSHARE2: {
          if ("layout/item_common_share2_0".equals(tag)) {
            return new ItemCommonShare2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_share2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONSHARECITY: {
          if ("layout/item_common_share_city_0".equals(tag)) {
            return new ItemCommonShareCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_share_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONSHAREEGG: {
          if ("layout/item_common_share_egg_0".equals(tag)) {
            return new ItemCommonShareEggBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_share_egg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONSHAREINTEREST: {
          if ("layout/item_common_share_interest_0".equals(tag)) {
            return new ItemCommonShareInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_share_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONSHARETIDE: {
          if ("layout/item_common_share_tide_0".equals(tag)) {
            return new ItemCommonShareTideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_share_tide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONSHARETIDEONE: {
          if ("layout/item_common_share_tide_one_0".equals(tag)) {
            return new ItemCommonShareTideOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_share_tide_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONSHARETIDETHREE: {
          if ("layout/item_common_share_tide_three_0".equals(tag)) {
            return new ItemCommonShareTideThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_share_tide_three is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONSHARETIDETWO: {
          if ("layout/item_common_share_tide_two_0".equals(tag)) {
            return new ItemCommonShareTideTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_share_tide_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOG: {
          if ("layout/item_log_0".equals(tag)) {
            return new ItemLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOMOPERMISSION: {
          if ("layout/item_lomo_permission_0".equals(tag)) {
            return new ItemLomoPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lomo_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYCHANNEL: {
          if ("layout/item_pay_channel_0".equals(tag)) {
            return new ItemPayChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTY: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new LayoutEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSMOOTHSCROLL: {
          if ("layout/layout_smooth_scroll_0".equals(tag)) {
            return new LayoutSmoothScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_smooth_scroll is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0. Each of the 29 positive constants has a case that
    // either returns or throws, so a known layout never gets here.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array gives null. For a layout in the table it only checks
   * that the first view carries a tag and throws if not; in every other case it returns null,
   * since no layout in the table is mapped to a binding in this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout ID. Null and unknown tags both give 0, the
   * same sentinel getDataBinder treats as a layout it does not handle. For example,
   * "layout/item_log_0" returns R.layout.item_log, while "layout/item_log_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested static class, so Java initializes it, and builds its map, on
    // the first call that reaches this line rather than when the outer class loads. The null check
    // on the next line guards the unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an absent key, so 5 gives "item", while 13 or any negative ID
   * gives null, which is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list and fresh mapper instances on every call, in the order listed; the
   * capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property names are indexed 0 to 12 in alphabetical order. "_all" is at 0 because '_' sorts
   * before lowercase ASCII letters.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 equals the number of puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "amount");
      sKeys.put(2, "cancelText");
      sKeys.put(3, "hint");
      sKeys.put(4, "isHide");
      sKeys.put(5, "item");
      sKeys.put(6, "label");
      sKeys.put(7, "message");
      sKeys.put(8, "okText");
      sKeys.put(9, "onClick");
      sKeys.put(10, "printType");
      sKeys.put(11, "rareLevel");
      sKeys.put(12, "title");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each key must be the exact literal its switch case
   * compares against, and each value the resource ID that INTERNAL_LAYOUT_ID_LOOKUP maps to the
   * same layout, so a tag resolved here is then accepted there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Filled once on first access, so getLayoutId pays for the 29 puts a single time, and later
     * calls only hash the tag string.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      sKeys.put("layout/dialog_auth_hint_0", R.layout.dialog_auth_hint);
      sKeys.put("layout/dialog_auth_tide_0", R.layout.dialog_auth_tide);
      sKeys.put("layout/dialog_cash_channel_0", R.layout.dialog_cash_channel);
      sKeys.put("layout/dialog_clear_auth_hint_0", R.layout.dialog_clear_auth_hint);
      sKeys.put("layout/dialog_common_share_0", R.layout.dialog_common_share);
      sKeys.put("layout/dialog_invite_friend_0", R.layout.dialog_invite_friend);
      sKeys.put("layout/dialog_lomo_permission_0", R.layout.dialog_lomo_permission);
      sKeys.put("layout/dialog_pay_0", R.layout.dialog_pay);
      sKeys.put("layout/dialog_pay_result_0", R.layout.dialog_pay_result);
      sKeys.put("layout/dialog_template_alert_0", R.layout.dialog_template_alert);
      sKeys.put("layout/dialog_vip_0", R.layout.dialog_vip);
      sKeys.put("layout/include_tide_level_0", R.layout.include_tide_level);
      sKeys.put("layout/item_cash_channel_0", R.layout.item_cash_channel);
      sKeys.put("layout/item_common_share_0", R.layout.item_common_share);
      sKeys.put("layout/item_common_share0_0", R.layout.item_common_share0);
      sKeys.put("layout/item_common_share2_0", R.layout.item_common_share2);
      sKeys.put("layout/item_common_share_city_0", R.layout.item_common_share_city);
      sKeys.put("layout/item_common_share_egg_0", R.layout.item_common_share_egg);
      sKeys.put("layout/item_common_share_interest_0", R.layout.item_common_share_interest);
      sKeys.put("layout/item_common_share_tide_0", R.layout.item_common_share_tide);
      sKeys.put("layout/item_common_share_tide_one_0", R.layout.item_common_share_tide_one);
      sKeys.put("layout/item_common_share_tide_three_0", R.layout.item_common_share_tide_three);
      sKeys.put("layout/item_common_share_tide_two_0", R.layout.item_common_share_tide_two);
      sKeys.put("layout/item_log_0", R.layout.item_log);
      sKeys.put("layout/item_lomo_permission_0", R.layout.item_lomo_permission);
      sKeys.put("layout/item_pay_channel_0", R.layout.item_pay_channel);
      sKeys.put("layout/item_vip_0", R.layout.item_vip);
      sKeys.put("layout/layout_empty_0", R.layout.layout_empty);
      sKeys.put("layout/layout_smooth_scroll_0", R.layout.layout_smooth_scroll);
    }
  }
}

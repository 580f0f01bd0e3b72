/*
 * Maps this module's layout resource ids and layout tags to their generated binding classes.
 * getDataBinder turns a layout id into a local index from 1 to 7 through layoutIds. It then checks
 * the root view's tag string before constructing the matching binding class. getLayoutId goes the
 * other way, from a tag to a layout id, and convertBrIdToString turns a variable id into its name.
 * collectDependencies returns the mappers of other modules, whose layouts this class does not
 * handle itself.
 */
package com.valvovex.theater.modules.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvovex.theater.modules.home.databinding.ActivityMainBindingImpl;
import com.valvovex.theater.modules.home.databinding.ActivityViewHistoryBindingImpl;
import com.valvovex.theater.modules.home.databinding.DramaBottomMsgBindingImpl;
import com.valvovex.theater.modules.home.databinding.FragmentFollowDramaBindingImpl;
import com.valvovex.theater.modules.home.databinding.FragmentRecommendBindingImpl;
import com.valvovex.theater.modules.home.databinding.FragmentTheaterMainBindingImpl;
import com.valvovex.theater.modules.home.databinding.ItemFollowDramaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key. The lookups
   * below treat 0 as a layout that is not from this module.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.activity_view_history, 2);
    layoutIds.put(R.layout.drama_bottom_msg, 3);
    layoutIds.put(R.layout.fragment_follow_drama, 4);
    layoutIds.put(R.layout.fragment_recommend, 5);
    layoutIds.put(R.layout.fragment_theater_main, 6);
    layoutIds.put(R.layout.item_follow_drama, 7);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module yields 0, skips the switch and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the exact tag of the single known variant is accepted for each layout. A view with a
      // null or different tag throws instead of being bound to the wrong class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_view_history_0".equals(tag)) {
            return new ActivityViewHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_history is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/drama_bottom_msg_0".equals(tag)) {
            return new DramaBottomMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drama_bottom_msg is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_follow_drama_0".equals(tag)) {
            return new FragmentFollowDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_drama is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_theater_main_0".equals(tag)) {
            return new FragmentTheaterMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theater_main is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/item_follow_drama_0".equals(tag)) {
            return new ItemFollowDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_drama is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This path serves layouts whose inflation produced several root views. None of this module's
    // layouts is matched here, so a known layout only has its first view's tag checked, and the
    // method returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // A null tag or an unknown tag both give 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 17.
    String tmpVal = InnerBrLookup.names.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Five mappers from the library and other modules. The initial capacity 5 matches the number
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.adlibrary.DataBinderMapperImpl());
    result.add(new com.valvovex.theater.modules.common.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    result.add(new me.dradalin.framework.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Id 0 is the catch-all name. Ids 1 to 17 follow the names in alphabetical order.
     */
    static final SparseArray<String> names = new SparseArray<String>(18);

    static {
      names.put(0, "_all");
      names.put(1, "amount");
      names.put(2, "cancelText");
      names.put(3, "data");
      names.put(4, "depthColor");
      names.put(5, "hint");
      names.put(6, "homeIndex");
      names.put(7, "isGuide");
      names.put(8, "isHide");
      names.put(9, "item");
      names.put(10, "label");
      names.put(11, "message");
      names.put(12, "okText");
      names.put(13, "onClick");
      names.put(14, "printType");
      names.put(15, "rareLevel");
      names.put(16, "selectedIndex");
      names.put(17, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * This is the inverse of the tag checks in getDataBinder. Adding a layout needs an entry here,
     * an entry in layoutIds and a case in the switch, with the same tag string in all three.
     */
    static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(7);

    static {
      layoutTagIds.put("layout/activity_main_0", R.layout.activity_main);
      layoutTagIds.put("layout/activity_view_history_0", R.layout.activity_view_history);
      layoutTagIds.put("layout/drama_bottom_msg_0", R.layout.drama_bottom_msg);
      layoutTagIds.put("layout/fragment_follow_drama_0", R.layout.fragment_follow_drama);
      layoutTagIds.put("layout/fragment_recommend_0", R.layout.fragment_recommend);
      layoutTagIds.put("layout/fragment_theater_main_0", R.layout.fragment_theater_main);
      layoutTagIds.put("layout/item_follow_drama_0", R.layout.item_follow_drama);
    }
  }
}

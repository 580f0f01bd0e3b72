/*
 * Maps this module's eight layouts to their binding classes for Android data binding, and keeps
 * the lookup tables the library needs in both directions. A layout resource id first goes through
 * layoutIds to a local index from 1 to 8, which picks the switch case in getDataBinder. The view's
 * tag must then match the expected "layout/<name>_0" string before the binding is constructed.
 * getLayoutId runs the other way, from tag string to resource id, and convertBrIdToString turns a
 * bindable id into its name. collectDependencies lists the other modules' mappers so that their
 * layouts can be resolved alongside these.
 */
package com.valvovex.theater.modules.drama;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvovex.theater.modules.drama.databinding.ActivityDramaDetailBindingImpl;
import com.valvovex.theater.modules.drama.databinding.DialogChoiceEpisodesBindingImpl;
import com.valvovex.theater.modules.drama.databinding.FragmentDramaBindingImpl;
import com.valvovex.theater.modules.drama.databinding.FragmentRecommendTheaterBindingImpl;
import com.valvovex.theater.modules.drama.databinding.FragmentTheaterBindingImpl;
import com.valvovex.theater.modules.drama.databinding.ItemEpRangeBindingImpl;
import com.valvovex.theater.modules.drama.databinding.ItemEpisodesBindingImpl;
import com.valvovex.theater.modules.drama.databinding.ItemTheaterDramaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a local index from 1 to 8. SparseIntArray.get yields 0 for an absent
   * key, so 0 is never used as an index and means "not one of this module's layouts".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(R.layout.activity_drama_detail, 1);
    layoutIds.put(R.layout.dialog_choice_episodes, 2);
    layoutIds.put(R.layout.fragment_drama, 3);
    layoutIds.put(R.layout.fragment_recommend_theater, 4);
    layoutIds.put(R.layout.fragment_theater, 5);
    layoutIds.put(R.layout.item_ep_range, 6);
    layoutIds.put(R.layout.item_episodes, 7);
    layoutIds.put(R.layout.item_theater_drama, 8);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_episodes gives 7 and reaches case 7, while a layout from another
    // module gives 0 and falls through to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag means the view carries no layout marker. That case throws rather than returning
      // null, unlike an unknown layout id.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's "_0" tag. Any other tag for a known layout throws
      // IllegalArgumentException, with the received value in the message.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_drama_detail_0".equals(tag)) {
            return new ActivityDramaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drama_detail is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/dialog_choice_episodes_0".equals(tag)) {
            return new DialogChoiceEpisodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choice_episodes is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_drama_0".equals(tag)) {
            return new FragmentDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_recommend_theater_0".equals(tag)) {
            return new FragmentRecommendTheaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_theater is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_theater_0".equals(tag)) {
            return new FragmentTheaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theater is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/item_ep_range_0".equals(tag)) {
            return new ItemEpRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ep_range is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/item_episodes_0".equals(tag)) {
            return new ItemEpisodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episodes is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/item_theater_drama_0".equals(tag)) {
            return new ItemTheaterDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theater_drama is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles layouts inflated into several root views. A null or empty array returns null. For a
   * layout listed in layoutIds, it only checks that the first view has a tag and then still
   * returns null, so none of these layouts bind from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: a tag such as "layout/fragment_drama_0" gives
   * R.layout.fragment_drama. A null tag, or one not listed here, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a bindable id, so 9 gives "item". Ids outside 0 to 19 give null, because
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = BrIdNames.brIdNames.get(id);
    return tmpVal;
  }

  /**
   * Returns the mappers of five other libraries and modules, so that lookups outside this module's
   * tables can be tried against them. A new list and new mapper instances are built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.adlibrary.DataBinderMapperImpl());
    result.add(new com.valvovex.theater.modules.common.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    result.add(new me.dradalin.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is filled the first time convertBrIdToString touches it, because Java
   * initializes a nested class only on first use. Id 0 maps to "_all".
   */
  private static class BrIdNames {
    static final SparseArray<String> brIdNames = new SparseArray<String>(20);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "amount");
      brIdNames.put(2, "cancelText");
      brIdNames.put(3, "data");
      brIdNames.put(4, "dramaOne");
      brIdNames.put(5, "dramaTwo");
      brIdNames.put(6, "hint");
      brIdNames.put(7, "index");
      brIdNames.put(8, "isHide");
      brIdNames.put(9, "item");
      brIdNames.put(10, "label");
      brIdNames.put(11, "lockEpisodes");
      brIdNames.put(12, "message");
      brIdNames.put(13, "okText");
      brIdNames.put(14, "onClick");
      brIdNames.put(15, "position");
      brIdNames.put(16, "printType");
      brIdNames.put(17, "rareLevel");
      brIdNames.put(18, "showNum");
      brIdNames.put(19, "title");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId, likewise filled only on first access.
   * Its keys must stay identical to the tag strings checked in getDataBinder.
   */
  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(8);

    static {
      layoutNameToId.put("layout/activity_drama_detail_0", R.layout.activity_drama_detail);
      layoutNameToId.put("layout/dialog_choice_episodes_0", R.layout.dialog_choice_episodes);
      layoutNameToId.put("layout/fragment_drama_0", R.layout.fragment_drama);
      layoutNameToId.put("layout/fragment_recommend_theater_0", R.layout.fragment_recommend_theater);
      layoutNameToId.put("layout/fragment_theater_0", R.layout.fragment_theater);
      layoutNameToId.put("layout/item_ep_range_0", R.layout.item_ep_range);
      layoutNameToId.put("layout/item_episodes_0", R.layout.item_episodes);
      layoutNameToId.put("layout/item_theater_drama_0", R.layout.item_theater_drama);
    }
  }
}

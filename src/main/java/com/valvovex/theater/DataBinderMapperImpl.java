/*
 * Resolves data binding requests at the top package level, where it owns no layouts of its own:
 * both getDataBinder overloads find nothing in the empty layoutIds table and return null, and
 * getLayoutId returns 0 for any tag. The working parts are collectDependencies, which hands back
 * the nine mappers that do own layouts, and the InnerBrLookup table that turns this package's
 * numeric binding ids back into variable names.
 */
package com.valvovex.theater;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Built with no entries, so get returns SparseIntArray's default of 0 for every layoutId, and 0
   * is what both getDataBinder methods read as a layout this mapper does not own.
   */
  private static final SparseIntArray layoutIds;

  static  {
    layoutIds = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } 
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array yields null before views[0] could be read.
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
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is empty, so any non-null tag, for example
    // "layout/dialog_cancel_follow_0", misses and the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 29 map to names, so 19 gives "onClick"; SparseArray.get returns null for any other
    // id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below; the data binding runtime consults these for
    // layouts this mapper has no entry for.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.adlibrary.DataBinderMapperImpl());
    result.add(new com.valvovex.theater.modules.drama.DataBinderMapperImpl());
    result.add(new com.valvovex.theater.modules.home.DataBinderMapperImpl());
    result.add(new com.valvovex.theater.modules.main.DataBinderMapperImpl());
    result.add(new com.valvovex.theater.modules.mine.DataBinderMapperImpl());
    result.add(new com.valvovex.theater.modules.welfare.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    result.add(new me.dradalin.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means it is built only when getLayoutId first touches it,
   * not when the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 29 without gaps, with "_all" at 0 and the rest in alphabetical order; the
     * numbering belongs to this mapper alone, so "cancelText" is 3 here but 2 in the common
     * module's table.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "amount");
      sKeys.put(2, "appName");
      sKeys.put(3, "cancelText");
      sKeys.put(4, "data");
      sKeys.put(5, "depthColor");
      sKeys.put(6, "dramaOne");
      sKeys.put(7, "dramaTwo");
      sKeys.put(8, "hint");
      sKeys.put(9, "homeIndex");
      sKeys.put(10, "index");
      sKeys.put(11, "isGuide");
      sKeys.put(12, "isHide");
      sKeys.put(13, "isLomo");
      sKeys.put(14, "item");
      sKeys.put(15, "label");
      sKeys.put(16, "lockEpisodes");
      sKeys.put(17, "message");
      sKeys.put(18, "okText");
      sKeys.put(19, "onClick");
      sKeys.put(20, "position");
      sKeys.put(21, "printType");
      sKeys.put(22, "rareLevel");
      sKeys.put(23, "resId");
      sKeys.put(24, "selectedIndex");
      sKeys.put(25, "showNum");
      sKeys.put(26, "step");
      sKeys.put(27, "title");
      sKeys.put(28, "user");
      sKeys.put(29, "version");
    }
  }
}

/*
 * Maps the common module's single bound layout, dialog_cancel_follow, to its binding class. A
 * framework layout id is first turned into a local id by INTERNAL_LAYOUT_ID_LOOKUP; only a
 * non-zero local id leads on to the view's tag, which must match one expected string before a
 * DialogCancelFollowBindingImpl is built. getLayoutId runs the same match in reverse, from tag to
 * layout id, and convertBrIdToString names the module's 13 binding variables.
 */
package com.valvovex.theater.modules.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvovex.theater.modules.common.databinding.DialogCancelFollowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must stay above 0, because 0 is what SparseIntArray.get returns for an unknown layout and
   * getDataBinder treats it as a miss.
   */
  private static final int LAYOUT_DIALOGCANCELFOLLOW = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvovex.theater.modules.common.R.layout.dialog_cancel_follow, LAYOUT_DIALOGCANCELFOLLOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  LAYOUT_DIALOGCANCELFOLLOW: {
            // Trace: layoutId R.layout.dialog_cancel_follow maps to 1, the tag
            // "layout/dialog_cancel_follow_0" matches and the binding is created; any other
            // non-null tag throws instead of falling through to null. This string must match the
            // key in InnerLayoutIdLookup.
            if ("layout/dialog_cancel_follow_0".equals(tag)) {
              return new DialogCancelFollowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_cancel_follow is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked and no binding is created here for any layout; the
    // result is null whenever no exception is thrown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    result.add(new me.dradalin.framework.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/dialog_cancel_follow_0", com.valvovex.theater.modules.common.R.layout.dialog_cancel_follow);
    }
  }
}

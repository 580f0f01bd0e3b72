/*
 * Picks the generated binding class to build for an inflated view from this module's six
 * data-bound layouts. A global layout resource id is first narrowed to a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked against the tag expected for that
 * layout before the matching BindingImpl is created. getLayoutId maps the other way, from tag to
 * resource id, and convertBrIdToString maps variable ids to names. collectDependencies lists the
 * mappers of the libraries and modules this one builds on.
 */
package com.valvovex.theater.modules.mine;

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
   * Local numbers start at 1 because SparseIntArray.get yields 0 for a missing key, so 0 can only
   * mean the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYNICKNAME = 2;

  private static final int LAYOUT_ACTIVITYONLINESERVICE = 3;

  private static final int LAYOUT_ACTIVITYSETTING = 4;

  private static final int LAYOUT_DIALOGDESTROYACCOUNT = 5;

  private static final int LAYOUT_FRAGMENTMINE = 6;

  /**
   * Keyed by R.layout id and valued by the local constants above, sized for the six entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvovex.theater.modules.mine.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvovex.theater.modules.mine.R.layout.activity_nickname, LAYOUT_ACTIVITYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvovex.theater.modules.mine.R.layout.activity_online_service, LAYOUT_ACTIVITYONLINESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvovex.theater.modules.mine.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvovex.theater.modules.mine.R.layout.dialog_destroy_account, LAYOUT_DIALOGDESTROYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvovex.theater.modules.mine.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an R.layout id from another module is absent here, so this gives 0 and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A data-bound layout root carries a 'layout/<name>_0' tag, so a null tag is treated as an
      // error rather than answered with null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The layout id has already matched, so a tag naming anything else is rejected with
          // IllegalArgumentException instead of building a binding over mismatched views.
          if("layout/activity_about_us_0".equals(tag)) {
            return new com.valvovex.theater.modules.mine.databinding.ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNICKNAME: {
          if("layout/activity_nickname_0".equals(tag)) {
            return new com.valvovex.theater.modules.mine.databinding.ActivityNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINESERVICE: {
          if("layout/activity_online_service_0".equals(tag)) {
            return new com.valvovex.theater.modules.mine.databinding.ActivityOnlineServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new com.valvovex.theater.modules.mine.databinding.ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDESTROYACCOUNT: {
          if("layout/dialog_destroy_account_0".equals(tag)) {
            return new com.valvovex.theater.modules.mine.databinding.DialogDestroyAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_destroy_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new com.valvovex.theater.modules.mine.databinding.FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handles the multi-root case. None of this module's layouts produce a binding here, so every
    // path returns null, though a known layout whose first view has no tag still throws.
    if(views == null || views.length == 0) {
      return null;
    }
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
    // Null and unknown tags both map to 0, the same value used above to mean no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 16.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers, one for each dependency, returned alongside this module's own mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valvovex.theater.modules.common.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    result.add(new me.dradalin.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder class, this table is only built when it is first accessed. Index 0,
   * '_all', is the id that stands for every variable.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "amount");
      sKeys.put(2, "cancelText");
      sKeys.put(3, "hint");
      sKeys.put(4, "isHide");
      sKeys.put(5, "isLomo");
      sKeys.put(6, "item");
      sKeys.put(7, "label");
      sKeys.put(8, "message");
      sKeys.put(9, "okText");
      sKeys.put(10, "onClick");
      sKeys.put(11, "printType");
      sKeys.put(12, "rareLevel");
      sKeys.put(13, "resId");
      sKeys.put(14, "title");
      sKeys.put(15, "user");
      sKeys.put(16, "version");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the root tag string and read only by
   * getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_about_us_0", com.valvovex.theater.modules.mine.R.layout.activity_about_us);
      sKeys.put("layout/activity_nickname_0", com.valvovex.theater.modules.mine.R.layout.activity_nickname);
      sKeys.put("layout/activity_online_service_0", com.valvovex.theater.modules.mine.R.layout.activity_online_service);
      sKeys.put("layout/activity_setting_0", com.valvovex.theater.modules.mine.R.layout.activity_setting);
      sKeys.put("layout/dialog_destroy_account_0", com.valvovex.theater.modules.mine.R.layout.dialog_destroy_account);
      sKeys.put("layout/fragment_mine_0", com.valvovex.theater.modules.mine.R.layout.fragment_mine);
    }
  }
}

/*
 * Turns a layout id of this module and the tag on its inflated root into the matching binding, and
 * maps such tags back to layout ids. A SparseIntArray maps each layout resource id to a small
 * local constant for the switch. The tag must then equal the one expected string, or the call
 * throws. Layouts outside the table give null, and collectDependencies names three library
 * mappers.
 */
package com.valvovex.theater.modules.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvovex.theater.modules.main.databinding.ActivityAccountLoginBindingImpl;
import com.valvovex.theater.modules.main.databinding.ActivityAccountLoginLomoBindingImpl;
import com.valvovex.theater.modules.main.databinding.ActivityAuthBindingImpl;
import com.valvovex.theater.modules.main.databinding.ActivityCertVerifyBindingImpl;
import com.valvovex.theater.modules.main.databinding.ActivityLocalWebBindingImpl;
import com.valvovex.theater.modules.main.databinding.ActivityLoginBindingImpl;
import com.valvovex.theater.modules.main.databinding.ActivitySplashBindingImpl;
import com.valvovex.theater.modules.main.databinding.DialogProtocolBindingImpl;
import com.valvovex.theater.modules.main.databinding.ItemTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the main module: each layout's root tag picks its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 must mean
   * the layout is not in this module.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOGIN = 1;
  private static final int LAYOUT_ACTIVITYACCOUNTLOGINLOMO = 2;
  private static final int LAYOUT_ACTIVITYAUTH = 3;
  private static final int LAYOUT_ACTIVITYCERTVERIFY = 4;
  private static final int LAYOUT_ACTIVITYLOCALWEB = 5;
  private static final int LAYOUT_ACTIVITYLOGIN = 6;
  private static final int LAYOUT_ACTIVITYSPLASH = 7;
  private static final int LAYOUT_DIALOGPROTOCOL = 8;
  private static final int LAYOUT_ITEMTAB = 9;

  /**
   * Sized for the nine layouts put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Each resource id maps to its local constant; a layout left out here is treated as foreign
    // and gets null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvovex.theater.modules.main.R.layout.activity_account_login, LAYOUT_ACTIVITYACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvovex.theater.modules.main.R.layout.activity_account_login_lomo, LAYOUT_ACTIVITYACCOUNTLOGINLOMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvovex.theater.modules.main.R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvovex.theater.modules.main.R.layout.activity_cert_verify, LAYOUT_ACTIVITYCERTVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvovex.theater.modules.main.R.layout.activity_local_web, LAYOUT_ACTIVITYLOCALWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvovex.theater.modules.main.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvovex.theater.modules.main.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvovex.theater.modules.main.R.layout.dialog_protocol, LAYOUT_DIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvovex.theater.modules.main.R.layout.item_tab, LAYOUT_ITEMTAB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id yields 0, so a layout of another module goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // The cases cover every value the table can give, 1 to 9.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYACCOUNTLOGIN: {
            // Only the tag ending in _0 is accepted. A root tagged
            // "layout/activity_account_login_0" gets ActivityAccountLoginBindingImpl; any other
            // tag throws with the received value in the message.
            if ("layout/activity_account_login_0".equals(tag)) {
              return new ActivityAccountLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_account_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYACCOUNTLOGINLOMO: {
            if ("layout/activity_account_login_lomo_0".equals(tag)) {
              return new ActivityAccountLoginLomoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_account_login_lomo is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYAUTH: {
            if ("layout/activity_auth_0".equals(tag)) {
              return new ActivityAuthBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCERTVERIFY: {
            if ("layout/activity_cert_verify_0".equals(tag)) {
              return new ActivityCertVerifyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_cert_verify is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOCALWEB: {
            if ("layout/activity_local_web_0".equals(tag)) {
              return new ActivityLocalWebBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_local_web is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ActivityLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSPLASH: {
            if ("layout/activity_splash_0".equals(tag)) {
              return new ActivitySplashBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPROTOCOL: {
            if ("layout/dialog_protocol_0".equals(tag)) {
              return new DialogProtocolBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTAB: {
            if ("layout/item_tab_0".equals(tag)) {
              return new ItemTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when the layout is not in the table, since each case returns or throws.
    return null;
  }

  /**
   * Returns null for every layout id; this mapper builds bindings only from a single root view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Reverses the tag table: "layout/item_tab_0" gives the item_tab resource id, and a null or
   * unlisted tag gives 0.
   */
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
    return null;
  }

  /**
   * Lists the mappers of the base adapters, the recycler view library and the framework, creating
   * each anew on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the three mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
    result.add(new me.dradalin.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so the string table is built when getLayoutId first reads it, not when the
   * outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_account_login_0", com.valvovex.theater.modules.main.R.layout.activity_account_login);
      sKeys.put("layout/activity_account_login_lomo_0", com.valvovex.theater.modules.main.R.layout.activity_account_login_lomo);
      sKeys.put("layout/activity_auth_0", com.valvovex.theater.modules.main.R.layout.activity_auth);
      sKeys.put("layout/activity_cert_verify_0", com.valvovex.theater.modules.main.R.layout.activity_cert_verify);
      sKeys.put("layout/activity_local_web_0", com.valvovex.theater.modules.main.R.layout.activity_local_web);
      sKeys.put("layout/activity_login_0", com.valvovex.theater.modules.main.R.layout.activity_login);
      sKeys.put("layout/activity_splash_0", com.valvovex.theater.modules.main.R.layout.activity_splash);
      sKeys.put("layout/dialog_protocol_0", com.valvovex.theater.modules.main.R.layout.dialog_protocol);
      sKeys.put("layout/item_tab_0", com.valvovex.theater.modules.main.R.layout.item_tab);
    }
  }
}

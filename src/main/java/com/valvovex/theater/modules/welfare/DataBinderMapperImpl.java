/*
 * Resolves data binding objects for the single layout this mapper knows, and names a fixed list of
 * dependency mappers. A layout resource id is first translated to a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the expected layout tag before a
 * FragmentWelfareBindingImpl is built. getLayoutId and convertBrIdToString work in the reverse
 * direction, turning a tag string into a layout id or a variable id into its name.
 */
package com.valvovex.theater.modules.welfare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.valvovex.theater.modules.welfare.databinding.FragmentWelfareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_FRAGMENTWELFARE = 1;

    /**
     * An unknown layout id reads back as 0 from this SparseIntArray, which is why callers test for
     * a value above 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvovex.theater.modules.welfare.R.layout.fragment_welfare, LAYOUT_FRAGMENTWELFARE);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unknown layout ids skip the tag checks and return null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTWELFARE: {
                    // Example: a root tagged "layout/fragment_welfare_0" yields a new binding; any
                    // other non-null tag throws.
                    if ("layout/fragment_welfare_0".equals(tag)) {
                        return new FragmentWelfareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // For several roots, only the first view's tag is checked. No multi-view layout is mapped
        // here, so even a tagged, known layout returns null.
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
        if (tag == null) {
            // Null and unknown tags both map to 0.
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id without an entry, such as 13 or a negative id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a fresh list holding new instances of the four dependency mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valvovex.theater.modules.common.DataBinderMapperImpl());
        result.add(new ezy.ui.recycleview.DataBinderMapperImpl());
        result.add(new me.dradalin.framework.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Index 0 holds "_all", the id that stands for a change to every property. Ids 1 to 12
         * follow in alphabetical order of name.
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

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/fragment_welfare_0", com.valvovex.theater.modules.mine.R.layout.fragment_welfare);
        }
    }
}

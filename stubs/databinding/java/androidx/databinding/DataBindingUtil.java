// Stand-in for the data-binding runtime's DataBindingUtil (androidx.databinding), which no registry
// here serves: inflates a layout and finds its binding through the app's merged mapper,
// androidx.databinding.DataBinderMapperImpl, which the app supplies (looked up by name, so that this
// runtime builds before it).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper sMapper;

    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) {
            try {
                sMapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The app's DataBinderMapperImpl is missing", e);
            }
        }
        return sMapper;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        int before = attachToParent && parent != null ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) {
            int added = parent.getChildCount() - before;
            if (added == 1) {
                return bind(parent.getChildAt(parent.getChildCount() - 1), layoutId);
            }
            View[] roots = new View[added];
            for (int i = 0; i < added; i++) {
                roots[i] = parent.getChildAt(before + i);
            }
            @SuppressWarnings("unchecked")
            T binding = (T) mapper().getDataBinder(null, roots, layoutId);
            return binding;
        }
        return bind(view, layoutId);
    }

    /** The binding of a root view: the one it already has, or a new one from the mappers. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        return (T) (existing != null ? existing : mapper().getDataBinder(null, root, layoutId));
    }
}

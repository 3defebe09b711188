// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a data binding layout and builds its binding through the mappers. */
public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, null);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent component) {
        int childCount = parent != null && attachToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            // Only the first view added to parent is bound; the library's DataBindingUtil binds
            // all roots that a merge layout adds as one binding through the View[] mapper.
            view = parent.getChildAt(childCount);
        }
        return bind(component, view, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent component) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = MAPPER.getLayoutId((String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) MAPPER.getDataBinder(component, root, layoutId);
    }

    /**
     * Binds by the layout id; a layout reached through an alias of another name (R.layout.cr for
     * main_fragment) is found by the layout name in its root tag.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        ViewDataBinding binding = MAPPER.getDataBinder(component, root, layoutId);
        // This fallback is stub-only; the library binds only by the layout id it is given and
        // returns null on a miss.
        if (binding == null && root.getTag() instanceof String) {
            int tagged = MAPPER.getLayoutId((String) root.getTag());
            if (tagged != 0 && tagged != layoutId) {
                binding = MAPPER.getDataBinder(component, root, tagged);
            }
        }
        return (T) binding;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }
}

package androidx.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.tools.filerecovery.R;
import com.tools.filerecovery.databinding.DialogExitAppBindingImpl;

import java.util.HashMap;

/**
 * The mapper that DataBindingUtil creates for the app, as the data-binding compiler generates it.
 * dialog_exit_app is the only data-binding layout, so it is the only one mapped.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal numbers start at 1 because 0 is what the lookup returns for an unmapped layout.
     */
    private static final int LAYOUT_DIALOGEXITAPP = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_app, LAYOUT_DIALOGEXITAPP);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unmapped id, so any other layout falls through to
        // null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root of a data-binding layout is tagged "layout/<name>_0"; the tag tells which
            // variant of the layout was inflated.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_DIALOGEXITAPP: {
                    // Only the tag of the single variant is accepted; any other tag value throws.
                    if ("layout/dialog_exit_app_0".equals(tag)) {
                        return new DialogExitAppBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Only layouts whose root is a merge tag bind several views; the app has none.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unknown tags map to 0, the invalid resource id.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than 0.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // BR._all is the only id: the app's layouts declare no variables.
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/dialog_exit_app_0", R.layout.dialog_exit_app);
        }
    }
}

/*
 * Stand-in for androidx.databinding.DataBinderMapper (androidx.databinding:databinding-runtime, not
 * served here). Written from com.lordetix.sehi.DataBinderMapperImpl, which overrides these members:
 * a mapper turns a layout id and its inflated root view(s) into the layout's binding.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding of layout {@code layoutId} rooted at {@code view}; null if not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The same for a layout whose root is a merge of several views. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** The layout id named by a root tag "layout/<name>_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a binding variable id, or null. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}

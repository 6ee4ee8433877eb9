package recyclerbinding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordetix.sehi.base.mvvm.baseRecycler.DividerFactory;

/**
 * Binding adapters of the lists: the adapter with its layout manager (a vertical list when none
 * is given) and, for a BaseQuickAdapter, the layout shown while it is empty; and the dividers.
 */
public class RecyclerBindingAdapters {

    @BindingAdapter(value = {"adapter", "emptyLayout", "layoutManager", "fixedSize"}, requireAll = false)
    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter, Integer emptyLayout,
                                  RecyclerView.LayoutManager layoutManager, boolean fixedSize) {
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        } else if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setHasFixedSize(fixedSize);
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        // The empty view is inflated into the list, so it is set once the adapter is attached.
        if (emptyLayout != null && adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter<?, ?>) adapter).setEmptyView(emptyLayout);
        }
    }

    @BindingAdapter("lineManager")
    public static void bindLineManager(RecyclerView recyclerView, DividerFactory.DividerCreator lineManager) {
        recyclerView.addItemDecoration(lineManager.create(recyclerView));
    }
}

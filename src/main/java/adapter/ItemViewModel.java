package adapter;

import com.lordetix.sehi.base.mvvm.BaseViewModel;

/**
 * View model of one list item: it knows the view model of the list that holds it and its
 * one-based position in the list, which the adapter sets when it binds the item.
 */
public class ItemViewModel<VM extends BaseViewModel> {
    public VM viewModel;
    public int order;

    public ItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}

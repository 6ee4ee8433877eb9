package cell;

import androidx.databinding.ObservableField;

import com.lordetix.sehi.base.mvvm.BaseViewModel;

import adapter.ItemViewModel;

/**
 * One cell reading (a temperature or a voltage, as text) of a cell list: the group it belongs to
 * (a cluster or a pack) and its position in the group.
 */
public class CellItem extends ItemViewModel<BaseViewModel> {
    public final int groupIndex;
    public final int index;
    public ObservableField<String> value = new ObservableField<>();

    public CellItem(BaseViewModel viewModel, int groupIndex, int index) {
        super(viewModel);
        this.groupIndex = groupIndex;
        this.index = index;
    }
}

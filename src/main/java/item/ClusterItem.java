package item;

import androidx.databinding.ObservableField;

import com.lordetix.sehi.ui.remote.bigua.RemoteBiguaAVM;

import adapter.ItemViewModel;
import command.BindingCommand;
import model.ClusterInfo;

/**
 * One battery cluster of the cluster list; a tap opens the cell readings.
 */
public class ClusterItem extends ItemViewModel<RemoteBiguaAVM> {
    public final int index;
    public ObservableField<ClusterInfo> info = new ObservableField<>();
    public BindingCommand clickCommand = new BindingCommand<>(() -> viewModel.cellGroup.packCommand.execute());

    public ClusterItem(RemoteBiguaAVM viewModel, int index) {
        super(viewModel);
        this.index = index;
    }
}

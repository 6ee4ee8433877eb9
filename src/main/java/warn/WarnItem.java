/*
 * Wraps one alarm for a list row's binding. A tap flips the alarm's expanded flag on the bean
 * itself, then notifies the field.
 */
package warn;

import androidx.databinding.ObservableField;

import com.lordetix.sehi.core.entity.AlarmBean;
import com.lordetix.sehi.ui.remote.warn.RemoteDtuWarnAVM;

import adapter.ItemViewModel;
import command.BindingCommand;

/**
 * One row of a device's alarm list. A tap opens or folds the row's details.
 */
public class WarnItem extends ItemViewModel<RemoteDtuWarnAVM> {
    public ObservableField<AlarmBean> itemVM = new ObservableField<>();

    public BindingCommand onClickCommand = new BindingCommand<>(() -> {
        AlarmBean bean = itemVM.get();
        if (bean != null) {
            bean.setSpread(!bean.isSpread());
            // set() with the same bean would not notify, so the change has to be pushed by hand
            // here.
            itemVM.notifyChange();
        }
    });

    public WarnItem(RemoteDtuWarnAVM viewModel, AlarmBean bean) {
        super(viewModel);
        itemVM.set(bean);
    }

    public ObservableField<AlarmBean> getItemVM() {
        return itemVM;
    }
}

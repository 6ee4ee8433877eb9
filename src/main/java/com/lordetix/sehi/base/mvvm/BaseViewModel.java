package com.lordetix.sehi.base.mvvm;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.navigation.NavOptions;

import command.BindingCommand;

/**
 * Base of the MVVM screens' view models. M is the data source (VMFactory hands in the
 * repository). The screen observes getUC() and carries out what the view model asks of it;
 * refreshingField drives a pull-to-refresh spinner.
 */
public class BaseViewModel<M> extends AndroidViewModel implements IBaseViewModel {
    public M model;
    public UIChangeLiveData uc;
    public ObservableBoolean refreshingField = new ObservableBoolean(false);
    public BindingCommand clickBackPressedCommand = new BindingCommand<>(this::onBackPressed);

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    @Override
    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    @Override
    public BindingCommand getClickBackPressedCommand() {
        return clickBackPressedCommand;
    }

    public ObservableBoolean getRefreshingField() {
        return refreshingField;
    }

    public void showLoading() {
        getUC().showDialogEvent.setValue(null);
    }

    public void dissmisLoading() {
        getUC().dismissDialogEvent.call();
    }

    /** A refresh the user asked for shows the spinner; a page loaded on scrolling does not. */
    public void setRefreshStart(boolean isManual) {
        if (isManual) {
            refreshingField.set(true);
        }
    }

    public void setRefreshStop(boolean isManual) {
        if (isManual) {
            refreshingField.set(false);
        }
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        getUC().startActivityEvent.setValue(new UIChangeLiveData.StartActivity(clz, bundle));
    }

    /** Goes to a destination of the screen's navigation graph. */
    public void startFragment(int destinationId, Bundle args, NavOptions navOptions) {
        getUC().startFragmentEvent.setValue(new UIChangeLiveData.StartFragment(destinationId, args, navOptions));
    }

    @Override
    public void onBackPressed() {
        getUC().onBackPressedEvent.call();
    }

    @Override
    public void registerRxBus() {
    }

    @Override
    public void removeRxBus() {
    }
}

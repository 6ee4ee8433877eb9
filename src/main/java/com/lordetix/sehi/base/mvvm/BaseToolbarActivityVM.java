/*
 * Base view model for the toolbar layout. It holds observable visibility flags and a title, all
 * three flags starting false, and routes menu and warning clicks to abstract handlers that
 * subclasses implement.
 */
package com.lordetix.sehi.base.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import command.BindingCommand;
import repository.ModelRepository;

public abstract class BaseToolbarActivityVM extends BaseViewModel<ModelRepository> {
    public ObservableBoolean menuVisible = new ObservableBoolean(false);
    public ObservableBoolean warnVisible = new ObservableBoolean(false);
    public ObservableBoolean titleVisible = new ObservableBoolean(false);
    public ObservableField<String> title = new ObservableField<>();
    /**
     * The command's lambda just calls the subclass handler, so the click behaviour is whatever the
     * concrete model defines.
     */
    public BindingCommand menuCommand = new BindingCommand<>(() -> {
        clickToolbarMenu();
    });
    public BindingCommand warnCommand = new BindingCommand<>(() -> {
        clickToolbarWarn();
    });

    public BaseToolbarActivityVM(@NonNull Application application) {
        super(application);
    }

    public BaseToolbarActivityVM(@NonNull Application application, ModelRepository model) {
        super(application, model);
        // Only this constructor calls configToolbar, so models built with the application-only
        // constructor keep both buttons hidden. It runs inside the superclass constructor, before
        // any subclass field initialisers.
        configToolbar(menuVisible, warnVisible);
    }

    public abstract void clickToolbarMenu();

    public abstract void clickToolbarWarn();

    public abstract void configToolbar(ObservableBoolean menuVisible, ObservableBoolean warnVisible);
}

/*
 * Lifecycle-observing view model contract exposing a back-press command, UI-change live data, and
 * bus register/remove hooks.
 */
package com.lordetix.sehi.base.mvvm;

import androidx.lifecycle.DefaultLifecycleObserver;

import command.BindingCommand;

public interface IBaseViewModel extends DefaultLifecycleObserver {

    BindingCommand getClickBackPressedCommand();

    UIChangeLiveData getUC();

    void onBackPressed();

    void registerRxBus();

    void removeRxBus();
}

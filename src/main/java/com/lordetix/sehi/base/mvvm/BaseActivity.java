/*
 * Gives each MVVM screen a paired set-up and tear-down: onCreate puts it on AppManager's stack and
 * registers its view model on the RxBus, and onDestroy undoes both. The view model asks for UI
 * work by raising events on its UIChangeLiveData, and this class turns them into a loading HUD,
 * activity starts, navigation and back presses. The HUD is built on first use and then kept, and
 * navController stays null when no graph is set.
 */
package com.lordetix.sehi.base.mvvm;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.lordetix.inverter.R;

import app.common.AppManager;
import app.helper.DialogFactory;
import app.helper.LocaleHelper;

/**
 * Base of the MVVM activities. onCreate inflates the data-binding layout, hands the view model to
 * it under initVariableId(), makes the view model observe this activity's lifecycle, carries out
 * what the view model asks through getUC(), puts the navigation graph initNavFragmentGraphId()
 * (if not 0) into the container initNavFragmentContainerId(), then calls initData and
 * initViewObservable.
 */
public abstract class BaseActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    public VB binding;
    public VM viewModel;
    public KProgressHUD progressHud;
    public NavController navController;

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public abstract VM initViewModel();

    public abstract int initNavFragmentContainerId();

    public abstract int initNavFragmentGraphId();

    public void initData() {
    }

    public void initViewObservable() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!LocaleHelper.isSameLocale(this)) {
            LocaleHelper.setLocale(this);
        }
        AppManager.getAppManager().addActivity(this);
        // Inflated with no parent, then set as the content view; initContentView gets the saved
        // state so a subclass can choose a layout from it.
        binding = DataBindingUtil.inflate(getLayoutInflater(), initContentView(savedInstanceState), null, false);
        setContentView(binding.getRoot());
        // registerUIChangeLiveDataCallBack and onDestroy call methods on the view model, so
        // initViewModel must not return null.
        viewModel = initViewModel();
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        // Each observer is bound to this activity and is dropped when the activity is destroyed.
        registerUIChangeLiveDataCallBack();
        initNavigation(savedInstanceState);
        initData();
        initViewObservable();
        viewModel.registerRxBus();
    }

    private void initNavigation(Bundle savedInstanceState) {
        int containerId = initNavFragmentContainerId();
        int graphId = initNavFragmentGraphId();
        // If either id is 0 there is no navigation: navController stays null and
        // startFragmentEvent requests are ignored.
        if (containerId == 0 || graphId == 0) {
            return;
        }
        // On recreation the fragment manager has already restored the host in the container, so a
        // new NavHostFragment is made only when none is there.
        Fragment host = getSupportFragmentManager().findFragmentById(containerId);
        if (!(host instanceof NavHostFragment)) {
            host = NavHostFragment.create(graphId);
            // commitNow attaches the host synchronously, so getNavController below can be called
            // straight away.
            getSupportFragmentManager().beginTransaction()
                    .replace(containerId, host)
                    .setPrimaryNavigationFragment(host)
                    .commitNow();
        }
        navController = ((NavHostFragment) host).getNavController();
    }

    /** The controller of the navigation graph, or null if this activity has none. */
    public NavController getNavController() {
        return navController;
    }

    public void registerUIChangeLiveDataCallBack() {
        UIChangeLiveData uc = viewModel.getUC();
        // The label carried by the event is unused; the HUD always shows the hudLoading string.
        uc.showDialogEvent.observe(this, label -> showLoading());
        uc.dismissDialogEvent.observe(this, v -> dissmisLoading());
        uc.startActivityEvent.observe(this, request -> {
            Intent intent = new Intent(this, request.clz);
            if (request.bundle != null) {
                intent.putExtras(request.bundle);
            }
            startActivity(intent);
        });
        uc.startFragmentEvent.observe(this, request -> {
            if (navController != null) {
                navController.navigate(request.destinationId, request.args, request.navOptions);
            }
        });
        uc.onBackPressedEvent.observe(this, v -> getOnBackPressedDispatcher().onBackPressed());
    }

    public void showLoading() {
        // Built once and reused, and a show request while it is already visible does nothing.
        if (progressHud == null) {
            progressHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(getString(R.string.hudLoading));
        }
        if (!progressHud.isShowing()) {
            progressHud.show();
        }
    }

    public void dissmisLoading() {
        // Does nothing when no HUD was ever built, which onDestroy relies on.
        if (progressHud != null) {
            progressHud.dismiss();
        }
    }

    /** A dialog with a confirm button and no cancel button. */
    public void showBasicDialogNoCancel(DialogFactory.DialogConfig config) {
        DialogFactory.createBasicDialogNoCancel(this, config).show();
    }

    @Override
    public void onDestroy() {
        viewModel.removeRxBus();
        dissmisLoading();
        // Removes every activity of this class from AppManager's stack and also finishes any other
        // open instance of the same class that is not already finishing.
        AppManager.getAppManager().finishActivity(this.getClass());
        super.onDestroy();
    }
}

/*
 * Hosts the remote home screen. It puts RemoteHomeF into the layout's host container and shares
 * the activity and a DataViewModel through ActivityHelper. readIntent also keeps the PARAME_ITEM
 * record and the cstUserCreate flag, and listens on the event bus, sending the user to login on a
 * needlogin event.
 */
package com.lordetix.sehi.ui.activity;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.shared.core.base.UserManager;
import app.shared.core.infra.bus.EventBus;
import app.shared.core.infra.di.component.ActivityComponent;
import app.shared.core.state.ActivityHelper;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.core.entity.httpEntity.RespDtu;
import com.lordetix.sehi.core.events.EventStr;
import com.lordetix.sehi.ui.data.DataViewModel;
import com.lordetix.sehi.ui.fragment.remote.RemoteHomeF;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

public class RemoteHomeActivity extends BaseActivity {
    public RespDtu dtu;
    public boolean userCreated;
    public DataViewModel viewModel;

    @Override
    public void readIntent() {
        // The view model is scoped to this activity, so any code asking a ViewModelProvider of
        // this same activity gets the same instance.
        this.viewModel = (DataViewModel) new ViewModelProvider(this).get(DataViewModel.class);
        this.dtu = (RespDtu) getIntent().getSerializableExtra("PARAME_ITEM");
        this.userCreated = getIntent().getBooleanExtra("cstUserCreate", false);
        ActivityHelper.setActivity(this);
        ActivityHelper.setViewModel(this.viewModel);
        // untilEvent(DESTROY) ends the subscription when the activity is destroyed. A needlogin
        // event clears the stored user before the login screen opens; any other string is ignored.
        EventBus.getInstance().toObservable(EventStr.class).compose(untilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<EventStr>() {
            @Override
            public void accept(EventStr event) throws Exception {
                String str = event.getStr();
                if (str.equals("needlogin")) {
                    UserManager.getInstance().clear();
                    LoginActivity.start(RemoteHomeActivity.this);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_co_home;
    }

    @Override
    public void inject(ActivityComponent component) {
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // RemoteHomeF receives null as its argument; the dtu read from the intent is not passed to
        // it here.
        showFragment(R.id.layout_host_fragment, RemoteHomeF.newInstance(null));
    }

    @Override
    public void loadData() {
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

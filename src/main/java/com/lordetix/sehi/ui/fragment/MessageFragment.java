/*
 * Message tab screen with two entries that open RemoteAlarmActivity: the active-alarm entry passes
 * warnType 0 and the history entry passes warnType 1. The toolbar is set up in initListener rather
 * than initView; it shows the message title and hides the right and back views with INVISIBLE, so
 * they keep their space and the title stays in place. injectComponent does not call
 * component.inject, unlike ReportBatSoc. The other lifecycle hooks are empty.
 */
package com.lordetix.sehi.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.helper.ViewClicks;

import app.localcontrol.settings.MessagePresenter;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseFragment;
import com.lordetix.sehi.ui.activity.RemoteAlarmActivity;

import di.FragmentComponent;

public class MessageFragment extends BaseFragment<MessagePresenter> {

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_set)
    public View toolbat_right;
    @BindView(R.id.toolbar_back)
    public View toolbar_left;
    @BindView(R.id.toolbar_menu)
    public View toolbar_menu;

    @BindView(R.id.his_alarm)
    public View hisAlarm;
    @BindView(R.id.active_alarm)
    public View activeAlarm;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        toolbar_title.setText(R.string.tabbarItemMessage);
        toolbat_right.setVisibility(View.INVISIBLE);
        toolbar_left.setVisibility(View.INVISIBLE);

        // Both entries start the same activity and differ only in the warnType extra the activity
        // receives.
        ViewClicks.bind(activeAlarm, (v) -> {
            Intent intent = new Intent(getActivity(), RemoteAlarmActivity.class);
            intent.putExtra("warnType", 0);
            // Starts the activity through requireActivity(), which throws if the fragment is not
            // attached.
            requireActivity().startActivity(intent);
        });
        ViewClicks.bind(hisAlarm, (v) -> {
            Intent intent = new Intent(getActivity(), RemoteAlarmActivity.class);
            intent.putExtra("warnType", 1);
            requireActivity().startActivity(intent);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_remote_message;
    }

    @Override
    public void afterInitView() {

    }

    @Override
    public void injectComponent(FragmentComponent component) {

    }

    @Override
    public void initView() {

    }

}

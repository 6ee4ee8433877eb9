/*
 * Base class for the local data pages: each subclass supplies a data-bound layout and a list of
 * data codes. onCreateView fetches the activity-scoped ViewModelInverter, so all pages in one
 * activity share a single instance. It hands that view model to createBinding, and the binding's
 * root becomes the fragment's view. While a page is visible, the connection is asked to poll that
 * page's codes; when the page is hidden, cancelAllSchedule is called. The shared toolbar gets a
 * scrolling title, a back action and hidden warn and settings buttons.
 */
package com.lordetix.sehi.ui.fragment.local.localdata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseFragment;
import com.lordetix.sehi.localControl.ConnectionManager;
import com.lordetix.sehi.ui.data.ViewModelInverter;

import di.FragmentComponent;

import app.helper.ViewClicks;

import java.util.List;

public abstract class AbstractLocalDataF extends BaseFragment {

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;

    @BindView(R.id.toolbar_set)
    public View toolbat_set;

    @BindView(R.id.toolbar_back)
    public View toolbar_back;

    @BindView(R.id.toolbar_menu)
    public View toolbar_menu;

    @BindView(R.id.toolbar_warn)
    public View toolbar_warn;

    /**
     * Subclasses inflate their binding here and attach the view model to it.
     */
    public abstract ViewBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState,
                                                 ViewModelInverter viewModel);

    /**
     * Assigned in onCreateView just before createBinding receives it.
     */
    public ViewModelInverter viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(ViewModelInverter.class);
        return createBinding(inflater, container, savedInstanceState, viewModel).getRoot();
    }

    // Data codes that are polled while this page is visible
    public abstract List<String> getDataTypes();

    @Override
    public void initListener() {
        ViewClicks.bind(toolbar_back, v -> pop());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // A single line with horizontal scrolling lets a long title run as a marquee. A repeat
        // limit of -1 keeps it running without end, and the marquee only scrolls while the view
        // has focus, hence requestFocus.
        toolbar_title.setSingleLine(true);
        toolbar_title.setHorizontallyScrolling(true);
        toolbar_title.setMarqueeRepeatLimit(-1);
        toolbar_title.requestFocus();

        // INVISIBLE keeps the space of the hidden buttons, so the toolbar layout does not shift.
        toolbar_warn.setVisibility(View.INVISIBLE);
        toolbat_set.setVisibility(View.INVISIBLE);
    }

    @Override
    public void afterInitView() {

    }

    @Override
    public void injectComponent(FragmentComponent fragmentComponent) {

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Stops polling when the page leaves the screen; onSupportVisible starts it again with
        // this page's codes.
        ConnectionManager.getInstance().cancelAllSchedule();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // getDataTypes is read afresh each time the page becomes visible.
        ConnectionManager.getInstance().scheduleSpecific(getDataTypes());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}

/*
 * Base fragment for screens with the shared toolbar: Butter Knife binds the toolbar views,
 * initView shows the title from the subclass's getTitleResId, and initListener makes the back view
 * call onBackPressedSupport.
 */
package com.lordetix.sehi.ui.fragment;

import android.view.View;
import android.widget.TextView;

import app.common.FragmentPresenter;

import app.helper.ViewClicks;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseFragment;

public abstract class BaseToolbarF<P extends FragmentPresenter> extends BaseFragment<P> {

    /**
     * Must return a string resource id, because it is passed to setText(int).
     */
    public abstract int getTitleResId();

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_set)
    public View toolbat_right;
    @BindView(R.id.toolbar_back)
    public View toolbarBack;
    @BindView(R.id.toolbar_menu)
    public View toolbar_menu;
    @BindView(R.id.toolbar_warn)
    public View toolbar_warn;

    @Override
    public void initView() {
        toolbar_title.setText(getTitleResId());
    }

    @Override
    public void initListener() {
        ViewClicks.bind(toolbarBack,(v) -> onBackPressedSupport());
    }
}

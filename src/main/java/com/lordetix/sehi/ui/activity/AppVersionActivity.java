/*
 * Shows the about screen. It is started through open and fills its layout. The toolbar gets the
 * about title, the right-hand toolbar view is hidden but keeps its space, and a fixed version text
 * is shown. Tapping the back arrow returns. The injection, afterCreate and initData hooks are
 * empty, so no presenter or intent data is involved.
 */
package com.lordetix.sehi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseActivity;

import di.ActivityComponent;

import app.helper.ViewClicks;

/**
 * 关于我们界面
 */


public class AppVersionActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;


    @BindView(R.id.toolbar_set)
    public View toolbat_right;



    @BindView(R.id.toolbar_back)
    public View toolbar_left;


    @BindView(R.id.common_title)
    public LinearLayout mCommonTitle;
    @BindView(R.id.iv_logo)
    public ImageView mIvLogo;
    @BindView(R.id.tv_version)
    public TextView mTvVersion;

    /**
     * Starts the screen from any Context. No extras are put on the intent.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, AppVersionActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void injectComponent(ActivityComponent activityComponent) {

    }

    @Override
    public void afterCreate() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_app_version;
    }

    @Override
    public void initListener() {
        ViewClicks.bind(toolbar_left, view -> onBackPressedSupport());


    }


    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText(R.string.mine_about);
        // INVISIBLE rather than GONE keeps the view's space, so the rest of the toolbar does not
        // shift.
        toolbat_right.setVisibility(View.INVISIBLE);
        // The version is a literal here and is not read from the app package, so it changes only
        // when this line is edited.
        mTvVersion.setText("V1.8.0");
    }

}

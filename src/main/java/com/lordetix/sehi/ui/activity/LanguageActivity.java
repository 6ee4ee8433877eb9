/*
 * Lets the user pick the app language: either follow the system language or choose one of four
 * fixed entries shown in a list. initData builds the list and reads whether the stored choice is
 * "follow system" (type 0). initViews wraps that list in the adapter, and initListener wires the
 * system row and the list items, so the three must run in that order. Each choice is applied
 * through LocaleHelper and saved. It is reported to the server through the presenter unless the
 * app is in local mode, and is usually followed by restarting the main activity.
 */
package com.lordetix.sehi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.App;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.core.entity.LanAndThemeModel;
import com.lordetix.sehi.core.entity.LanguageModel;
import com.lordetix.sehi.ui.adapters.LanguageAndThemeAdapter;

import di.ActivityComponent;

import app.helper.LocaleHelper;
import app.helper.ViewClicks;

import java.util.ArrayList;
import java.util.List;

import app.presenter.LanguagePresenter;

public class LanguageActivity extends BaseActivity<LanguagePresenter>{
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_set)
    public View toolbat_right;
    @BindView(R.id.toolbar_back)
    public View toolbar_left;
    @BindView(R.id.rl_system_lan)
    public RelativeLayout mSystemLan;
    @BindView(R.id.item_img_select)
    public ImageView item_img_select;
    @BindView(R.id.view_recycler)
    public RecyclerView view_recycler;

    public LanguageAndThemeAdapter adapter;

    public List<LanAndThemeModel> languageList;

    /**
     * True when the stored language type is 0, the same value the system row saves when tapped.
     */
    public boolean followSystemLanguage;

    public static void open(Context context) {
        context.startActivity(new Intent(context, LanguageActivity.class));
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_language_theme;
    }

    @Override
    public void initData() {

        followSystemLanguage = LocaleHelper.getLanguageType(this) == 0;
        // The check mark next to the system row is shown only for type 0.
        item_img_select.setVisibility(followSystemLanguage ? View.VISIBLE : View.GONE);

        // Each entry carries a locale number from 1 to 4 that click handling compares and saves;
        // the adapter is built from this same list, so it must exist before initViews runs.
        languageList = new ArrayList<>();
        languageList.add(new LanguageModel("简体中文", 1));
        languageList.add(new LanguageModel("English", 2));
        languageList.add(new LanguageModel("Čeština", 3));
        languageList.add(new LanguageModel("German", 4));

    }

    @Override
    public void initListener() {
        ViewClicks.bind(toolbar_left, v ->{
            onBackPressedSupport();
        });
        // 跟随系统语言
        ViewClicks.bind(mSystemLan, v->{
            // Choosing the system language clears every item's selection before saving type 0, so
            // only the system row appears chosen.
            item_img_select.setVisibility(View.VISIBLE);
            for (LanAndThemeModel languageModel : languageList) {
                languageModel.setSelect(false);
            }
            adapter.notifyDataSetChanged();
            LocaleHelper.setLocale(LanguageActivity.this, 0);
            LocaleHelper.saveLocalNum(LanguageActivity.this, 0);

            if(!App.getApp().isLocalMode()){
                // The server expects its own language code, looked up from the locale number now
                // in effect; unboxing the result requires the mapping to hold an entry for that
                // number.
                int languageCode = LocaleHelper.getNumMapping().get(LocaleHelper.getAppLocaleNum(App.getApp()));
                presenter.setLanguage(languageCode);
            }
            LocaleHelper.toRestartMainActivity(LanguageActivity.this);
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            item_img_select.setVisibility(View.INVISIBLE);
            // The clicked item's locale number drives everything below; the cast requires every
            // list entry to be a LanguageModel.
            int localeNum = ((LanguageModel) adapter.getItem(position)).getLocaleType();
            if(!App.getApp().isLocalMode()){
                int languageCode = LocaleHelper.getNumMapping().get(localeNum);
                presenter.setLanguage(languageCode);
            }

            for (LanAndThemeModel languageModel : languageList) {
                // Selects exactly the entries whose number equals the clicked one, e.g. clicking
                // English (2) selects it and clears 1, 3 and 4.
                languageModel.setSelect(((LanguageModel)languageModel).getLocaleType() == localeNum);
            }
            adapter.notifyDataSetChanged();

            // The activity restarts only when the locale actually changes; picking the current
            // language just saves the number again.
            if(!LocaleHelper.isSameLocale(LanguageActivity.this, localeNum)){
                LocaleHelper.setLocale(LanguageActivity.this, localeNum);
                LocaleHelper.saveLocalNum(LanguageActivity.this, localeNum);
                LocaleHelper.toRestartMainActivity(LanguageActivity.this);
            }else{
                LocaleHelper.saveLocalNum(LanguageActivity.this, localeNum);
            }
        });

    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        toolbar_title.setText(R.string.mineLanguageTitle);
        // The right toolbar action is hidden but keeps its space in the layout.
        toolbat_right.setVisibility(View.INVISIBLE);

        view_recycler.setLayoutManager(new LinearLayoutManager(this));
        // Must run after initData, since the adapter wraps languageList.
        adapter = new LanguageAndThemeAdapter(languageList);
        view_recycler.setAdapter(adapter);
    }

    @Override
    public void afterCreate() {

    }

    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }
}

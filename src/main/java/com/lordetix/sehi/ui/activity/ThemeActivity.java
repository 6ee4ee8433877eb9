/*
 * Lets the user choose the app's night mode: light, dark, or follow the system. initData builds
 * the two fixed choices and reads the stored mode, initViews hands that list to the adapter, and
 * initListener attaches the click handlers. Each step needs the one before it, since the adapter
 * needs the list and the listener needs the adapter. Each choice applies the mode at once through
 * AppCompatDelegate and saves it through AppSettings. The follow-system option is a separate row
 * with its own tick image rather than a list item.
 */
package com.lordetix.sehi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordetix.inverter.R;
import com.lordetix.sehi.base.App;
import com.lordetix.sehi.base.BaseActivity;
import com.lordetix.sehi.core.entity.LanAndThemeModel;
import com.lordetix.sehi.core.entity.ThemeModel;
import com.lordetix.sehi.ui.adapters.LanguageAndThemeAdapter;

import app.helper.AppSettings;
import app.helper.ViewClicks;

import di.ActivityComponent;

import java.util.ArrayList;
import java.util.List;

public class ThemeActivity extends BaseActivity {
    public static void open(Context pContext) {
        pContext.startActivity(new Intent(pContext, ThemeActivity.class));
    }

    /**
     * Applies the mode to the running app first, then stores it, so AppSettings.getThemeMode reads
     * it back in initData next time.
     */
    private void setMode(Context pContext, int pMode) {
        AppCompatDelegate.setDefaultNightMode(pMode);
        AppSettings.setThemeMode(pContext, pMode);
    }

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
    /**
     * True when the stored mode is follow-system; it only sets the tick's starting visibility.
     */
    public boolean followSystem;
    @BindView(R.id.view_recycler)
    public RecyclerView view_recycler;
    public LanguageAndThemeAdapter adapter;

    public List<LanAndThemeModel> models;

    @Override
    public void initData() {
        // A stored MODE_NIGHT_FOLLOW_SYSTEM means follow-system, and its tick is shown.
        followSystem = AppSettings.getThemeMode(this) == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        models = new ArrayList<>();
        // The tick starts GONE unless follow-system is the stored mode.
        item_img_select.setVisibility(followSystem ? View.VISIBLE : View.GONE);
        // Each ThemeModel carries the mode constant that a click compares and applies. The list
        // holds exactly these two entries, all ThemeModel, which the casts in initListener rely
        // on.
        models.add(new ThemeModel(getString(R.string.btn_light_mode), AppCompatDelegate.MODE_NIGHT_NO));
        models.add(new ThemeModel(getString(R.string.btn_dark_mode), AppCompatDelegate.MODE_NIGHT_YES));
    }

    @Override
    public void initListener() {
        ViewClicks.bind(toolbar_left, v -> {
            onBackPressedSupport();
        });
        ViewClicks.bind(mSystemLan, v -> {
            // Choosing follow-system shows its tick, clears every list item's selection and
            // redraws the list before saving the mode.
            item_img_select.setVisibility(View.VISIBLE);
            for (LanAndThemeModel m : models) {
                m.setSelect(false);
            }
            adapter.notifyDataSetChanged();
            setMode(App.getApp(), AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // INVISIBLE hides the tick but keeps its space, unlike the GONE used at start.
            item_img_select.setVisibility(View.INVISIBLE);
            // Matches by mode value, not position: every item whose mode equals the clicked one is
            // marked, and the rest are unmarked. For example, clicking the dark row gives
            // MODE_NIGHT_YES, which marks only the second item.
            int select = ((ThemeModel) adapter.getItem(position)).getThemeModel();
            for (LanAndThemeModel m : models) {
                ((ThemeModel) m).setSelect(((ThemeModel) m).getThemeModel() == select);
            }
            adapter.notifyDataSetChanged();
            setMode(App.getApp(), select);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_language_theme;
    }

    @Override
    public void afterCreate() {

    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText(R.string.title_theme_set);
        toolbat_right.setVisibility(View.INVISIBLE);
        view_recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the list built in initData, so later setSelect changes on it show
        // after notifyDataSetChanged.
        adapter = new LanguageAndThemeAdapter(models);
        view_recycler.setAdapter(adapter);
    }

    @Override
    public void injectComponent(ActivityComponent component) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}

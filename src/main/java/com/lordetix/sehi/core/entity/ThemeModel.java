/*
 * A selectable theme entry with a display name and an int theme mode; the constructor marks it
 * selected when that mode equals the one AppSettings currently reports for the app.
 */
package com.lordetix.sehi.core.entity;

import com.lordetix.sehi.base.App;

import app.helper.AppSettings;

public class ThemeModel extends LanAndThemeModel {
    private int themeModel;

    public ThemeModel(String name, int themeModel) {
        this.name = name;
        this.themeModel = themeModel;
        isSelect = AppSettings.getThemeMode(App.getApp())==themeModel;
    }

    public int getThemeModel() {
        return themeModel;
    }

    public void setThemeModel(int themeModel) {
        this.themeModel = themeModel;
    }
}

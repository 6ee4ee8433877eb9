/*
 * Language option that holds a name and a locale type. It is marked selected at construction when
 * LocaleHelper reports that same type for the app; setLocaleType does not update the selection.
 */
package com.lordetix.sehi.core.entity;

import com.lordetix.sehi.base.App;

import app.helper.LocaleHelper;

public class LanguageModel extends LanAndThemeModel {
    private int localeType;

    public LanguageModel(String name, int localeType) {
        this.name = name;
        this.localeType = localeType;
        this.isSelect = LocaleHelper.getLanguageType(App.getApp()) == localeType;
    }



    public int getLocaleType() {
        return localeType;
    }

    public void setLocaleType(int localeType) {
        this.localeType = localeType;
    }
}

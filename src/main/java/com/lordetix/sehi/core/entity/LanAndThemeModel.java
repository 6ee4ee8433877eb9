package com.lordetix.sehi.core.entity;

import java.io.Serializable;

/**
 * A row of the language or theme list: its label and whether it is the current choice.
 */
public class LanAndThemeModel implements Serializable {

    protected String name;
    protected boolean isSelect;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}

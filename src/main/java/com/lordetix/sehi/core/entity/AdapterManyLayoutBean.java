/*
 * List entry whose getItemType returns the constructor value, ITEM (0) or FOOT (1), so a
 * multi-type adapter can pick each row's layout.
 */
package com.lordetix.sehi.core.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AdapterManyLayoutBean implements MultiItemEntity {
    public static final int FOOT = 1;
    public static final int ITEM = 0;
    private int fieldType = 0;

    public AdapterManyLayoutBean(int fieldType) {
        this.fieldType = fieldType;
    }

    @Override
    public int getItemType() {
        return fieldType;
    }
}

/*
 * Lists language or theme choices by name and shows a check mark on each item whose select flag is
 * set. The caller owns those flags, and changes to them show only after the rows are rebound.
 */
package com.lordetix.sehi.ui.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.LanAndThemeModel;

import java.util.List;

public class LanguageAndThemeAdapter extends BaseQuickAdapter<LanAndThemeModel, BaseViewHolder> {

    public LanguageAndThemeAdapter(@Nullable List<LanAndThemeModel> data) {
        super(R.layout.layout_language_or_theme_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LanAndThemeModel item) {
        helper.setText(R.id.item_name, item.getName());
        //设置是否显示对勾
        helper.setVisible(R.id.item_img_select, item.isSelect());
    }
}

/*
 * Gives setting screens shared form helpers: option pickers tied to a TextView, numeric checks
 * against range text held in string resources, and bulk read-only or visibility toggles for groups
 * of views. buildArrayPicker feeds buildPicker, which pairs an OptionsPickerListener with a picker
 * from buildOptionsPicker. When the user makes a choice, the listener writes the item label to the
 * TextView and stores the item's integer code as the view's tag. validateValueRange reads a range
 * string, checks the field's number against it and raises a tip alert when the check fails.
 * Subclasses must implement getDtuType, which only the type-keyed range form reads.
 */
package com.lordetix.sehi.ui.fragment;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.common.FragmentPresenter;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.BaseFragment;
import com.lordetix.sehi.core.menum.DtuInnerTypeEnum;
import com.lordetix.sehi.localControl.PickerPair;
import com.lordetix.sehi.widget.MyUnitEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/**
 * 增加了很多封装过的工具方法
 */
public abstract class AbstractBaseSet<P extends FragmentPresenter> extends BaseFragment<P> {
    //region 通用工具方法
    public static class OptionsPickerListener implements OnOptionsSelectListener {
        /**
         * Holds the code of the last accepted choice, not its option index; it stays 0 until a
         * selection or setSelectOptions succeeds.
         */
        public int selectedValue;
        public TextView textView;
        public List<String> items;
        /**
         * Keys are option indices and values are the codes reported for them.
         */
        public SparseIntArray valueCodes;
        /**
         * Uses the caller's map as given; an index missing from it reads back as code 0 in
         * onOptionsSelect, because SparseIntArray.get defaults to 0.
         */
        public OptionsPickerListener(TextView textView, List<String> items, SparseIntArray SparseIntArray) {
            this.textView = textView;
            this.items = items;
            this.valueCodes = SparseIntArray;
        }
        /**
         * Numbers the options in order, so startCode 1 with items A, B, C gives 0→1, 1→2 and 2→3.
         */
        public OptionsPickerListener(TextView textView, List<String> items, int startCode) {
            this.textView = textView;
            this.items = items;
            valueCodes = new SparseIntArray();
            for (int i = 0; i < items.size(); i++) {
                // 绑定 option index和 value
                valueCodes.put(i, startCode + i);
            }
        }

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            // Ignores an index past the end of the list, which leaves the text, tag and
            // selectedValue unchanged.
            if (options1 < items.size()) {
                selectedValue = valueCodes.get(options1);
                textView.setText(items.get(options1));
                // The tag carries the code as a boxed Integer, so other code can read the chosen
                // code from the view itself.
                textView.setTag(selectedValue);
            }
        }

        public void setSelectOptions(int value) {
            // Looks up the index from a code; indexOfValue scans linearly and finds the first
            // entry if codes repeat, and keyAt turns that array position back into an option
            // index.
            int index = valueCodes.indexOfValue(value);
            // An unknown code gives -1, so the TextView keeps whatever it showed before.
            if (index >= 0) {
                int optionsIndex = valueCodes.keyAt(index);
                if (optionsIndex >= 0 && optionsIndex < items.size()) {
                    selectedValue = value;
                    textView.setText(items.get(optionsIndex));
                    textView.setTag(selectedValue);
                }
            }
        }
    }
    public PickerPair<OptionsPickerView<String>, OptionsPickerListener> buildArrayPicker(@ArrayRes int resArrayId, @StringRes int title, TextView textView) {
        // Copies the resource array into a mutable list; buildPicker is given start code 1, so the
        // first entry gets code 1.
        List<String> items = new ArrayList<>(Arrays.asList(getResources().getStringArray(resArrayId)));
        return buildPicker(items, title, textView, 1);
    }
    /**
     * Returns the picker and listener together, so the caller can show the picker and later preset
     * or read the choice through the listener.
     */
    public PickerPair<OptionsPickerView<String>, OptionsPickerListener> buildPicker(List<String> items, @StringRes int title, TextView textView, int startCode) {
        OptionsPickerListener listener = new OptionsPickerListener(textView, items, startCode);
        OptionsPickerView<String> picker = buildOptionsPicker(items, title, listener);
        return new PickerPair<>(picker, listener);
    }

    /**
     * 验证值范围是否合法
     */
    public boolean validateValueRange(TextView textView, Integer rangeMin, Integer rangeMax) {
        // rangeMin   rangeMax 资源ID
        if (textView == null || !textView.isShown()) {
            // 不要验证
            return true;
        }
        // An empty field always fails with the missing-parameter tip, even when no range is given.
        if (TextUtils.isEmpty(textView.getText())) {
            alert(R.string.label_tip, R.string.tip_param_loss, true);
            return false;
        }
        // rangeMin and rangeMax are string resource ids; only the text of rangeMax is parsed, and
        // rangeMin appears only in the tip message.
        if (null != rangeMin && null != rangeMax) {
            String tip = String.format(Locale.CHINA, getString(R.string.tip_edit_scope), getString(rangeMin), getString(rangeMax));
            // Removing all whitespace lets text such as "10 ~ 500" match the patterns below.
            String rangeStr = getString(rangeMax).replaceAll("\\s", "");
            String text = textView.getText().toString();
            final String _text;
            // For MyUnitEditText the number is parsed from getUnitText() instead of the raw text.
            if (textView instanceof MyUnitEditText) {
                // 带单位的文本
                _text = ((MyUnitEditText) textView).getUnitText().toString();
            } else {
                _text = text;
            }
            double d = 0;
            boolean pass = false;
            // Text that is not a number shows the range tip and fails at once.
            try {
                d = Double.parseDouble(_text);
            }catch (NumberFormatException e){
                e.printStackTrace();
                alert(R.string.label_tip, tip, true);
                return false;
            }
            // Plain list of ranges; for example "-5~5V,10~20V" loses its unit letters and becomes
            // "-5~5,10~20", so 12 passes on the second range, while 7 matches neither and ends
            // with pass false.
            if(Pattern.matches("(((-?[1-9]\\d*\\.?\\d*)|(-?0\\.\\d+)|0)([A-Za-z%]*)~((-?[1-9]\\d*\\.?\\d*)|(-?0\\.\\d+)|0)([A-Za-z%]*)[,，]?)+", rangeStr)){
                // 10~500,0~500
                rangeStr = rangeStr.replaceAll("[A-Za-z%]+", "");
                // Splits on both the ASCII comma and the full-width comma.
                String[] ranges = rangeStr.split("[,，]");
                for (int i = 0; i < ranges.length; i++) {
                    String[] range = ranges[i].split("~");
                    double min = Double.parseDouble(range[0]);
                    double max = Double.parseDouble(range[1]);
                    if (d >= min && d <= max) {
                        // 满足某一条
                        return true;
                    }
                }
                // No range held the value, so the alert below is shown.
                pass = false;
            }else if (Pattern.matches("(\\d+[A-Za-z]+[:：]((-?[1-9]\\d*\\.?\\d*)|(-?0\\.\\d+)|0)([A-Za-z%]*)~((-?[1-9]\\d*\\.?\\d*)|(-?0\\.\\d+)|0)([A-Za-z%]*)[,，]?)+", rangeStr)){
                // 按类型区分的范围: 数字+字母:min~max
                DtuInnerTypeEnum dtuType = getDtuType();
                // Letters are stripped from the whole string before splitting, so each key keeps
                // only its digits and symbols.
                rangeStr = rangeStr.replaceAll("[A-Za-z%]+", "");
                String[] ranges = rangeStr.split("[,，]");
                // If no key matches the current type, the last pass through the loop sets pass to
                // true and the value goes unchecked.
                for (int i = 0; i < ranges.length; i++) {
                    String[] custKeyRange = ranges[i].split("[:：]");
                    // Only the first character of the key is compared, case-insensitively, with
                    // the first character of the current type's name string; the first entry that
                    // matches decides the result and later entries are not read.
                    String keyName = custKeyRange[0];
                    // 与当前类型匹配时校验
                    if (keyName.substring(0,1).equalsIgnoreCase(getString(dtuType.getNameResId()).substring(0,1))) {
                        String[] range = custKeyRange[1].split("~");
                        double min = Double.parseDouble(range[0]);
                        double max = Double.parseDouble(range[1]);
                        if (d >= min && d <= max) {
                            // 满足某一条
                            return true;
                        }else{
                            alert(R.string.label_tip, tip, true);
                            return false;
                        }
                    }else{
                        // 最后一项仍未匹配上时 直接通过不做校验
                        pass = i == ranges.length-1;
                    }
                }
            }else{
                // Range text in any other format is not checked, and the value passes.
                pass = true;
            }
            if(!pass){
                // 不满足/无法验证
                alert(R.string.label_tip,tip,true);
            }
            return pass;
        }
        return true;
    }
    /**
     * Subclasses supply this; it is called only when the range text uses the type-keyed form.
     */
    public abstract DtuInnerTypeEnum getDtuType();
    /**
     * With no range given, this only rejects a visible field that is empty; hidden or null fields
     * pass.
     */
    public boolean validateTextField(TextView textView) {
        return validateValueRange(textView, null, null);
    }
    /**
     * Builds a single-column picker with the shared colors and buttons; the listener receives the
     * choice when the user confirms, and the getContext() calls require the fragment to be
     * attached.
     */
    public OptionsPickerView<String> buildOptionsPicker(List<String> items, @StringRes int title, OptionsPickerListener listener) {
        int mainColor = ContextCompat.getColor(getContext(), R.color.fit_text_dark);
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(activity, listener)
                .setTitleText(getString(title))
                .setCancelText(getString(R.string.btn_cancel))
                .setSubmitText(getString(R.string.btn_confirm))
                .setSubmitColor(mainColor)
                .setCancelColor(mainColor)
                .setTitleColor(mainColor)
                .setTitleBgColor(ContextCompat.getColor(getContext(), R.color.color_border))
                .setBgColor(ContextCompat.getColor(getContext(), R.color.fit_bg_second))
                .setTextColorCenter(mainColor)
                .setContentTextSize(22)
                .isCenterLabel(false)
                .setCyclic(false, false, false).setOutSideCancelable(true)
                .isDialog(false)
                .build();
        pvOptions.setPicker(items);
        return pvOptions;
    }

    /**
     * Gives the same result as buildOptionsPicker.
     */
    public OptionsPickerView<String> createOptionsPicker(List<String> items, @StringRes int title, OptionsPickerListener listener) {
        return buildOptionsPicker(items, title, listener);
    }

    /**
     * A blank or whitespace-only string becomes null and other strings are trimmed, so "  ab "
     * gives "ab"; a non-string such as 12 gives "12".
     */
    public String trimToString(Object obj) {
        if (obj instanceof String) {
            String str = ((String) obj).trim();
            return str.isEmpty() ? null : str;
        } else if (obj == null) {
            return null;
        } else {
            return String.valueOf(obj);
        }
    }
    // 同时设置多个view的可见性
    public void setViewsVisible(boolean isShown, View... vs) {
        // Hidden views are set to GONE, so they also give up their layout space.
        for (View v : vs) {
            v.setVisibility(isShown ? View.VISIBLE : View.GONE);
        }
    }
    // 设置按钮 需要圆角的
    public void setBtnCenterReadOnly(boolean readOnly, TextView... tvs) {
        // Read-only swaps in the read-only rounded background and blocks clicks; otherwise the
        // radius-25 selector comes back and clicks work again.
        for (TextView tv : tvs) {
            tv.setBackground(readOnly ? ContextCompat.getDrawable(requireActivity(), R.drawable.shape_btn_theme_radius_readonly) : ContextCompat.getDrawable(requireActivity(), R.drawable.sel_btn_cyan_radius25));
            tv.setClickable(!readOnly);
        }
    }
    // 同时设置多个按钮只读
    public void setBtnRightReadOnly(boolean readOnly, TextView... tvs) {
        // The same toggle as setBtnCenterReadOnly, but it uses the radius-8 backgrounds.
        for (TextView tv : tvs) {
            tv.setBackground(readOnly ? ContextCompat.getDrawable(requireActivity(), R.drawable.shape_btn_readonly) : ContextCompat.getDrawable(requireActivity(), R.drawable.sel_btn_cyan_radius8));
            tv.setClickable(!readOnly);
        }
    }
    // 同时设置文本框 只读
    public void setEditTextReadOnly(boolean readOnly, TextView... tvs) {
        // A read-only field is disabled and drawn in the hint color; an editable one is enabled
        // with the dark text color.
        for (TextView tv : tvs) {
            tv.setEnabled(!readOnly);
            tv.setTextColor(readOnly?
                    ContextCompat.getColor(requireContext(),R.color.fit_text_dark_hint):
                    ContextCompat.getColor(requireContext(),R.color.fit_text_dark));
        }
    }
    //endregion
}

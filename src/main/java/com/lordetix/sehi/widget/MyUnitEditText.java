/*
 * After each edit, the watcher strips every copy of the unit, appends one unit at the end, colours
 * it when a colour is set, and puts the cursor back before the unit. onSelectionChanged keeps the
 * selection out of the unit, and getUnitText cuts the trailing unit off. Unit text and colour come
 * from the edit_unit attributes, so a view built without attributes has no unit and behaves as a
 * plain EditText.
 */
package com.lordetix.sehi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.lordetix.inverter.R;

// 数值后面带单位文本的输入框，单位可单独着色
@SuppressLint("AppCompatCustomView")
public class MyUnitEditText extends EditText {
    private String unitText ;

    /**
     * Stays 0 when built without attributes, which makes the watcher set plain text without a
     * colour span.
     */
    private int unitCOlor;

    public MyUnitEditText(Context context) {
        super(context);
        initView(null);
    }

    @SuppressLint("ResourceAsColor")
    private void initView(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray typedArray =
                    getContext().obtainStyledAttributes(attrs, R.styleable.edit_unit);
            // Index 1 gives the unit string and index 0 the colour, defaulting to grey_color11.
            unitText = typedArray.getString(1);
            unitCOlor  = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.grey_color11));
            typedArray.recycle();
        }
        this.addTextChangedListener(textWatcher);
    }
    /**
     * Removes the last unitText.length() characters from the field's own Editable and returns it,
     * without checking that they match the unit, e.g. "12kW" with unit "kW" becomes "12".
     */
    public Editable getUnitText(){
        Editable text = getText();
        if(unitText != null && unitText.length() > 0 &&
                text.length() >= unitText.length()){
            text.replace(
                    text.length() - unitText.length(),
                    text.length(),
                    "");
        }
        return text;
    }
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if(TextUtils.isEmpty(unitText)){
            return;
        }

        // When the text is no longer than the unit, the selection is passed back unchanged.
        if(getText().toString().isEmpty() || getText().toString().length() <= unitText.length()){
            setSelection(selStart, selEnd);
        } else if (selEnd > getText().toString().length() - unitText.length()){
            int limit = getText().toString().length() - unitText.length();
            setSelection(Math.min(selStart, limit), limit);
        } else {
            setSelection(selStart, selEnd);
        }

    }

    public MyUnitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);

    }

    public MyUnitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Returns without rewriting when there is no unit or the field is empty.
            if(unitText == null || unitText.trim() == null
                    || TextUtils.isEmpty(s.toString())){
                return ;
            }
            //解除监听，防止死循环
            MyUnitEditText.this.removeTextChangedListener(this);
            // If only the unit is left (e.g. the digits were deleted from "12kW"), the field is
            // cleared.
            boolean b = s.toString().trim().equals(unitText);
            if(b){
                MyUnitEditText.this.setText("");
            }else {
                // Example: typing "5" before the unit in "12kW" gives "125kW"; removing "kW" and
                // appending it again keeps exactly one trailing unit.
                String s1 = s.toString().replace(unitText, "");
                s1 += unitText;
                // Read before setText, since setText resets the cursor.
                int sel = MyUnitEditText.this.getSelectionStart();

                if (unitCOlor != 0){
                    SpannableStringBuilder spannable = new SpannableStringBuilder(s1);
                    spannable.setSpan(new ForegroundColorSpan(unitCOlor),
                            s1.length() - unitText.length(), s1.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    MyUnitEditText.this.setText(spannable);
                }else {
                    MyUnitEditText.this.setText(s1);
                }
                // Keeps the cursor at or before the start of the unit.
                MyUnitEditText.this.setSelection(
                        Math.min(Math.max(sel, 0), s1.length() - unitText.length()));
            }

            //重新添加
            MyUnitEditText.this.addTextChangedListener(this);
        }
    };
}

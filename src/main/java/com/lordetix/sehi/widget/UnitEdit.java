/*
 * Keeps a unit suffix from XML at the end of whatever is typed, can draw that suffix in its own
 * color, and keeps the cursor in front of it. afterTextChanged rebuilds the text with the suffix
 * after each edit. onSelectionChanged moves a cursor at the very end back before the suffix, and
 * getUnitText strips the suffix. Without a unitText attribute, the watcher and the selection
 * handling do nothing.
 */
package com.lordetix.sehi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import core.lib.app.Styleable;

import com.lordetix.inverter.R;

@SuppressLint("AppCompatCustomView")
public class UnitEdit extends EditText {

    private String unitText;
    /**
     * The suffix color defaults to grey_color11 when the attribute is absent. It stays 0 without
     * attributes, and at 0 the suffix is set as plain text.
     */
    private int unitCOlor;
    private Context context;

    public UnitEdit(Context context) {
        super(context);
        this.context = context;
        initView(null);
    }

    public UnitEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    public UnitEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    @SuppressLint("ResourceAsColor")
    private void initView(AttributeSet attrs) {
        if (attrs != null) {
            // Index 1 of Styleable.UNIT_EDIT gives the suffix and index 0 gives its color.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.UNIT_EDIT);
            unitText = typedArray.getString(1);
            unitCOlor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.grey_color11));
            typedArray.recycle();
        }
        // textWatcher is already set here, because field initializers run right after the
        // superclass constructor and before this body.
        addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
         // Empty text is left alone, so clearing the field leaves it blank rather than showing
         // only the unit.
         if (unitText != null && unitText.trim() != null && !TextUtils.isEmpty(editable.toString())) {
                /*
                 *  privent infinite loops
                 *  should remove listener before changes and add back after made changes
                 */
                removeTextChangedListener(this);
                // If only the unit remains, for example after deleting the digits of "5kg" with
                // the unit "kg", the field is cleared.
                if (editable.toString().trim().equals(unitText)) {
                    setText("");
                }else {
                    // Removes every copy of the unit and appends one at the end. Typing 5 into an
                    // empty field gives "5kg", and typing 3 before the suffix of "12kg" gives
                    // "123kg".
                    String string = editable.toString().replace(unitText, "") + unitText;
                    if (unitCOlor != 0) {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
                        // The span covers only the trailing unit; in "5kg" that is indices 1 to 3.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(unitCOlor)
                                ,string.length() - unitText.length(), string.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                        setText(spannableStringBuilder);
                    }else {
                        setText(string);
                    }
                    // The cursor goes just before the suffix; for "5kg", that is position 1.
                    setSelection(string.length() - unitText.length());
                }
                addTextChangedListener(this);
            }
        }
    };

    /**
     *
     * @return Editable without unitText
     */
    public Editable getUnitText() {
        Editable text = getText();
        // Removes the last unitText.length() characters, so "12kg" with the unit "kg" returns
        // "12". Text shorter than the unit is returned unchanged.
        if (unitText != null && unitText.length() > 0 && text.length() >= unitText.length()) {
            text.replace(text.length() - unitText.length(), text.length(), "");
        }
        return text;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Before initView has read the attributes, and whenever no unit is set, selections pass
        // through untouched.
        if (unitText == null) {
            return;
        }
        // A selection ending at the very end collapses to a cursor just before the suffix; in
        // "12kg", position 4 becomes 2.
        if (!getText().toString().isEmpty() && selEnd == getText().toString().length()) {
            setSelection(getText().toString().length() - unitText.length());
        }else {
            setSelection(selStart, selEnd);
        }
    }

}

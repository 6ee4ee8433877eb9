// Stand-in for material-dialogs' MaterialDialog (com.afollestad.material-dialogs:core 0.9.6.0,
// served, but built on android.support 27 libraries that are not served, and taking
// android.support RecyclerView types): a plain Dialog holding, top to bottom, a title, the
// content text, a progress bar, a text input, an item list (plain, single or multiple choice) or
// a RecyclerView adapter, a custom view, and the neutral / negative / positive buttons (a button
// shows when it has a text). A button calls its callback (positive also hands on the input text
// or the chosen items) and then, with autoDismiss, closes the dialog. Written from this app's
// callers.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Lays out the whole dialog once, in the constructor, from the Builder's fields, and the button
 * and list listeners read that same Builder when they fire. A positive press runs the input,
 * single-choice and multiple-choice callbacks before onPositive, and then autoDismiss closes the
 * dialog. The list is a ListView of CharSequence rows, so its checks live in the ListView and are
 * read back only when a callback needs them.
 */
public class MaterialDialog extends Dialog {
    private final Builder mBuilder;
    private final TextView mTitle;
    private final TextView mContent;
    private final Map<DialogAction, Button> mButtons = new EnumMap<>(DialogAction.class);
    private EditText mInput;
    private ListView mList;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        Context c = builder.context;
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (builder.backgroundColorRes != 0) {
            root.setBackgroundColor(ContextCompat.getColor(c, builder.backgroundColorRes));
        }
        mTitle = new TextView(c);
        mTitle.setTextSize(18);
        root.addView(mTitle);
        setTitle(builder.title);
        mContent = new TextView(c);
        root.addView(mContent);
        setContent(builder.content);
        if (builder.progress) {
            ProgressBar bar = builder.progressHorizontal
                    ? new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal) : new ProgressBar(c);
            bar.setIndeterminate(true);
            root.addView(bar);
        }
        if (builder.inputCallback != null) {
            mInput = new EditText(c);
            mInput.setHint(builder.inputHint);
            mInput.setText(builder.inputPrefill);
            if (builder.inputType != -1) {
                mInput.setInputType(builder.inputType);
            }
            root.addView(mInput);
        }
        if (builder.items != null) {
            root.addView(buildList(c), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        } else if (builder.adapter != null) {
            RecyclerView recycler = new RecyclerView(c);
            recycler.setLayoutManager(builder.layoutManager);
            recycler.setAdapter(builder.adapter);
            root.addView(recycler, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        if (builder.customViewRes != 0) {
            View custom = LayoutInflater.from(c).inflate(builder.customViewRes, root, false);
            if (builder.wrapCustomViewInScroll) {
                ScrollView scroll = new ScrollView(c);
                scroll.addView(custom);
                custom = scroll;
            }
            root.addView(custom);
        }
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        for (DialogAction action : new DialogAction[]{DialogAction.NEUTRAL, DialogAction.NEGATIVE, DialogAction.POSITIVE}) {
            Button button = new Button(c);
            button.setOnClickListener(v -> onButton(action));
            mButtons.put(action, button);
            buttons.addView(button);
        }
        root.addView(buttons);
        setActionButton(DialogAction.POSITIVE, builder.positiveText);
        setActionButton(DialogAction.NEGATIVE, builder.negativeText);
        setActionButton(DialogAction.NEUTRAL, builder.neutralText);
        setContentView(root);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.keyListener != null) {
            setOnKeyListener(builder.keyListener);
        }
    }

    private View buildList(Context c) {
        mList = new ListView(c);
        int layout = android.R.layout.simple_list_item_1;
        if (mBuilder.singleChoiceCallback != null) {
            mList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            layout = android.R.layout.simple_list_item_single_choice;
        } else if (mBuilder.multiChoiceCallback != null) {
            mList.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
            layout = android.R.layout.simple_list_item_multiple_choice;
        }
        mList.setAdapter(new ArrayAdapter<CharSequence>(c, layout, mBuilder.items) {
            @Override
            public boolean isEnabled(int position) {
                return !mBuilder.disabledIndices.contains(position);
            }

            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                if (mBuilder.itemsColor != 0 && view instanceof TextView) {
                    ((TextView) view).setTextColor(mBuilder.itemsColor);
                }
                view.setEnabled(isEnabled(position));
                return view;
            }
        });
        if (mBuilder.singleChoiceCallback != null && mBuilder.selectedIndex >= 0
                && mBuilder.selectedIndex < mBuilder.items.size()) {
            mList.setItemChecked(mBuilder.selectedIndex, true);
        }
        if (mBuilder.selectedIndices != null) {
            for (Integer i : mBuilder.selectedIndices) {
                if (i != null && i >= 0 && i < mBuilder.items.size()) {
                    mList.setItemChecked(i, true);
                }
            }
        }
        // A tap on a single-choice row only checks that row and never calls the single-choice
        // callback. The library, when autoDismiss is on and no positive text is set, closes the
        // dialog on the tap and calls the single-choice callback at once.
        mList.setOnItemClickListener((parent, view, position, id) -> {
            if (mBuilder.listCallback != null) {
                mBuilder.listCallback.onSelection(this, view, position, mBuilder.items.get(position));
                if (mBuilder.autoDismiss) {
                    dismiss();
                }
            } else if (mBuilder.multiChoiceCallback != null && mBuilder.alwaysCallMultiChoice) {
                if (!callMultiChoice()) {
                    mList.setItemChecked(position, !mList.isItemChecked(position));
                }
            }
        });
        return mList;
    }

    private void onButton(DialogAction action) {
        if (action == DialogAction.POSITIVE) {
            if (mInput != null) {
                mBuilder.inputCallback.onInput(this, mInput.getText());
            }
            if (mBuilder.singleChoiceCallback != null && mList != null) {
                int which = mList.getCheckedItemPosition();
                mBuilder.singleChoiceCallback.onSelection(this, null, which,
                        which >= 0 && which < mBuilder.items.size() ? mBuilder.items.get(which) : null);
            }
            if (mBuilder.multiChoiceCallback != null) {
                callMultiChoice();
            }
        }
        SingleButtonCallback cb = action == DialogAction.POSITIVE ? mBuilder.onPositive
                : action == DialogAction.NEUTRAL ? mBuilder.onNeutral : null;
        if (cb != null) {
            cb.onClick(this, action);
        }
        if (mBuilder.autoDismiss) {
            dismiss();
        }
    }

    private boolean callMultiChoice() {
        List<Integer> which = new ArrayList<>();
        List<CharSequence> texts = new ArrayList<>();
        for (int i = 0; mList != null && i < mBuilder.items.size(); i++) {
            if (mList.isItemChecked(i)) {
                which.add(i);
                texts.add(mBuilder.items.get(i));
            }
        }
        return mBuilder.multiChoiceCallback.onSelection(this, which.toArray(new Integer[0]),
                texts.toArray(new CharSequence[0]));
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setContent(CharSequence content) {
        mContent.setText(content);
        mContent.setVisibility(content == null || content.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public Button getActionButton(DialogAction which) {
        return mButtons.get(which);
    }

    /** Sets a button's text; an empty text hides the button. */
    public void setActionButton(DialogAction which, CharSequence title) {
        Button button = mButtons.get(which);
        button.setText(title);
        button.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Clears the checks of any list and calls no callback. The library's version calls the
     * multiple-choice callback after clearing and throws for a dialog that is not a
     * multiple-choice list.
     */
    public void clearSelectedIndices() {
        if (mList != null) {
            mList.clearChoices();
            mList.invalidateViews();
        }
    }

    public interface InputCallback {
        void onInput(@NonNull MaterialDialog dialog, CharSequence input);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public interface ListCallbackMultiChoice {
        boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text);
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public static class Builder {
        protected final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence positiveText;
        CharSequence negativeText;
        CharSequence neutralText;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        boolean autoDismiss = true;
        boolean progress;
        boolean progressHorizontal;
        int backgroundColorRes;
        DialogInterface.OnKeyListener keyListener;
        List<CharSequence> items;
        int itemsColor;
        List<Integer> disabledIndices = new ArrayList<>();
        int inputType = -1;
        CharSequence inputHint;
        CharSequence inputPrefill;
        InputCallback inputCallback;
        RecyclerView.Adapter<?> adapter;
        RecyclerView.LayoutManager layoutManager;
        ListCallback listCallback;
        int selectedIndex = -1;
        ListCallbackSingleChoice singleChoiceCallback;
        Integer[] selectedIndices;
        ListCallbackMultiChoice multiChoiceCallback;
        boolean alwaysCallMultiChoice;
        int customViewRes;
        boolean wrapCustomViewInScroll;
        SingleButtonCallback onPositive;
        SingleButtonCallback onNeutral;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder neutralText(CharSequence text) {
            neutralText = text;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** Whether a button press (or a plain list choice) closes the dialog. */
        public Builder autoDismiss(boolean dismiss) {
            autoDismiss = dismiss;
            return this;
        }

        /** Only an indeterminate bar is shown; max is not used. */
        public Builder progress(boolean indeterminate, int max) {
            progress = true;
            return this;
        }

        public Builder progressIndeterminateStyle(boolean horizontal) {
            progressHorizontal = horizontal;
            return this;
        }

        public Builder backgroundColorRes(int colorRes) {
            backgroundColorRes = colorRes;
            return this;
        }

        public Builder keyListener(DialogInterface.OnKeyListener listener) {
            keyListener = listener;
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = new ArrayList<>(Arrays.asList(items));
            return this;
        }

        public Builder items(Collection collection) {
            items = new ArrayList<>();
            for (Object o : collection) {
                items.add(String.valueOf(o));
            }
            return this;
        }

        public Builder itemsColor(int color) {
            itemsColor = color;
            return this;
        }

        public Builder itemsDisabledIndices(Integer... indices) {
            disabledIndices = indices == null ? new ArrayList<>() : Arrays.asList(indices);
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            listCallback = callback;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            singleChoiceCallback = callback;
            return this;
        }

        public Builder itemsCallbackMultiChoice(Integer[] selectedIndices, ListCallbackMultiChoice callback) {
            this.selectedIndices = selectedIndices;
            multiChoiceCallback = callback;
            return this;
        }

        /** The multiple-choice callback is also asked on each toggle; false undoes the toggle. */
        public Builder alwaysCallMultiChoiceCallback() {
            alwaysCallMultiChoice = true;
            return this;
        }

        public Builder inputType(int type) {
            inputType = type;
            return this;
        }

        /**
         * allowEmptyInput is ignored, so the positive button stays enabled while the input is
         * empty. The library disables that button on empty input when allowEmptyInput is false.
         */
        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            inputCallback = callback;
            return this;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            customViewRes = layoutRes;
            wrapCustomViewInScroll = wrapInScrollView;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNeutral(SingleButtonCallback callback) {
            onNeutral = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}

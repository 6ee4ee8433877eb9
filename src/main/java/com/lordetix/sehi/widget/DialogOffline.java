/*
 * Shows a dialog with two buttons, one to query history and one to return home, and forwards each
 * press to an OfflineListener before dismissing. onCreate sets the layout, binds the two buttons,
 * sizes the window to 70% of screen width and then wires the click handlers. Without a listener,
 * both buttons do nothing and the dialog stays open.
 */
package com.lordetix.sehi.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.helper.ViewClicks;

import com.lordetix.inverter.R;

public class DialogOffline extends Dialog {

    @BindView(R.id.btn_query_history)
    public TextView btn_query_history;
    @BindView(R.id.btn_return_home)
    public TextView btn_return_home;
    private OfflineListener mListener;
    private Context mContext;

    public DialogOffline(Context context) {
        // The default theme is unconnectedDialog.
        this(context, R.style.unconnectedDialog);
        this.mContext = context;
    }

    public DialogOffline(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * Dismisses only when a listener is set, and only after it has run.
     */
    private void onQueryHistoryClick(View view) {
        if (mListener != null) {
            mListener.onQueryHistory();
            dismiss();
        }
    }

    private void onReturnHomeClick(View view) {
        if (mListener != null) {
            mListener.onReturnHome();
            dismiss();
        }
    }
    private void initListener() {
        // Each button is handed to ViewClicks.bind with its own handler.
        ViewClicks.bind(btn_query_history, this::onQueryHistoryClick);
        ViewClicks.bind(btn_return_home, this::onReturnHomeClick);
    }

    private void setWindowSize() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        // Width is 70% of the screen, truncated by the int cast; for example, 1080 px gives 756
        // px.
        lp.width = (int)(mContext.getResources().getDisplayMetrics().widthPixels * 0.7);
        window.setAttributes(lp);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_offline);
        ButterKnife.bind(this);
        setWindowSize();
        initListener();
    }


    /**
     * Stores the listener for both buttons and returns this for chaining.
     */
    public DialogOffline setOnClickListener(OfflineListener OfflineListener) {
        this.mListener = OfflineListener;
        return this;
    }

    public interface OfflineListener {
        void onQueryHistory();
        void onReturnHome();
    }

}

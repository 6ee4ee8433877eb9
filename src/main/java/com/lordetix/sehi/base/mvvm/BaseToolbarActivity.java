/*
 * Base activity for screens that use the default toolbar layout. After the base setup, it copies
 * each navigation destination's label into the view model's observable title.
 */
package com.lordetix.sehi.base.mvvm;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;

public abstract class BaseToolbarActivity<VB extends ViewDataBinding, VM extends BaseToolbarActivityVM> extends BaseActivity<VB, VM> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a navigation controller no listener is registered, so the title keeps whatever
        // value the view model already holds.
        if (getNavController() != null) {
            // Show the label of the current navigation destination as the toolbar title
            getNavController().addOnDestinationChangedListener((navController, navDestination, bundle) -> {
                CharSequence label = navDestination.getLabel();
                // A destination without a label produces an empty title rather than null.
                viewModel.title.set(label != null ? label.toString() : "");
            });
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_toolbar_default;
    }
}

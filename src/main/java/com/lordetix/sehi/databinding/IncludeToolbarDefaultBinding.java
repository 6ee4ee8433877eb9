/*
 * Declares the binding for the include_toolbar_default layout: it holds the toolbar LinearLayout,
 * the MyMarqueeTextView title and a bindable BaseToolbarActivityVM whose setter a subclass
 * supplies. The static inflate and bind overloads create an instance or attach one to an existing
 * view. The shorter overloads fill in DataBindingUtil's default component and delegate to the
 * longer ones.
 */
package com.lordetix.sehi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.mvvm.BaseToolbarActivityVM;
import com.lordetix.sehi.widget.MyMarqueeTextView;

public abstract class IncludeToolbarDefaultBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final MyMarqueeTextView titleView;
    /**
     * Stored by the subclass setter; getViewModel returns it and gives null before one is set.
     */
    @Bindable
    public BaseToolbarActivityVM mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks and is passed to the
     * superclass unchanged.
     */
    public IncludeToolbarDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout toolbarLayout, MyMarqueeTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable BaseToolbarActivityVM viewModel);

    @Nullable
    public BaseToolbarActivityVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static IncludeToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and attachToRoot false, so the root view gets no
        // layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<IncludeToolbarDefaultBinding>inflateInternal(inflater, R.layout.include_toolbar_default, null, false, component);
    }

    @Deprecated
    @NonNull
    public static IncludeToolbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeToolbarDefaultBinding>inflateInternal(inflater, R.layout.include_toolbar_default, root, attachToRoot, component);
    }

    public static IncludeToolbarDefaultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeToolbarDefaultBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the include_toolbar_default layout id so the view is bound as that layout; the
        // result is cast to this type.
        return (IncludeToolbarDefaultBinding)bind(component, view, R.layout.include_toolbar_default);
    }
}

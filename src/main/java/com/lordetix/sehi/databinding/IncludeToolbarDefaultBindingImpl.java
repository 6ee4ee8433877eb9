/*
 * Binds a toolbar layout to a BaseToolbarActivityVM: a title view, a back button, and warn and
 * menu buttons whose visibility, tint and click commands come from the view model. Changes are
 * tracked as bits in mDirtyFlags: 0x1 to 0x8 for the four observable fields, 0x10 for a newly set
 * view model and 0x20 for invalidateAll. setViewModel and onFieldChange only set bits and request
 * a rebind. executeBindings later takes and clears the bits, re-reads just the affected view-model
 * values, re-registers the observables it read, and pushes the results to the views.
 */
package com.lordetix.sehi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordetix.inverter.R;

import command.BindingCommand;

import bindingadapter.BindingAdapters;

import viewadapter.ClickBindingAdapter;

public class IncludeToolbarDefaultBindingImpl extends IncludeToolbarDefaultBinding {

    /**
     * Both stay null: mapBindings is given no included layouts and no extra id-only views, so it
     * finds the five views through their binding tags alone.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView warnButton;
    @NonNull
    public final android.widget.ImageView menuButton;
    // dirty flags
    public long mDirtyFlags = -1L;

    /**
     * mapBindings returns a five-slot array of the layout's bound views. The private constructor
     * casts these by index: 0 is the root LinearLayout, 1 back, 2 title, 3 warn and 4 menu.
     */
    public IncludeToolbarDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeToolbarDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching local field ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[0]
            , (com.lordetix.sehi.widget.MyMarqueeTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find each view, then tags the root with
        // this binding.
        this.toolbarLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.warnButton = (android.widget.ImageView) bindings[3];
        this.warnButton.setTag(null);
        this.menuButton = (android.widget.ImageView) bindings[4];
        this.menuButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views get their
        // initial state even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough because every group mask tested in
                // executeBindings includes 0x20, so all values are recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including a field bit set after the last executeBindings
            // took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: viewModel variable id
        if (2 == variableId) {
            setViewModel((com.lordetix.sehi.base.mvvm.BaseToolbarActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordetix.sehi.base.mvvm.BaseToolbarActivityVM ViewModel) {
        // Only stores the model and sets 0x10. Observers are moved from the old model's fields to
        // the new one's later, by updateRegistration in executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a registered observable fires. localFieldId is the slot given to
        // updateRegistration: 0 titleVisible, 1 title, 2 menuVisible, 3 warnVisible. Returning
        // true tells the base class to rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHasNowWarnField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelToolbarTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowMenuBtnField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowWarnBtnField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHasNowWarnField(androidx.databinding.ObservableBoolean ViewModelIsHasNowWarnField, int fieldId) {
        // Only fieldId 0, the whole-value change an observable reports when it is set, marks bit
        // 0x1; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitleField(androidx.databinding.ObservableField<java.lang.String> ViewModelToolbarTitleField, int fieldId) {
        // Same rule for the title slot, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowMenuBtnField(androidx.databinding.ObservableBoolean ViewModelIsShowMenuBtnField, int fieldId) {
        // Same rule for the menuVisible slot, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowWarnBtnField(androidx.databinding.ObservableBoolean ViewModelIsShowWarnBtnField, int fieldId) {
        // Same rule for the warnVisible slot, using bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock. A field that changes while the views are
        // being updated then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelIsHasNowWarnFieldColorLevelCriticalColorUpToolbar = 0;
        androidx.databinding.ObservableBoolean ViewModelIsHasNowWarnField = null;
        boolean ViewModelIsHasNowWarnFieldGet = false;
        androidx.databinding.ObservableBoolean ViewModelIsShowWarnBtnField = null;
        boolean ViewModelIsShowWarnBtnFieldGet = false;
        // Read once into a local so that a concurrent setViewModel cannot switch models partway
        // through a pass. A null model leaves every value at these defaults: color_up_toolbar
        // tint, both buttons GONE, null title and null click commands.
        com.lordetix.sehi.base.mvvm.BaseToolbarActivityVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelToolbarTitleField = null;
        java.lang.String ViewModelToolbarTitleFieldGet = null;
        int ViewModelIsShowWarnBtnFieldVISIBLEViewModelIsShowWarnBtnFieldGONE = 0;
        int ViewModelIsShowMenuBtnFieldVISIBLEViewModelIsShowMenuBtnFieldGONE = 0;
        BindingCommand ViewModelClickBackPressedCommand = null;
        BindingCommand ViewModelWarnCommand = null;
        BindingCommand ViewModelMenuCommand = null;
        androidx.databinding.ObservableBoolean ViewModelIsShowMenuBtnField = null;
        boolean ViewModelIsShowMenuBtnFieldGet = false;

        // Each group below tests 0x30 (new model or invalidateAll) together with its own field
        // bit. Example: only the title changes, so dirtyFlags is 0x2. Of the group masks only 0x32
        // matches, so only the title is re-read and only setText runs at the end.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleVisible
                        ViewModelIsHasNowWarnField = viewModel.titleVisible;
                    }
                    // Points slot 0 at the current titleVisible observable, or clears it when that
                    // is null, so later changes arrive in onFieldChange case 0.
                    updateRegistration(0, ViewModelIsHasNowWarnField);


                    // A missing observable counts as false. True picks color_level_critical for
                    // the warn button tint and false picks color_up_toolbar, both resolved through
                    // warnButton.
                    if (ViewModelIsHasNowWarnField != null) {
                        // read viewModel.titleVisible.get()
                        ViewModelIsHasNowWarnFieldGet = ViewModelIsHasNowWarnField.get();
                    }
                    else {
                        ViewModelIsHasNowWarnFieldGet = false;
                    }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(ViewModelIsHasNowWarnFieldGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.titleVisible.get() ? @color/color_level_critical : @color/color_up_toolbar
                    ViewModelIsHasNowWarnFieldColorLevelCriticalColorUpToolbar = ((ViewModelIsHasNowWarnFieldGet) ? (getColorFromResource(warnButton, R.color.color_level_critical)) : (getColorFromResource(warnButton, R.color.color_up_toolbar)));
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            ViewModelToolbarTitleField = viewModel.title;
                        }
                        // Slot 1 follows the title observable; when it is null the title text
                        // stays null.
                        updateRegistration(1, ViewModelToolbarTitleField);


                        if (ViewModelToolbarTitleField != null) {
                            // read viewModel.title.get()
                            ViewModelToolbarTitleFieldGet = ViewModelToolbarTitleField.get();
                        }
                }
                // The three commands are plain fields and a getter, not observables, so they are
                // re-read only when the model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.warnCommand
                            ViewModelWarnCommand = viewModel.warnCommand;
                            // read viewModel.menuCommand
                            ViewModelMenuCommand = viewModel.menuCommand;
                            // read viewModel.getClickBackPressedCommand()
                            ViewModelClickBackPressedCommand = viewModel.getClickBackPressedCommand();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.menuVisible
                            ViewModelIsShowMenuBtnField = viewModel.menuVisible;
                        }
                        // Slot 2 follows menuVisible. A missing observable or false gives GONE, so
                        // the menu button takes no layout space at all.
                        updateRegistration(2, ViewModelIsShowMenuBtnField);


                        if (ViewModelIsShowMenuBtnField != null) {
                            // read viewModel.menuVisible.get()
                            ViewModelIsShowMenuBtnFieldGet = ViewModelIsShowMenuBtnField.get();
                        }
                        else {
                            ViewModelIsShowMenuBtnFieldGet = false;
                        }
                        if((dirtyFlags & 0x34L) != 0) {
                            if(ViewModelIsShowMenuBtnFieldGet) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read viewModel.menuVisible.get() ? View.VISIBLE : View.GONE
                        ViewModelIsShowMenuBtnFieldVISIBLEViewModelIsShowMenuBtnFieldGONE = ((ViewModelIsShowMenuBtnFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x38L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.warnVisible
                            ViewModelIsShowWarnBtnField = viewModel.warnVisible;
                        }
                        // Slot 3 follows warnVisible, mapped to VISIBLE or GONE the same way.
                        updateRegistration(3, ViewModelIsShowWarnBtnField);


                        if (ViewModelIsShowWarnBtnField != null) {
                            // read viewModel.warnVisible.get()
                            ViewModelIsShowWarnBtnFieldGet = ViewModelIsShowWarnBtnField.get();
                        }
                        else {
                            ViewModelIsShowWarnBtnFieldGet = false;
                        }
                        if((dirtyFlags & 0x38L) != 0) {
                            if(ViewModelIsShowWarnBtnFieldGet) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read viewModel.warnVisible.get() ? View.VISIBLE : View.GONE
                        ViewModelIsShowWarnBtnFieldVISIBLEViewModelIsShowWarnBtnFieldGONE = ((ViewModelIsShowWarnBtnFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // Views are written only for the groups that were dirty, using the values computed above;
        // each click binding gets null when there is no model.
        if ((dirtyFlags & 0x30L) != 0) {

            ClickBindingAdapter.bindClickCommand(this.backButton, ViewModelClickBackPressedCommand, false);
            ClickBindingAdapter.bindClickCommand(this.warnButton, ViewModelWarnCommand, false);
            ClickBindingAdapter.bindClickCommand(this.menuButton, ViewModelMenuCommand, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.warnButton.setVisibility(ViewModelIsShowWarnBtnFieldVISIBLEViewModelIsShowWarnBtnFieldGONE);
        }
        // The warn button's tint follows titleVisible, not warnVisible.
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.bindTint(this.warnButton, ViewModelIsHasNowWarnFieldColorLevelCriticalColorUpToolbar);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.menuButton.setVisibility(ViewModelIsShowMenuBtnFieldVISIBLEViewModelIsShowMenuBtnFieldGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, ViewModelToolbarTitleFieldGet);
        }
    }
}

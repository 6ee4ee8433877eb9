/*
 * Keeps the high-voltage wall unit home page in step with a RemoteBiguaAVM. The constructor hands
 * ten views found by mapBindings to the superclass, which holds them in named fields. setViewModel
 * sets dirty bit 0x2, a change of the observable packInfo field sets 0x1, and invalidateAll sets
 * 0x4. executeBindings clears those bits under the lock and writes only the views they cover. The
 * five summary texts follow packInfo, the row's tap handler follows the view model itself, and the
 * footer string is written only on a full invalidation. updateRegistration(0, ...) links packInfo
 * to onFieldChange with slot 0.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.remote.bigua.RemoteBiguaAVM;
import com.lordetix.sehi.widget.MyFoldCardViewContainer;
import com.lordetix.sehi.widget.MyPictureBigua;

import command.BindingCommand;
import model.PackInfo;
import viewadapter.ClickBindingAdapter;

/**
 * Binds the home page of the high-voltage wall unit: the summary in viewModel.packInfo (name,
 * status, state of charge with its unit, note) and the row that opens the cluster list
 * (viewModel.clusterCommand).
 */
public class FragmentRemoteBiguaHomeBindingImpl extends FragmentRemoteBiguaHomeBinding  {

    /**
     * Both are null, so mapBindings finds only the ten tagged views, with no included layouts or
     * id-only views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings returns the ten tagged views in an array indexed by binding tag, 0 to 9.
     */
    public FragmentRemoteBiguaHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRemoteBiguaHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields, only packInfo. The array positions map to superclass
        // parameters in this order; for example, bindings[0] is the NestedScrollView root and
        // bindings[8] the clickable TableRow.
        super(bindingComponent, root, 1
            , (android.widget.TableRow) bindings[8]
            , (MyPictureBigua) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (MyFoldCardViewContainer) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[7]
            );
        // The tags mapBindings relied on are cleared once every view is held in a field.
        this.tableRow.setTag(null);
        this.pictureBigua.setTag(null);
        this.titleText.setTag(null);
        this.foldContainer.setTag(null);
        this.statusText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.footerText.setTag(null);
        this.scrollView.setTag(null);
        this.noteText.setTag(null);
        // Links the root view to this binding, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Sets the 0x4 bit, so the first pass writes every view, the footer included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit in the footer's mask, and only this method sets it. The
                // footer string is therefore written at construction and after later invalidateAll
                // calls, never on data changes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means some view still waits to be written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the viewModel variable, the same id passed to notifyPropertyChanged. Other ids
        // return false.
        if (2 == variableId) {
            setViewModel((RemoteBiguaAVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemoteBiguaAVM ViewModel) {
        // Stored before the bit is set, so the triggered rebind reads the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 covers the view model itself, so clusterCommand and packInfo are both
            // re-read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered for packInfo in executeBindings; any other slot
                // returns false.
                return onChangeViewModelPackInfo((ObservableField<PackInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPackInfo(ObservableField<PackInfo> ViewModelPackInfo, int fieldId) {
        // Only fieldId 0, a whole-value change of packInfo, marks the summary dirty. Other ids
        // leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock keeps a change arriving mid-pass as fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<PackInfo> viewModelPackInfo = null;
        PackInfo viewModelPackInfoGet = null;
        java.lang.String viewModelPackInfoName = null;
        java.lang.String viewModelPackInfoStatus = null;
        java.lang.String viewModelPackInfoSoc = null;
        java.lang.String viewModelPackInfoUnit = null;
        java.lang.String viewModelPackInfoNote = null;
        BindingCommand viewModelClusterCommand = null;
        RemoteBiguaAVM viewModel = this.viewModel;

        // 0x7 means any of the three bits is set.
        if ((dirtyFlags & 0x7L) != 0) {


            // clusterCommand depends only on the view model. A packInfo-only change (0x1 & 0x6 =
            // 0) leaves the row's tap handler untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clusterCommand
                        viewModelClusterCommand = viewModel.clusterCommand;
                    }
            }

                // packInfo is read on every pass that reaches here, packInfo-only ones included.
                if (viewModel != null) {
                    // read viewModel.packInfo
                    viewModelPackInfo = viewModel.packInfo;
                }
                // Moves the watch in slot 0 to the current packInfo field. A replaced view model's
                // old field stops reporting, and null just drops the watch.
                updateRegistration(0, viewModelPackInfo);


                if (viewModelPackInfo != null) {
                    // read viewModel.packInfo.get()
                    viewModelPackInfoGet = viewModelPackInfo.get();
                }


                // All five values come from one PackInfo snapshot. A null field or value leaves
                // all five null, and each text view then receives null.
                if (viewModelPackInfoGet != null) {
                    // read viewModel.packInfo.get().name
                    viewModelPackInfoName = viewModelPackInfoGet.name;
                    // read viewModel.packInfo.get().status
                    viewModelPackInfoStatus = viewModelPackInfoGet.status;
                    // read viewModel.packInfo.get().soc
                    viewModelPackInfoSoc = viewModelPackInfoGet.soc;
                    // read viewModel.packInfo.get().unit
                    viewModelPackInfoUnit = viewModelPackInfoGet.unit;
                    // read viewModel.packInfo.get().note
                    viewModelPackInfoNote = viewModelPackInfoGet.note;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The footer text comes from the title_clusters resource through the view's own
            // resources. It does not depend on the view model.
            TextViewBindingAdapter.setText(this.footerText, this.footerText.getResources().getString(R.string.title_clusters));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Rebinds the row's tap handler only when the view model changed or everything was
            // invalidated. A null view model passes a null command.
            ClickBindingAdapter.bindClickCommand(this.tableRow, viewModelClusterCommand, false);
        }
        // For example, setting a new PackInfo raises only 0x1: these five texts are rewritten,
        // while the footer and row handler are skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelPackInfoName);
            TextViewBindingAdapter.setText(this.statusText, viewModelPackInfoStatus);
            TextViewBindingAdapter.setText(this.valueText, viewModelPackInfoSoc);
            TextViewBindingAdapter.setText(this.unitText, viewModelPackInfoUnit);
            TextViewBindingAdapter.setText(this.noteText, viewModelPackInfoNote);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.packInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

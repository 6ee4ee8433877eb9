/*
 * Keeps one list row in step with a PackBean: a title, two cell lists with their dividers, and
 * four temperature readouts. Setting the model, or a change to the model's observable cellTemp
 * field, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose inputs they cover. The title and list
 * adapters are applied when the model itself changes, the temperatures on any change, and the
 * fixed labels and list dividers only on a full rebind. The cellTemp field is registered again on
 * each pass, so the row follows the field of whichever model is current.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordetix.inverter.R;
import com.lordetix.sehi.base.mvvm.baseRecycler.DividerFactory;
import com.lordetix.sehi.base.mvvm.baseRecycler.MyBaseRecyclerAdapter;
import com.lordetix.sehi.core.entity.httpEntity.resp.cabinet215.CoPackData;
import com.lordetix.sehi.ui.remote.baseCellAdapter.CellAdapter;
import com.lordetix.sehi.widget.MyFoldCardView;
import com.lordetix.sehi.widget.MyRecyclerViewInScroll;

import recyclerbinding.RecyclerBindingAdapters;
import bean.PackBean;

public class AdapterDtuHomeListPacksItemBindingImpl extends AdapterDtuHomeListPacksItemBinding {

    /**
     * Both are null, so mapBindings has no included layouts or extra id lookups to resolve for
     * this row.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final MyFoldCardView mainFoldCard;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView fuseLeftLabel;
    @NonNull
    public final TextView fuseLeftValue;
    @NonNull
    public final TextView fuseRightLabel;
    @NonNull
    public final TextView fuseRightValue;
    @NonNull
    public final MyRecyclerViewInScroll leftCellList;
    @NonNull
    public final View leftCellDivider;
    @NonNull
    public final MyRecyclerViewInScroll rightCellList;
    @NonNull
    public final View rightCellDivider;
    @NonNull
    public final TextView positivePolesLabel;
    @NonNull
    public final TextView positivePolesValue;
    @NonNull
    public final TextView negativePolesLabel;
    @NonNull
    public final TextView negativePolesValue;

    public AdapterDtuHomeListPacksItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 14 tagged views of the row into an array; the private
        // constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AdapterDtuHomeListPacksItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, used by updateRegistration(0, ...) for the
        // cellTemp field.
        super(bindingComponent, root, 1);
        this.mainFoldCard = (MyFoldCardView) bindings[0];
        // Clearing each tag removes the marker used to locate the view, once the view is held in a
        // field.
        this.mainFoldCard.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.fuseLeftLabel = (TextView) bindings[10];
        this.fuseLeftLabel.setTag(null);
        this.fuseLeftValue = (TextView) bindings[11];
        this.fuseLeftValue.setTag(null);
        this.fuseRightLabel = (TextView) bindings[12];
        this.fuseRightLabel.setTag(null);
        this.fuseRightValue = (TextView) bindings[13];
        this.fuseRightValue.setTag(null);
        this.leftCellList = (MyRecyclerViewInScroll) bindings[2];
        this.leftCellList.setTag(null);
        this.leftCellDivider = (View) bindings[3];
        this.leftCellDivider.setTag(null);
        this.rightCellList = (MyRecyclerViewInScroll) bindings[4];
        this.rightCellList.setTag(null);
        this.rightCellDivider = (View) bindings[5];
        this.rightCellDivider.setTag(null);
        this.positivePolesLabel = (TextView) bindings[6];
        this.positivePolesLabel.setTag(null);
        this.positivePolesValue = (TextView) bindings[7];
        this.positivePolesValue.setTag(null);
        this.negativePolesLabel = (TextView) bindings[8];
        this.negativePolesLabel.setTag(null);
        this.negativePolesValue = (TextView) bindings[9];
        this.negativePolesValue.setTag(null);
        // Attaches this binding to the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first bind, so the static labels and dividers
        // get set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with just the
                // full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit still set means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is recognised; any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setViewModel((PackBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PackBean ViewModel) {
        // The field is written before the dirty bit, so the next executeBindings reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, the cellTemp ObservableField of the current
                // model.
                return onChangeViewModelCellTempField((ObservableField<CoPackData.CellTemp>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCellTempField(ObservableField<CoPackData.CellTemp> ViewModelCellTemp, int fieldId) {
        // Only notifications with field id 0 mark the temperatures dirty; others are ignored and
        // return false.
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
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during binding
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PackBean viewModel = this.mViewModel;
        String titleValue;
        MyBaseRecyclerAdapter rightAdapter;
        CellAdapter leftAdapter;
        int dividerVisibility;
        Double positivePoles;
        Double negativePoles;
        Double fuseRight;
        Double fuseLeft;
        boolean positivePolesNull;
        boolean negativePolesNull;
        boolean fuseRightNull;
        boolean fuseLeftNull;

        // If none of the cellTemp, model or full-rebind bits are set, nothing is computed and the
        // else branch fills defaults.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                int index;
                if (viewModel != null) {
                    index = viewModel.index;
                    rightAdapter = viewModel.rightAdapter;
                    leftAdapter = viewModel.leftAdapter;
                } else {
                    // With no model, the index is 0 and both adapters are absent, so the title
                    // ends in 1 and the dividers are hidden.
                    index = 0;
                    rightAdapter = null;
                    leftAdapter = null;
                }
                int indexPlus1 = index + 1;
                int rightItemCount = rightAdapter != null ? rightAdapter.getItemCount() : 0;
                int leftItemCount = leftAdapter != null ? leftAdapter.getItemCount() : 0;
                // The title is the resource label followed by index plus one; for example, index 2
                // gives the label followed by 3.
                titleValue = titleText.getResources().getString(R.string.label_PACKDataDetail) + indexPlus1;
                // Example: 3 left items and 0 right items give 3, so both dividers stay visible;
                // only 0 and 0 hides them.
                boolean noItems = leftItemCount + rightItemCount == 0;
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= noItems ? 0x400L : 0x200L;
                }
                // the dividers are hidden while both lists are empty
                dividerVisibility = noItems ? View.GONE : View.VISIBLE;
            } else {
                titleValue = null;
                rightAdapter = null;
                // Used only when the model bits are clear, in which case the adapter and divider
                // block below is skipped.
                dividerVisibility = 0;
                leftAdapter = null;
            }
            ObservableField<CoPackData.CellTemp> viewModelCellTemp;
            if (viewModel != null) {
                viewModelCellTemp = viewModel.cellTemp;
            } else {
                viewModelCellTemp = null;
            }
            // Re-registering on every pass moves the listener to the cellTemp field of the current
            // model when the model is replaced.
            updateRegistration(0, viewModelCellTemp);
            CoPackData.CellTemp cellTemp;
            if (viewModelCellTemp != null) {
                cellTemp = viewModelCellTemp.get();
            } else {
                cellTemp = null;
            }
            CoPackData.CellExtraTemp extraPackData;
            if (cellTemp != null) {
                extraPackData = cellTemp.getExtraPackData();
            } else {
                extraPackData = null;
            }
            // A missing model, field value or extra data all lead to four null temperatures and
            // therefore empty texts.
            if (extraPackData != null) {
                positivePoles = extraPackData.getPositivePoles();
                negativePoles = extraPackData.getNegativePoles();
                fuseRight = extraPackData.getFuseRight();
                fuseLeft = extraPackData.getFuseLeft();
            } else {
                fuseLeft = null;
                positivePoles = null;
                negativePoles = null;
                fuseRight = null;
            }
            positivePolesNull = positivePoles == null;
            negativePolesNull = negativePoles == null;
            fuseRightNull = fuseRight == null;
            fuseLeftNull = fuseLeft == null;
            // Each reading sets a present bit or a null bit. The present bits 0x20, 0x8, 0x80 and
            // 0x800 decide below which texts get formatted.
            if((dirtyFlags & 0x7L) != 0) {
                if(positivePolesNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(negativePolesNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(fuseRightNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(fuseLeftNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        } else {
            fuseLeft = null;
            fuseRight = null;
            titleValue = null;
            rightAdapter = null;
            fuseLeftNull = false;
            positivePoles = null;
            negativePoles = null;
            dividerVisibility = 0;
            leftAdapter = null;
            positivePolesNull = false;
            negativePolesNull = false;
            fuseRightNull = false;
        }
        // A present reading is shown with a degrees Celsius suffix; for example, 25.5 becomes
        // "25.5°C".
        String fuseLeftText = (dirtyFlags & 0x800L) != 0 ? fuseLeft + "\u00b0C" : null;
        String negativePolesText = (dirtyFlags & 0x8L) != 0 ? negativePoles + "\u00b0C" : null;
        String fuseRightText = (dirtyFlags & 0x80L) != 0 ? fuseRight + "\u00b0C" : null;
        String positivePolesText = (dirtyFlags & 0x20L) != 0 ? positivePoles + "\u00b0C" : null;
        long valueFlags = dirtyFlags & 0x7L;
        if (valueFlags != 0) {
            // A null reading shows an empty string rather than "null°C".
            if (negativePolesNull) {
                negativePolesText = "";
            }
            if (positivePolesNull) {
                positivePolesText = "";
            }
            if (fuseRightNull) {
                fuseRightText = "";
            }
            if (fuseLeftNull) {
                fuseLeftText = "";
            }
        } else {
            // These nulls are never applied, because the value block below runs only when
            // valueFlags is nonzero.
            fuseLeftText = null;
            fuseRightText = null;
            negativePolesText = null;
            positivePolesText = null;
        }
        // Title, adapters and divider visibility change only with the model or on a full rebind,
        // not when only cellTemp changes.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
            RecyclerBindingAdapters.setAdapter(this.leftCellList, leftAdapter, null, null, true);
            this.leftCellDivider.setVisibility(dividerVisibility);
            RecyclerBindingAdapters.setAdapter(this.rightCellList, rightAdapter, null, null, true);
            this.rightCellDivider.setVisibility(dividerVisibility);
        }
        // The fixed labels and list divider decorations depend on no data, so they are set only on
        // a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.fuseLeftLabel, fuseLeftLabel.getResources().getString(R.string.label_fuseLeft));
            TextViewBindingAdapter.setText(this.fuseRightLabel, fuseRightLabel.getResources().getString(R.string.label_fuseRight));
            RecyclerBindingAdapters.bindLineManager(this.leftCellList, DividerFactory.horizontal());
            RecyclerBindingAdapters.bindLineManager(this.rightCellList, DividerFactory.horizontal());
            TextViewBindingAdapter.setText(this.positivePolesLabel, positivePolesLabel.getResources().getString(R.string.label_positivePoles));
            TextViewBindingAdapter.setText(this.negativePolesLabel, negativePolesLabel.getResources().getString(R.string.label_negativePoles));
        }
        // The four readings refresh on any of the three source bits, including a cellTemp-only
        // change.
        if (valueFlags != 0) {
            TextViewBindingAdapter.setText(this.fuseLeftValue, fuseLeftText);
            TextViewBindingAdapter.setText(this.fuseRightValue, fuseRightText);
            TextViewBindingAdapter.setText(this.positivePolesValue, positivePolesText);
            TextViewBindingAdapter.setText(this.negativePolesValue, negativePolesText);
        }
    }
    // dirty flags: 0x1 viewModel.cellTemp, 0x2 viewModel, 0x4 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}

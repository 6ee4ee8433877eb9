/*
 * Binds one alarm entry to a card with a status icon, an expandable container and eight labelled
 * text views. The alarm data is an AlarmBean held in an ObservableField that the WarnItem view
 * model exposes. setViewModel and onFieldChange only set bits in mDirtyFlags under the object lock
 * and ask for a rebind. executeBindings then takes and clears those bits, reads the bean once, and
 * builds every text, visibility and color. Colors follow the priority: 1 gives the safe color, 2
 * gives going, 3 gives general, and any other value gives urgent. The click command is rebound
 * only when the view model itself changes or everything is invalidated.
 */
package com.lordetix.sehi.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordetix.inverter.R;
import com.lordetix.sehi.core.entity.AlarmBean;

import warn.WarnItem;

import command.BindingCommand;

import bindingadapter.BindingAdapters;

import viewadapter.ClickBindingAdapter;

public class AdapterWarnItemBindingBindingImpl extends AdapterWarnItemBindingBinding {

  /**
   * With no included layouts and no ID-mapped views, mapBindings finds all eleven bound views
   * through the binding tags that data binding puts on them in the layout.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * The card sits in slot 0 of the bindings array and gets the priority background color and the
   * click command.
   */
  @NonNull
  public final androidx.cardview.widget.CardView mboundView0;

  // 0x1: viewModel.itemVM, 0x2: viewModel, 0x4: invalidateAll; higher bits are set while binding
  public long mDirtyFlags = -1L;

  /**
   * mapBindings walks the inflated tree and fills an 11-slot array: slot 0 is the card and slots 1
   * to 10 are the views handed to the superclass.
   */
  public AdapterWarnItemBindingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private AdapterWarnItemBindingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the single observable slot, index 0, that
    // updateRegistration later uses for viewModel.itemVM.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the tag that mapBindings used to find each view, once that view has been taken out of
    // the bindings array.
    this.icon.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.container.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    this.fourthText.setTag(null);
    this.fifthText.setTag(null);
    this.sixthText.setTag(null);
    this.seventhText.setTag(null);
    this.eighthText.setTag(null);
    // The root tag has to be set before invalidateAll, so that a bound view can be mapped back to
    // this binding before the first rebind is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (2 == variableId) {
            setViewModel((WarnItem) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WarnItem ViewModel) {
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
            return onChangeViewModelItemVM((androidx.databinding.ObservableField<com.lordetix.sehi.core.entity.AlarmBean>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, the whole-object change an ObservableField sends from set(), marks the 0x1
   * bit; returning true makes the binding schedule a rebind.
   */
  private boolean onChangeViewModelItemVM(androidx.databinding.ObservableField<com.lordetix.sehi.core.entity.AlarmBean> ViewModelItemVM, int fieldId) {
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
    // Taking and zeroing the flags together means a change that arrives during binding sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    WarnItem viewModel = mViewModel;
    BindingCommand viewModelOnClickCommand = null;
    ObservableField<AlarmBean> viewModelItemVM = null;
    AlarmBean viewModelItemVMGet = null;
    // Stays 0 when the view model, its itemVM or the bean is null, and that value falls through to
    // the urgent colors.
    int viewModelItemVMGetPrior = 0;
    boolean viewModelItemVMGetPriorInt1 = false;
    boolean viewModelItemVMGetPriorInt2 = false;
    Drawable viewModelItemVMGetSpreadIcon = null;
    int viewModelItemVMGetSpreadVisibility = 0;
    int viewModelItemVMGetEndVisibility = 0;
    String plantNameText = null;
    String startTimeText = null;
    String descText = null;
    String deviceNameText = null;
    String endTimeText = null;
    String levelHintText = null;
    String signalNameText = null;
    String snText = null;
    int iconTintColor = 0;
    int cardBackgroundColor = 0;
    int levelHintTextColor = 0;

    if ((dirtyFlags & 0x7L) != 0) {
        // The command is read only for the 0x2 or 0x4 bits, matching the write at the end, so a
        // change that touches only the item leaves the existing click listener in place.
        if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
            // read viewModel.onClickCommand
            viewModelOnClickCommand = viewModel.onClickCommand;
        }
        if (viewModel != null) {
            // read viewModel.itemVM
            viewModelItemVM = viewModel.getItemVM();
        }
        // Re-registers observable slot 0 on the current ObservableField; a null argument drops the
        // old listener, so a swapped view model stops driving this row.
        updateRegistration(0, viewModelItemVM);
        if (viewModelItemVM != null) {
            // read viewModel.itemVM.get()
            viewModelItemVMGet = viewModelItemVM.get();
        }

        String viewModelItemVMGetBeginS = null;
        boolean viewModelItemVMGetSpread = false;
        String viewModelItemVMGetSignalName = null;
        String viewModelItemVMGetEndS = null;
        String viewModelItemVMGetSn = null;
        long viewModelItemVMGetEnd = 0L;
        String viewModelItemVMGetDeviceName = null;
        String viewModelItemVMGetDesc = null;
        String viewModelItemVMGetPlantName = null;
        // With a null bean every value keeps its default: each text becomes its label followed by
        // "null", the icon points down, the container is gone and the end time is hidden because
        // end is 0.
        if (viewModelItemVMGet != null) {
            viewModelItemVMGetBeginS = viewModelItemVMGet.getBeginS();
            viewModelItemVMGetSpread = viewModelItemVMGet.isSpread();
            viewModelItemVMGetSignalName = viewModelItemVMGet.getSignalName();
            viewModelItemVMGetEndS = viewModelItemVMGet.getEndS();
            viewModelItemVMGetSn = viewModelItemVMGet.getSn();
            viewModelItemVMGetPrior = viewModelItemVMGet.getPrior();
            viewModelItemVMGetEnd = viewModelItemVMGet.getEnd();
            viewModelItemVMGetDeviceName = viewModelItemVMGet.getDeviceName();
            viewModelItemVMGetDesc = viewModelItemVMGet.getDesc();
            viewModelItemVMGetPlantName = viewModelItemVMGet.getPlantName();
        }
        // Records the spread branch on the local flags; the up icon and a visible container go
        // with spread, the down icon and GONE with the other case.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelItemVMGetSpread) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x80000L;
            }
        }
        // Each line is a localized label with the raw bean value appended by plain string
        // concatenation; no separator is added.
        startTimeText = secondText.getResources().getString(R.string.alarmInfoStartTimeLabel) + viewModelItemVMGetBeginS;
        // read viewModel.itemVM.get().spread ? @drawable/ic_up_circle : @drawable/ic_down_circle
        viewModelItemVMGetSpreadIcon = AppCompatResources.getDrawable(icon.getContext(),
            viewModelItemVMGetSpread ? R.drawable.ic_up_circle : R.drawable.ic_down_circle);
        viewModelItemVMGetSpreadVisibility = viewModelItemVMGetSpread ? View.VISIBLE : View.GONE;
        signalNameText = seventhText.getResources().getString(R.string.alarmInfoSignalLabel) + viewModelItemVMGetSignalName;
        endTimeText = fifthText.getResources().getString(R.string.label_endTime) + viewModelItemVMGetEndS;
        snText = eighthText.getResources().getString(R.string.label_dtuSn) + viewModelItemVMGetSn;
        // The priority is boxed and passed to the alarmLevelHint format string as its single
        // argument.
        levelHintText = String.format(sixthText.getResources().getString(R.string.alarmLevelHint), Integer.valueOf(viewModelItemVMGetPrior));
        viewModelItemVMGetPriorInt1 = viewModelItemVMGetPrior == 1;
        boolean viewModelItemVMGetEndInt0 = viewModelItemVMGetEnd == 0L;
        deviceNameText = fourthText.getResources().getString(R.string.alarmInfoDeviceNameLabel) + viewModelItemVMGetDeviceName;
        descText = thirdText.getResources().getString(R.string.alarmInfoDescLabel) + viewModelItemVMGetDesc;
        plantNameText = firstText.getResources().getString(R.string.alarm_plant_name) + viewModelItemVMGetPlantName;
        // Priority 1 sets 0x40, 0x10000 and 0x40000; any other priority sets 0x20, 0x8000 and
        // 0x20000, the bits the next block looks for.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelItemVMGetPriorInt1) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
            }
        }
        // 0x4000 marks an alarm with an end value of 0 and 0x2000 marks one that has ended; the
        // visibility below uses the same comparison.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelItemVMGetEndInt0) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // the end time is hidden while the alarm has not ended
        viewModelItemVMGetEndVisibility = viewModelItemVMGetEndInt0 ? View.GONE : View.VISIBLE;
    }
    // 0x28020 is the union of the bits set only when the priority is not 1, so this block runs
    // just for those rows and works out whether the priority is 2.
    if ((dirtyFlags & 0x28020L) != 0) {
        if (viewModel != null) {
            viewModelItemVM = viewModel.getItemVM();
        }
        updateRegistration(0, viewModelItemVM);
        if (viewModelItemVM != null) {
            viewModelItemVMGet = viewModelItemVM.get();
        }
        if (viewModelItemVMGet != null) {
            viewModelItemVMGetPrior = viewModelItemVMGet.getPrior();
        }
        viewModelItemVMGetPriorInt2 = viewModelItemVMGetPrior == 2;
        // Each of the three colored targets (icon tint, card background, hint text) gets its own
        // "is 2" or "not 2" bit, so later blocks can fill in each color on its own.
        if((dirtyFlags & 0x20000L) != 0) {
            if(viewModelItemVMGetPriorInt2) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x20L) != 0) {
            if(viewModelItemVMGetPriorInt2) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x8000L) != 0) {
            if(viewModelItemVMGetPriorInt2) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
        }
    }
    // 0x800208 collects the "not 2" bits of the three targets. Example: priority 3 picks
    // color_level_general, while priority 4 or 0 picks color_level_urgent.
    if ((dirtyFlags & 0x800208L) != 0) {
        boolean viewModelItemVMGetPriorInt3 = viewModelItemVMGetPrior == 3;
        if((dirtyFlags & 0x800000L) != 0) {
            dirtyFlags |= viewModelItemVMGetPriorInt3 ? 0x1000L : 0x800L;
        }
        if((dirtyFlags & 0x8L) != 0) {
            dirtyFlags |= viewModelItemVMGetPriorInt3 ? 0x400000L : 0x200000L;
        }
        if((dirtyFlags & 0x200L) != 0) {
            dirtyFlags |= viewModelItemVMGetPriorInt3 ? 0x4000000L : 0x2000000L;
        }
        if((dirtyFlags & 0x800000L) != 0) {
            levelHintTextColor = viewModelItemVMGetPriorInt3
                ? getColorFromResource(this.sixthText, R.color.color_level_general)
                : getColorFromResource(this.sixthText, R.color.color_level_urgent);
        }
        if((dirtyFlags & 0x8L) != 0) {
            iconTintColor = viewModelItemVMGetPriorInt3
                ? getColorFromResource(this.icon, R.color.color_level_general)
                : getColorFromResource(this.icon, R.color.color_level_urgent);
        }
        if((dirtyFlags & 0x200L) != 0) {
            cardBackgroundColor = viewModelItemVMGetPriorInt3
                ? getColorFromResource(this.mboundView0, R.color.color_level_general)
                : getColorFromResource(this.mboundView0, R.color.color_level_urgent);
        }
    }
    // For priority 2, 0x20000 and priorInt2 are both set, so the going color replaces the tint.
    // When 0x20000 is clear the priority was 1, and the tint is zeroed here and set to the safe
    // color below.
    if ((dirtyFlags & 0x20000L) != 0) {
        if (viewModelItemVMGetPriorInt2) {
            iconTintColor = getColorFromResource(this.icon, R.color.color_level_going);
        }
    }
    else {
        iconTintColor = 0;
    }
    // The card background follows the same rule: the going color for priority 2, zero when the
    // 0x20 bit is absent.
    if ((dirtyFlags & 0x20L) != 0) {
        if (viewModelItemVMGetPriorInt2) {
            cardBackgroundColor = getColorFromResource(this.mboundView0, R.color.color_level_going);
        }
    }
    else {
        cardBackgroundColor = 0;
    }
    // The hint text color follows the same rule, keyed on the 0x8000 bit.
    if ((dirtyFlags & 0x8000L) != 0) {
        if (viewModelItemVMGetPriorInt2) {
            levelHintTextColor = getColorFromResource(this.sixthText, R.color.color_level_going);
        }
    }
    else {
        levelHintTextColor = 0;
    }
    // Priority 1 wins over the earlier steps: all three colors become color_level_safe. Trace for
    // priority 2: bits 0x20, 0x8000 and 0x20000 are set, so the three blocks above apply the going
    // color and this step keeps it.
    if ((dirtyFlags & 0x7L) != 0) {
        cardBackgroundColor = viewModelItemVMGetPriorInt1 ? getColorFromResource(this.mboundView0, R.color.color_level_safe) : cardBackgroundColor;
        levelHintTextColor = viewModelItemVMGetPriorInt1 ? getColorFromResource(this.sixthText, R.color.color_level_safe) : levelHintTextColor;
        if (viewModelItemVMGetPriorInt1) {
            iconTintColor = getColorFromResource(this.icon, R.color.color_level_safe);
        }
    }
    else {
        cardBackgroundColor = 0;
        iconTintColor = 0;
        levelHintTextColor = 0;
    }
    // Every view except the click listener is written whenever any of the three low bits was set,
    // so a change only to the item still refreshes all texts, colors and the icon.
    if ((dirtyFlags & 0x7L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelItemVMGetSpreadIcon);
        BindingAdapters.bindTint(this.icon, iconTintColor);
        this.mboundView0.setCardBackgroundColor(cardBackgroundColor);
        this.container.setVisibility(viewModelItemVMGetSpreadVisibility);
        TextViewBindingAdapter.setText(this.firstText, plantNameText);
        TextViewBindingAdapter.setText(this.secondText, startTimeText);
        TextViewBindingAdapter.setText(this.thirdText, descText);
        TextViewBindingAdapter.setText(this.fourthText, deviceNameText);
        TextViewBindingAdapter.setText(this.fifthText, endTimeText);
        // The end-time line is hidden while the bean's end value is 0.
        this.fifthText.setVisibility(viewModelItemVMGetEndVisibility);
        TextViewBindingAdapter.setText(this.sixthText, levelHintText);
        this.sixthText.setTextColor(levelHintTextColor);
        TextViewBindingAdapter.setText(this.seventhText, signalNameText);
        TextViewBindingAdapter.setText(this.eighthText, snText);
    }
    // The trailing true is passed through to bindClickCommand unchanged; the command may be null
    // when the view model is null.
    if ((dirtyFlags & 0x6L) != 0) {
        ClickBindingAdapter.bindClickCommand(this.mboundView0, viewModelOnClickCommand, true);
    }
  }
}

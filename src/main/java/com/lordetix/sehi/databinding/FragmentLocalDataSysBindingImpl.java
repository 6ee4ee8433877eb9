/*
 * Copies nine string fields of a ViewModelInverter into nine TextViews. Each observed field has a
 * local id from 0 to 8 and a matching dirty bit. setData sets bit 0x200, a field change sets that
 * field's bit, and invalidateAll sets 0x400, all while holding this object's lock. executeBindings
 * takes a snapshot of the dirty word and clears it. It then re-registers and reads only the fields
 * whose bit, or the data or invalidate bit, is set, and writes each string to its view. The
 * constructor maps the views from the root, clears their tags and schedules a first full bind.
 */
package com.lordetix.sehi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lordetix.inverter.R;
import com.lordetix.sehi.ui.data.ViewModelInverter;

public class FragmentLocalDataSysBindingImpl extends FragmentLocalDataSysBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids with no binding expression to their slot in the bindings array. Here the
   * parallel-state LinearLayout takes slot 10, the last of the 11 slots passed to mapBindings.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.device_parallel_state, 10);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView parallelStateView;

  @NonNull
  public final TextView parallelSlaveAddrView;

  @NonNull
  public final TextView parallelBatLineTypeView;

  @NonNull
  public final TextView parallelDevCountView;

  // dirty flags
  public long mDirtyFlags = -1L;

  public FragmentLocalDataSysBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Sizes the bindings array at 11: the root LinearLayout in slot 0, nine TextViews in slots 1
    // to 9, and the id-only layout in slot 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentLocalDataSysBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count of 9 matches the nine observable fields that onFieldChange routes, with local ids
    // 0 to 8.
    super(bindingComponent, root, 9
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tag that mapBindings used to find each view, so the tag is free for the app and
    // the view is not mapped twice.
    this.batTypeView.setTag(null);
    this.sysDevTypeView.setTag(null);
    this.dspVoltageView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.parallelStateView = (android.widget.TextView) bindings[6];
    this.parallelStateView.setTag(null);
    this.parallelSlaveAddrView = (android.widget.TextView) bindings[7];
    this.parallelSlaveAddrView.setTag(null);
    this.parallelBatLineTypeView = (android.widget.TextView) bindings[8];
    this.parallelBatLineTypeView.setTag(null);
    this.parallelDevCountView = (android.widget.TextView) bindings[9];
    this.parallelDevCountView.setTag(null);
    this.sysPcuVView.setTag(null);
    this.sysSnView.setTag(null);
    // Stores this binding on the root, which lets a later bind on the same view return this
    // instance.
    setRootTag(root);
    // Forces the first executeBindings to fill every view even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR is enough here, because 0x400 is inside every mask that
        // executeBindings tests, so each field is re-read.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings has work left.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the data variable. Any other id returns false, so the caller knows that
    // this layout does not own that variable.
    if (1 == variableId) {
      setData((com.lordetix.sehi.ui.data.ViewModelInverter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.lordetix.sehi.ui.data.ViewModelInverter Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x200 is in every per-field mask, so replacing the model re-reads and re-registers all
      // nine fields.
      mDirtyFlags |= 0x200L;
    }
    // Tells observers of this binding that the data property changed, then schedules
    // executeBindings.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local id is the slot that updateRegistration gave in executeBindings. Each id is sent to
    // the handler that sets the bit of the same index; for example, id 3 sets 0x8.
    switch (localFieldId) {
      case 0 :
        return onChangeDataStrBatType((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
      case 1 :
        return onChangeDataStrSysDspV((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
      case 2 :
        return onChangeDataStrParallelBatLineType((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
      case 3 :
        return onChangeDataStrSysSn((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
      case 4 :
        return onChangeDataStrParallelSlaveAddr((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
      case 5 :
        return onChangeDataStrSysDevType((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
      case 6 :
        return onChangeDataStrParallelState((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
      case 7 :
        return onChangeDataStrParallelDevCount((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
      case 8 :
        return onChangeDataStrSysPcuV((com.lordetix.sehi.ui.data.ViewModelInverter.CustomObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataStrBatType(ViewModelInverter.CustomObservableField DataStrBatType,
      int fieldId) {
    // Field id 0 means the whole value changed, as an ObservableField reports on set. Any other id
    // is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataStrSysDspV(ViewModelInverter.CustomObservableField DataStrSysDspV,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataStrParallelBatLineType(
      ViewModelInverter.CustomObservableField DataStrParallelBatLineType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataStrSysSn(ViewModelInverter.CustomObservableField DataStrSysSn,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataStrParallelSlaveAddr(
      ViewModelInverter.CustomObservableField DataStrParallelSlaveAddr, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataStrSysDevType(
      ViewModelInverter.CustomObservableField DataStrSysDevType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataStrParallelState(
      ViewModelInverter.CustomObservableField DataStrParallelState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataStrParallelDevCount(
      ViewModelInverter.CustomObservableField DataStrParallelDevCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataStrSysPcuV(ViewModelInverter.CustomObservableField DataStrSysPcuV,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change that arrives during the bind
      // sets new bits and triggers a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField dataStrParallelBatLineType = null;
    java.lang.String dataStrParallelSlaveAddr = null;
    java.lang.String dataStrParallelDevCount = null;
    ObservableField dataStrSysSn = null;
    ObservableField dataStrParallelState = null;
    java.lang.String dataStrParallelState1 = null;
    java.lang.String dataStrSysSn1 = null;
    ObservableField dataStrParallelSlaveAddr1 = null;
    java.lang.String dataStrSysDevType = null;
    ObservableField dataStrSysDspV = null;
    ObservableField dataStrBatType = null;
    ObservableField dataStrSysDevType1 = null;
    ObservableField dataStrParallelDevCount1 = null;
    java.lang.String dataStrParallelBatLineType1 = null;
    java.lang.String dataStrSysPcuV = null;
    java.lang.String dataStrBatType1 = null;
    ObservableField dataStrSysPcuV1 = null;
    java.lang.String dataStrSysDspV1 = null;
    // Reads the model once into a local, so a concurrent setData cannot switch models halfway
    // through this pass.
    com.lordetix.sehi.ui.data.ViewModelInverter data = mData;

    // 0x7ff covers bits 0 to 10, that is, any field, data or invalidate flag.
    if ((dirtyFlags & 0x7ffL) != 0) {



      // 0x601 is 0x400, 0x200 and 0x1: re-read the battery type on invalidate, on a new model, or
      // when that one field changed. If only 0x8 is set, 0x8 & 0x601 is 0 and this block is
      // skipped.
      if ((dirtyFlags & 0x601L) != 0) {

          if (data != null) {
            // read data.dataStrBatType
            dataStrBatType = data.dataStrBatType;
          }
        // Moves the slot 0 listener to the current field object. When data is null the field stays
        // null, so the old listener is dropped and the view later gets null text.
        updateRegistration(0, dataStrBatType);


        if (dataStrBatType != null) {
          // read data.dataStrBatType.get()
          dataStrBatType1 = (java.lang.String) dataStrBatType.get();
        }
      }
      if ((dirtyFlags & 0x602L) != 0) {

          if (data != null) {
            // read data.dataStrSysDspV
            dataStrSysDspV = data.dataStrSysDspV;
          }
        updateRegistration(1, dataStrSysDspV);


        if (dataStrSysDspV != null) {
          // read data.dataStrSysDspV.get()
          dataStrSysDspV1 = (java.lang.String) dataStrSysDspV.get();
        }
      }
      if ((dirtyFlags & 0x604L) != 0) {

          if (data != null) {
            // read data.dataStrParallelBatLineType
            dataStrParallelBatLineType = data.dataStrParallelBatLineType;
          }
        updateRegistration(2, dataStrParallelBatLineType);


        if (dataStrParallelBatLineType != null) {
          // read data.dataStrParallelBatLineType.get()
          dataStrParallelBatLineType1 = (java.lang.String) dataStrParallelBatLineType.get();
        }
      }
      if ((dirtyFlags & 0x608L) != 0) {

          if (data != null) {
            // read data.dataStrSysSn
            dataStrSysSn = data.dataStrSysSn;
          }
        updateRegistration(3, dataStrSysSn);


        if (dataStrSysSn != null) {
          // read data.dataStrSysSn.get()
          dataStrSysSn1 = (java.lang.String) dataStrSysSn.get();
        }
      }
      if ((dirtyFlags & 0x610L) != 0) {

          if (data != null) {
            // read data.dataStrParallelSlaveAddr
            dataStrParallelSlaveAddr1 = data.dataStrParallelSlaveAddr;
          }
        updateRegistration(4, dataStrParallelSlaveAddr1);


        if (dataStrParallelSlaveAddr1 != null) {
          // read data.dataStrParallelSlaveAddr.get()
          dataStrParallelSlaveAddr = (java.lang.String) dataStrParallelSlaveAddr1.get();
        }
      }
      if ((dirtyFlags & 0x620L) != 0) {

          if (data != null) {
            // read data.dataStrSysDevType
            dataStrSysDevType1 = data.dataStrSysDevType;
          }
        updateRegistration(5, dataStrSysDevType1);


        if (dataStrSysDevType1 != null) {
          // read data.dataStrSysDevType.get()
          dataStrSysDevType = (java.lang.String) dataStrSysDevType1.get();
        }
      }
      if ((dirtyFlags & 0x640L) != 0) {

          if (data != null) {
            // read data.dataStrParallelState
            dataStrParallelState = data.dataStrParallelState;
          }
        updateRegistration(6, dataStrParallelState);


        if (dataStrParallelState != null) {
          // read data.dataStrParallelState.get()
          dataStrParallelState1 = (java.lang.String) dataStrParallelState.get();
        }
      }
      if ((dirtyFlags & 0x680L) != 0) {

          if (data != null) {
            // read data.dataStrParallelDevCount
            dataStrParallelDevCount1 = data.dataStrParallelDevCount;
          }
        updateRegistration(7, dataStrParallelDevCount1);


        if (dataStrParallelDevCount1 != null) {
          // read data.dataStrParallelDevCount.get()
          dataStrParallelDevCount = (java.lang.String) dataStrParallelDevCount1.get();
        }
      }
      if ((dirtyFlags & 0x700L) != 0) {

          if (data != null) {
            // read data.dataStrSysPcuV
            dataStrSysPcuV1 = data.dataStrSysPcuV;
          }
        updateRegistration(8, dataStrSysPcuV1);


        if (dataStrSysPcuV1 != null) {
          // read data.dataStrSysPcuV.get()
          dataStrSysPcuV = (java.lang.String) dataStrSysPcuV1.get();
        }
      }
    }
    // The setters reuse the same masks as the reads, so a view is written only when its value was
    // re-read in this pass. For example, flags 0x100 update only sysPcuVView.
    if ((dirtyFlags & 0x601L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batTypeView, dataStrBatType1);
    }
    if ((dirtyFlags & 0x620L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sysDevTypeView, dataStrSysDevType);
    }
    if ((dirtyFlags & 0x602L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dspVoltageView, dataStrSysDspV1);
    }
    if ((dirtyFlags & 0x640L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parallelStateView, dataStrParallelState1);
    }
    if ((dirtyFlags & 0x610L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parallelSlaveAddrView, dataStrParallelSlaveAddr);
    }
    if ((dirtyFlags & 0x604L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parallelBatLineTypeView, dataStrParallelBatLineType1);
    }
    if ((dirtyFlags & 0x680L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parallelDevCountView, dataStrParallelDevCount);
    }
    if ((dirtyFlags & 0x700L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sysPcuVView, dataStrSysPcuV);
    }
    if ((dirtyFlags & 0x608L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sysSnView, dataStrSysSn1);
    }
  }
  /* flag mapping
      flag 0 (0x1L): data.dataStrBatType
      flag 1 (0x2L): data.dataStrSysDspV
      flag 2 (0x4L): data.dataStrParallelBatLineType
      flag 3 (0x8L): data.dataStrSysSn
      flag 4 (0x10L): data.dataStrParallelSlaveAddr
      flag 5 (0x20L): data.dataStrSysDevType
      flag 6 (0x40L): data.dataStrParallelState
      flag 7 (0x80L): data.dataStrParallelDevCount
      flag 8 (0x100L): data.dataStrSysPcuV
      flag 9 (0x200L): data
      flag 10 (0x400L): invalidate all
    flag mapping end*/
}

/*
 * Binds the cabinet packs layout to a RemoteCabinet215AVM. On each pass it reads the model's
 * packsController, shows the included empty-layout root only while packsEnabled is true, and gives
 * the recycler view the controller's packsAdapter. setViewModel, invalidateAll and the watched
 * packsEnabled observable each set a bit in mDirtyFlags under the object lock and request a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose bits
 * are set. The included binding mboundView3 shares this lifecycle owner and view model, and it is
 * invalidated, checked and executed together with this one.
 */
package com.lordetix.sehi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import recyclerbinding.RecyclerBindingAdapters;

public class FragmentRemoteCabinet215PacksBindingImpl extends FragmentRemoteCabinet215PacksBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // There are five binding slots: 0 is the root scroll view, 1 the LinearLayout, 2 the recycler,
    // 3 the binding of include_empty_layout placed inside slot 1, and 4 the fold-card container,
    // found by its id rather than a tag.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
            new String[] {"include_empty_layout"},
            new int[] {3},
            new int[] {com.lordetix.inverter.R.layout.include_empty_layout});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.lordetix.inverter.R.id.myFoldCardViewContainer, 4);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView1;

  @Nullable
  public final com.lordetix.sehi.databinding.IncludeEmptyLayoutBinding mboundView3;

  @NonNull
  public final com.lordetix.sehi.widget.MyRecyclerViewInScroll mboundView2;

  /**
   * Bit 0x1 marks a packsEnabled change, 0x2 a new view model and 0x4 a full invalidate. Starting at
   * -1 makes the first pass rebind everything.
   */
  public long mDirtyFlags = -1L;

  public FragmentRemoteCabinet215PacksBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root once and fills the five-slot array that the private constructor
    // casts from.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentRemoteCabinet215PacksBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // There is one watched field: local id 0 is packsController.packsEnabled.
    super(bindingComponent, root, 1
        , (com.lordetix.sehi.widget.MyFoldCardViewContainer) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        );
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (com.lordetix.sehi.databinding.IncludeEmptyLayoutBinding) bindings[3];
    setContainedBinding(this.mboundView3);
    this.mboundView2 = (com.lordetix.sehi.widget.MyRecyclerViewInScroll) bindings[2];
    this.mboundView2.setTag(null);
    this.scrollView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings sets every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is a plain assignment, not an OR: 0x4 alone satisfies both the 0x7 and 0x6 checks,
        // so any other pending bits would add nothing.
        mDirtyFlags = 0x4L;
    }
    mboundView3.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Work is pending if this binding has dirty bits or the included binding still has work of
        // its own.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only id 2, the same id setViewModel notifies with, is accepted; any other id returns false
      // and leaves state unchanged.
      if (2 == variableId) {
        setViewModel((com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM) variable);
      }
      else {
        variableSet = false;
          }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM ViewModel) {
    // The field is stored before the bit is set, so the rebind it requests reads the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so the included binding is tied to the same lifecycle as this
    // one.
    this.mboundView3.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPacksPagePackEmptyField((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPacksPagePackEmptyField(androidx.databinding.ObservableBoolean ViewModelPacksPagePackEmpty, int fieldId) {
    // Field id 0 is the whole-value change an ObservableBoolean reports when set; other ids return
    // false and leave the flags alone.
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
    // Taking and clearing the bits under the lock means a change that arrives during this pass
    // sets fresh bits for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelPacksPagePackEmptyBooleanGetVisibilityViewVISIBLEViewGONE = 0;
    com.lordetix.sehi.ui.remote.cabinet215.packs.Cabinet215PacksAdapter viewModelPacksAdapter = null;
    boolean viewModelPacksPagePackEmptyGet = false;
    com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelPacksPagePackEmpty = null;
    com.lordetix.sehi.ui.remote.cabinet215.RemoteCabinet215AVM.PacksController viewModelPacksPage = null;

    if ((dirtyFlags & 0x7L) != 0) {



          // read viewModel.packsController
          viewModelPacksPage = (viewModel != null) ? viewModel.packsController : null;


        // The adapter is re-read only for a new model or a full invalidate (0x6), not when
        // packsEnabled alone flips.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null model or controller leaves the adapter null, and it is passed on as null.
                if (viewModelPacksPage != null) {
                    // read viewModel.packsController.packsAdapter
                    viewModelPacksAdapter = viewModelPacksPage.packsAdapter;
                }
        }
          // read viewModel.packsController.packsEnabled
          viewModelPacksPagePackEmpty = (viewModelPacksPage != null) ? viewModelPacksPage.packsEnabled : null;
          // The listener moves to the current packsEnabled, so the previous observable stops
          // triggering rebinds.
          updateRegistration(0, viewModelPacksPagePackEmpty);


          // read viewModel.packsController.packsEnabled.get()
          viewModelPacksPagePackEmptyGet = (viewModelPacksPagePackEmpty != null) ? viewModelPacksPagePackEmpty.get() : false;
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelPacksPagePackEmptyGet) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


          // read viewModel.packsController.packsEnabled.get() ? View.VISIBLE : View.GONE
          viewModelPacksPagePackEmptyBooleanGetVisibilityViewVISIBLEViewGONE = ((viewModelPacksPagePackEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // For example, packsEnabled true gives View.VISIBLE, while false or a null model or
      // controller gives View.GONE for the empty layout's root.
      this.mboundView3.getRoot().setVisibility(viewModelPacksPagePackEmptyBooleanGetVisibilityViewVISIBLEViewGONE);
    }
    // When only packsEnabled flipped, 0x1 & 0x6 = 0, so the adapter and the child's model are left
    // untouched and the list is not reset.
    if ((dirtyFlags & 0x6L) != 0) {

      this.mboundView3.setViewModel(viewModel);
      RecyclerBindingAdapters.setAdapter(this.mboundView2, viewModelPacksAdapter, null, null, false);
    }
    // Runs the included binding's pending work after its view model was updated above.
    executeBindingsOn(mboundView3);
  }
}

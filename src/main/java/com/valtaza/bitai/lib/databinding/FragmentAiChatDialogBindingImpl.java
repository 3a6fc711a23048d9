/*
 * Binds the chat panel layout by resolving its views through viewIdMap into a five-entry array and
 * passing the message list, stop layout, input and send views to the parent. No variables or
 * observable fields are bound, so the only state is dirtyFlags. invalidateAll raises it and
 * executeBindings clears it, both under the instance lock.
 */
package com.valtaza.bitai.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hfmc.mylt.kenu.R;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

@SuppressWarnings("unchecked")
public class FragmentAiChatDialogBindingImpl extends FragmentAiChatDialogBinding {

  /**
   * Slot 0 of the bindings array is the root LinearLayout. The four mapped views use slots 1 to 4,
   * within the size of 5 passed to mapBindings.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.rvMsg, 1);
    viewIdMap.put(R.id.llStopResp, 2);
    viewIdMap.put(R.id.etInput, 3);
    viewIdMap.put(R.id.tvSend, 4);
  }

  /**
   * Starts nonzero, so hasPendingBindings reports true until executeBindings has run once.
   */
  public long dirtyFlags = -1;

  public FragmentAiChatDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private FragmentAiChatDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must follow viewIdMap: slot 3 is the input, 2 the stop layout, 1 the message list
    // and 4 the send view. Changing the map without the casts fails with ClassCastException.
    super(bindingComponent,
        root,
        0,
        (StkEditText) bindings[3],
        (StkLinearLayout) bindings[2],
        (RecyclerView) bindings[1],
        (StkTextView) bindings[4]);
    LinearLayout linearLayout_0 = (LinearLayout) bindings[0];
    linearLayout_0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

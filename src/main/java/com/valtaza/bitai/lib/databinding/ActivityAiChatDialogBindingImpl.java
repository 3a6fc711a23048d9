/*
 * Binds the chat-dialog layout. The constructor resolves the views by id through viewIdMap into a
 * five-slot array, hands them to the parent, and marks the binding dirty. The dirty flag is the
 * only state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it,
 * each under the instance lock.
 */
package com.valtaza.bitai.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hfmc.mylt.kenu.R;

@SuppressWarnings("unchecked")
public class ActivityAiChatDialogBindingImpl extends ActivityAiChatDialogBinding {

  /**
   * Maps layout view ids to slots in the bindings array. Slot 0 holds the root layout, so the
   * mapped views take slots 1 to 4, within the size of 5 passed to mapBindings.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.ivBack, 1);
    viewIdMap.put(R.id.tvTitle, 2);
    viewIdMap.put(R.id.tvClear, 3);
    viewIdMap.put(R.id.flContainer, 4);
  }

  /**
   * Starts at -1, which is nonzero, so the binding reports pending work until the first
   * executeBindings.
   */
  public long dirtyFlags = -1;

  public ActivityAiChatDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private ActivityAiChatDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must match viewIdMap: slot 4 is the container, 1 the back icon, 3 the clear text
    // and 2 the title. A changed map without matching casts fails with ClassCastException.
    super(bindingComponent,
        root,
        0,
        (FrameLayout) bindings[4],
        (ImageView) bindings[1],
        (TextView) bindings[3],
        (TextView) bindings[2]);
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

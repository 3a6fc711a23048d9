/*
 * Binds the number dialog layout: it finds the close and confirm ImageViews and the EditText by id
 * and passes them to DialogNumberBinding, with the root LinearLayout in slot 0. There are no
 * variables or observed fields. dirtyFlags only drives hasPendingBindings: invalidateAll sets it
 * and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hfmc.mylt.kenu.R;

public class DialogNumberBindingImpl extends DialogNumberBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // Slots 1 to 3. Slot 2 is the EditText, which the constructor passes first.
        viewIdIndexMap.put(R.id.ivNumberClose, 1);
        viewIdIndexMap.put(R.id.etNumberContent, 2);
        viewIdIndexMap.put(R.id.ivNumberConfirm, 3);
    }

    /**
     * -1L means pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    public DialogNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 4 entries: three mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndexMap));
    }


    private DialogNumberBindingImpl(DataBindingComponent bindingComponent, View _root,Object[] bindings) {
        // The base constructor's order puts etNumberContent (slot 2) ahead of ivNumberClose (slot
        // 1).
        super(bindingComponent, _root, 0
            ,(EditText) bindings[2] //etNumberContent
            ,(ImageView) bindings[1] //ivNumberClose
            ,(ImageView) bindings[3] //ivNumberConfirm
        );
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) bindings[0];
        linearLayout.setTag(null);
        setRootTag(_root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; the EditText's text is not touched.
            dirtyFlags = 0L;
        }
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
        // Reports every id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


}

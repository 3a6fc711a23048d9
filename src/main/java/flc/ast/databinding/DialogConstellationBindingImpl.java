/*
 * Binds the constellation dialog layout: it finds the close ImageView and the RecyclerView by id
 * and passes them to DialogConstellationBinding, with the root LinearLayout in slot 0. No
 * variables or observed fields exist. dirtyFlags only shows whether a rebind is pending:
 * invalidateAll sets it to 1 and executeBindings sets it back to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import hfmc.mylt.kenu.R;

public class DialogConstellationBindingImpl extends DialogConstellationBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // Two ids take slots 1 and 2; slot 0 holds the root.
        viewIdIndexMap.put(R.id.ivCollectionClose, 1);
        viewIdIndexMap.put(R.id.rvConstellation, 2);
    }

    /**
     * Starts at -1L, so the new binding reports pending work.
     */
    public long dirtyFlags = -1L;
    public DialogConstellationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 3 = two mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndexMap));
    }


    private DialogConstellationBindingImpl(DataBindingComponent bindingComponent, View _root,Object[] bindings) {
        super(bindingComponent, _root, 0
            ,(ImageView) bindings[1] //ivCollectionClose
            ,(RecyclerView) bindings[2] //rvConstellation
        );
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) bindings[0];
        linearLayout.setTag(null);
        setRootTag(_root);
        // Requests the first rebind once the root tag points at this binding.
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
            // Clearing the flag is the entire bind step.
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
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


}

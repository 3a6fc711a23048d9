/*
 * Binds the "more" layout: it finds the back ImageView, a SmartRefreshLayout and a RecyclerView by
 * id and passes them to ActivityMoreBinding, with the root LinearLayout in slot 0. No variables or
 * observed fields are involved. dirtyFlags only tells hasPendingBindings whether a rebind is
 * outstanding: invalidateAll sets it and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hfmc.mylt.kenu.R;

public class ActivityMoreBindingImpl extends ActivityMoreBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // The id freshLayout maps to slot 2, which feeds the base field refreshLayout.
        viewIdIndexMap.put(R.id.ivMoreBack, 1);
        viewIdIndexMap.put(R.id.freshLayout, 2);
        viewIdIndexMap.put(R.id.rvMore, 3);
    }

    /**
     * All bits set (-1L), so a new binding counts as pending.
     */
    public long dirtyFlags = -1L;
    public ActivityMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 4 = three ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndexMap));
    }


    private ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View _root,Object[] bindings) {
        // The refresh layout comes first because the base constructor lists it first, even though
        // its slot is 2.
        super(bindingComponent, _root, 0
            ,(SmartRefreshLayout) bindings[2] //freshLayout
            ,(ImageView) bindings[1] //ivMoreBack
            ,(RecyclerView) bindings[3] //rvMore
        );
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) bindings[0];
        linearLayout.setTag(null);
        setRootTag(_root);
        // Requests the initial rebind after the root tag has been set.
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
            // Resetting to 0 completes the rebind; there is nothing to write into the views.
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
        // Any id is accepted and reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


}

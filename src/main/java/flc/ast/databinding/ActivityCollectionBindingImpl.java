/*
 * Binds the collection layout: it finds three views by id, casts them and passes them to
 * ActivityCollectionBinding, with the root LinearLayout in slot 0. There are no variables or
 * observed fields. dirtyFlags only records whether a rebind is pending: it is set by invalidateAll
 * and cleared by executeBindings, which changes no views.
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

public class ActivityCollectionBindingImpl extends ActivityCollectionBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // Slots 1–3 in this table decide which array index each cast in the constructor reads.
        viewIdIndexMap.put(R.id.ivCollectionBack, 1);
        viewIdIndexMap.put(R.id.rvCollection, 2);
        viewIdIndexMap.put(R.id.ivNoData, 3);
    }

    public long dirtyFlags = -1L;
    public ActivityCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Length 4 covers the root at slot 0 and the three ids at slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndexMap));
    }


    private ActivityCollectionBindingImpl(DataBindingComponent bindingComponent, View _root,Object[] bindings) {
        // The order here is the base constructor's: ivNoData is read from slot 3 before
        // rvCollection from slot 2.
        super(bindingComponent, _root, 0
            ,(ImageView) bindings[1] //ivCollectionBack
            ,(ImageView) bindings[3] //ivNoData
            ,(RecyclerView) bindings[2] //rvCollection
        );
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) bindings[0];
        linearLayout.setTag(null);
        setRootTag(_root);
        // Runs last, after the root tag is set, so the requested rebind finds a fully initialised
        // binding.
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
        // Accepts any id and reports success without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


}

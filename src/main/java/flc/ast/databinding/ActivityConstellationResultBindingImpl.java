/*
 * Binds the constellation-result layout, whose root is a ScrollView rather than a LinearLayout.
 * Fourteen views are found by id and passed to ActivityConstellationResultBinding: two
 * RelativeLayouts, three ImageViews and nine TextViews. No variables or observed fields exist.
 * dirtyFlags tracks only whether a rebind is pending: it is set to 1 by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hfmc.mylt.kenu.R;

public class ActivityConstellationResultBindingImpl extends ActivityConstellationResultBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // Slots run 1 to 14. Slot 0 is reserved for the ScrollView root that mapBindings places
        // there.
        viewIdIndexMap.put(R.id.ivConstellationResultBack, 1);
        viewIdIndexMap.put(R.id.ivManResultIcon, 2);
        viewIdIndexMap.put(R.id.tvManResultName, 3);
        viewIdIndexMap.put(R.id.tvPairingIndex, 4);
        viewIdIndexMap.put(R.id.ivWomanResultIcon, 5);
        viewIdIndexMap.put(R.id.tvWomanResultName, 6);
        viewIdIndexMap.put(R.id.container, 7);
        viewIdIndexMap.put(R.id.tvConstellationResultTips, 8);
        viewIdIndexMap.put(R.id.tvPairedSpecificGravity, 9);
        viewIdIndexMap.put(R.id.tvEverlasting, 10);
        viewIdIndexMap.put(R.id.tvTwoLove, 11);
        viewIdIndexMap.put(R.id.tvSuggest, 12);
        viewIdIndexMap.put(R.id.tvAttention, 13);
        viewIdIndexMap.put(R.id.container5, 14);
    }

    /**
     * Starts as -1L so the binding reports pending work until its first executeBindings.
     */
    public long dirtyFlags = -1L;
    public ActivityConstellationResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 15 array entries: fourteen mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIdIndexMap));
    }


    private ActivityConstellationResultBindingImpl(DataBindingComponent bindingComponent, View _root,Object[] bindings) {
        // Parameters are passed in the base class's order. For example, tvAttention is read from
        // slot 13 before tvConstellationResultTips from slot 8.
        super(bindingComponent, _root, 0
            ,(RelativeLayout) bindings[7] //container
            ,(RelativeLayout) bindings[14] //container5
            ,(ImageView) bindings[1] //ivConstellationResultBack
            ,(ImageView) bindings[2] //ivManResultIcon
            ,(ImageView) bindings[5] //ivWomanResultIcon
            ,(TextView) bindings[13] //tvAttention
            ,(TextView) bindings[8] //tvConstellationResultTips
            ,(TextView) bindings[10] //tvEverlasting
            ,(TextView) bindings[3] //tvManResultName
            ,(TextView) bindings[9] //tvPairedSpecificGravity
            ,(TextView) bindings[4] //tvPairingIndex
            ,(TextView) bindings[12] //tvSuggest
            ,(TextView) bindings[11] //tvTwoLove
            ,(TextView) bindings[6] //tvWomanResultName
        );
        // Unlike most screens here, the root is cast to ScrollView. Changing the layout's
        // top-level view type would need this cast to change as well.
        android.widget.ScrollView scrollView = (android.widget.ScrollView) bindings[0];
        scrollView.setTag(null);
        setRootTag(_root);
        // Marks everything dirty and asks the runtime to rebind once construction is complete.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock shared with executeBindings and hasPendingBindings.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view values are computed.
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
        // Returns true for any variableId, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


}

/*
 * Binds the constellation screen: thirteen views are found by id and handed to
 * ActivityConstellationBinding. They include two FrameLayouts, two LinearLayouts used for the
 * selected state, six ImageViews, two TextViews and a RelativeLayout. The root LinearLayout takes
 * slot 0. With no variables or observed fields, the only state is dirtyFlags, which invalidateAll
 * sets and executeBindings clears; it drives hasPendingBindings and nothing else.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hfmc.mylt.kenu.R;

public class ActivityConstellationBindingImpl extends ActivityConstellationBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // Each id gets a unique slot from 1 to 13. Reusing a number would make two fields share
        // one view.
        viewIdIndexMap.put(R.id.ivConstellationBack, 1);
        viewIdIndexMap.put(R.id.flConstellationMan, 2);
        viewIdIndexMap.put(R.id.ivManIcon, 3);
        viewIdIndexMap.put(R.id.llManSelected, 4);
        viewIdIndexMap.put(R.id.ivManResultIcon, 5);
        viewIdIndexMap.put(R.id.tvManResultName, 6);
        viewIdIndexMap.put(R.id.flConstellationWoman, 7);
        viewIdIndexMap.put(R.id.ivWomanIcon, 8);
        viewIdIndexMap.put(R.id.llWomanSelected, 9);
        viewIdIndexMap.put(R.id.ivWomanResultIcon, 10);
        viewIdIndexMap.put(R.id.tvWomanResultName, 11);
        viewIdIndexMap.put(R.id.ivConstellationConfirm, 12);
        viewIdIndexMap.put(R.id.container5, 13);
    }

    /**
     * -1L (all bits set) marks the new binding as pending until executeBindings first runs.
     */
    public long dirtyFlags = -1L;
    public ActivityConstellationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 14 = thirteen ids plus the root, one more than the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdIndexMap));
    }


    private ActivityConstellationBindingImpl(DataBindingComponent bindingComponent, View _root,Object[] bindings) {
        // Cast order follows the base constructor's parameters. That is why container5 (slot 13)
        // comes first and ivConstellationBack (slot 1) comes fourth.
        super(bindingComponent, _root, 0
            ,(RelativeLayout) bindings[13] //container5
            ,(FrameLayout) bindings[2] //flConstellationMan
            ,(FrameLayout) bindings[7] //flConstellationWoman
            ,(ImageView) bindings[1] //ivConstellationBack
            ,(ImageView) bindings[12] //ivConstellationConfirm
            ,(ImageView) bindings[3] //ivManIcon
            ,(ImageView) bindings[5] //ivManResultIcon
            ,(ImageView) bindings[8] //ivWomanIcon
            ,(ImageView) bindings[10] //ivWomanResultIcon
            ,(LinearLayout) bindings[4] //llManSelected
            ,(LinearLayout) bindings[9] //llWomanSelected
            ,(TextView) bindings[6] //tvManResultName
            ,(TextView) bindings[11] //tvWomanResultName
        );
        // Slot 0 always holds the root itself, cast here to the layout's top-level LinearLayout.
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) bindings[0];
        linearLayout.setTag(null);
        setRootTag(_root);
        // Schedules the first rebind through requestRebind now that the views and root tag are in
        // place.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 is enough to make hasPendingBindings true, because any non-zero value
                // counts.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole bind step, since no expressions feed these views.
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
        // No variable is kept; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every field, since the 0 passed to the base means nothing is observed.
        return false;
    }


}

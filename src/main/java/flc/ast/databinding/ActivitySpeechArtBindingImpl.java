/*
 * Binds the speech-art layout: it locates five views by id and hands them to
 * ActivitySpeechArtBinding, with the root LinearLayout in slot 0. There are no variables or
 * observed fields. The dirtyFlags field only records whether a rebind is pending: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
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
import androidx.recyclerview.widget.RecyclerView;

import hfmc.mylt.kenu.R;

public class ActivitySpeechArtBindingImpl extends ActivitySpeechArtBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // Slots 1–5. The container id in slot 3 ends up in the base field event1Container.
        viewIdIndexMap.put(R.id.ivSpeechArtBack, 1);
        viewIdIndexMap.put(R.id.tvSpeechArtTitle, 2);
        viewIdIndexMap.put(R.id.container, 3);
        viewIdIndexMap.put(R.id.tvSpeechArtTips, 4);
        viewIdIndexMap.put(R.id.rvSpeechArt, 5);
    }

    /**
     * -1L keeps hasPendingBindings true until the first bind pass.
     */
    public long dirtyFlags = -1L;
    public ActivitySpeechArtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Array length 6: five mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndexMap));
    }


    private ActivitySpeechArtBindingImpl(DataBindingComponent bindingComponent, View _root,Object[] bindings) {
        // Slots are read in the base constructor's order. The tips TextView from slot 4 is stored
        // as speechArtTip.
        super(bindingComponent, _root, 0
            ,(RelativeLayout) bindings[3] //container
            ,(ImageView) bindings[1] //ivSpeechArtBack
            ,(RecyclerView) bindings[5] //rvSpeechArt
            ,(TextView) bindings[4] //tvSpeechArtTips
            ,(TextView) bindings[2] //tvSpeechArtTitle
        );
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag; setRootTag then attaches this binding to the root
        // instead.
        linearLayout.setTag(null);
        setRootTag(_root);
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
            // The bind pass only clears the flag, because no expressions are bound.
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
        // Nothing is stored; true comes back for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


}

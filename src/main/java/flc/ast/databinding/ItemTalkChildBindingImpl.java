/*
 * Binds the talk item layout, which has no bound variables. The public constructor collects the
 * root and four child views into a five-slot array, passes slots 1 to 4 to ItemTalkChildBinding
 * and marks the binding dirty. executeBindings only resets that flag, so a pending binding is
 * reported only between construction or invalidateAll and the next binding pass.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hfmc.mylt.kenu.R;

public class ItemTalkChildBindingImpl extends ItemTalkChildBinding {

    /**
     * Child view id to array slot; slot 0 is the root RelativeLayout, which has no entry here.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    static {
        viewIdIndexMap.put(R.id.ivTalkChildMan, 1);
        viewIdIndexMap.put(R.id.ivTalkChildWoman, 2);
        viewIdIndexMap.put(R.id.talkChildBubble, 3);
        viewIdIndexMap.put(R.id.tvTalkChildContent, 4);
    }

    /**
     * All bits set means pending from the start; inside this class the field is touched only while
     * holding the instance lock.
     */
    public long dirtyFlags = -1L;

    public ItemTalkChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 5 slots: the root plus the four mapped ids. The size and the map must grow together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdIndexMap));
    }
    private ItemTalkChildBindingImpl(DataBindingComponent bindingComponent, View _root,Object[] bindings) {
        super(bindingComponent, _root, 0
            ,(ImageView) bindings[1] //ivTalkChildMan
            ,(ImageView) bindings[2] //ivTalkChildWoman
            ,(LinearLayout) bindings[3] //talkChildBubble
            ,(TextView) bindings[4] //tvTalkChildContent
        );
        android.widget.RelativeLayout relativeLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's inflation tag, then tags the root with this binding.
        relativeLayout.setTag(null);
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
            // There are no expressions, so a binding pass only clears the flag.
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
        // Any id counts as accepted; no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}

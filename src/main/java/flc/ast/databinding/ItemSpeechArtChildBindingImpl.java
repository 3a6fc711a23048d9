/*
 * Binds a list item that holds an avatar image, a mark image and a content text, and has no bound
 * variables. The public constructor gathers the views from the inflated root into a four-slot
 * array, passes slots 1 to 3 to the superclass constructor and marks the binding dirty.
 * executeBindings only clears that flag, so hasPendingBindings is true from construction until the
 * first binding pass.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hfmc.mylt.kenu.R;

public class ItemSpeechArtChildBindingImpl extends ItemSpeechArtChildBinding {

    /**
     * Maps each child view id to its slot in the array that mapBindings fills; slot 0 holds the
     * root LinearLayout that the constructor reads.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    static {
        viewIdIndexMap.put(R.id.ivSpeechArtChildAvatar, 1);
        viewIdIndexMap.put(R.id.ivSpeechArtChildMark, 2);
        viewIdIndexMap.put(R.id.tvSpeechArtChildContent, 3);
    }

    /**
     * -1 sets every bit, so the binding counts as pending even before invalidateAll runs; inside
     * this class it is read and written only under the instance lock.
     */
    public long dirtyFlags = -1L;

    public ItemSpeechArtChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // The 4 is the array size: the root plus three mapped views. Mapping another id needs this
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndexMap));
    }
    private ItemSpeechArtChildBindingImpl(DataBindingComponent bindingComponent, View _root,Object[] bindings) {
        super(bindingComponent, _root, 0
            ,(ImageView) bindings[1] //ivSpeechArtChildAvatar
            ,(ImageView) bindings[2] //ivSpeechArtChildMark
            ,(TextView) bindings[3] //tvSpeechArtChildContent
        );
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried when it was inflated, then stores this binding on the
        // root.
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
            // No expressions are evaluated; the only work is to drop the pending mark.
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
        // Every id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observed fields, no change can request a rebind.
        return false;
    }
}

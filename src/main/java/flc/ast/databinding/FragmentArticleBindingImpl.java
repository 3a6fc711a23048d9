/*
 * Binds a layout that has no variables: mapBindings fills four slots, the constructor hands them
 * to the parent, and dirtyFlags only tracks whether the single empty rebind has run. invalidateAll
 * sets the flag and asks for a rebind; executeBindings clears it without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hfmc.mylt.kenu.R;

import stark.common.basic.view.StkTextView;

/**
 * The root RelativeLayout is layoutRoot itself, in slot 0.
 */
public class FragmentArticleBindingImpl extends FragmentArticleBinding {

    /**
     * These ids fill slots 1 to 3 of the four slots mapBindings is given; slot 0 needs no entry
     * here.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    static {
        viewIdIndexMap.put(R.id.etContent, 1);
        viewIdIndexMap.put(R.id.tvArticleNumber, 2);
        viewIdIndexMap.put(R.id.ivArticleConfirm, 3);
    }

    public long dirtyFlags = -1L;

    public FragmentArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndexMap));
    }
    private FragmentArticleBindingImpl(DataBindingComponent bindingComponent, View _root,Object[] bindings) {
        // Slots follow the map, but arguments follow the parent's parameter order, so slot 3,
        // ivArticleConfirm, is passed before slot 2.
        super(bindingComponent, _root, 0
            ,(RelativeLayout) bindings[0] //layoutRoot
            ,(EditText) bindings[1] //etContent
            ,(ImageView) bindings[3] //ivArticleConfirm
            ,(StkTextView) bindings[2] //tvArticleNumber
        );
        // The layout tag has served its purpose in mapBindings, so it is cleared before the root
        // is tagged with this binding.
        this.layoutRoot.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, as there are no variables to track separately.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}

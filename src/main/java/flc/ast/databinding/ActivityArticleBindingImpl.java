/*
 * Binds the article screen's layout by finding five views by id and passing them, as typed
 * references, to the ActivityArticleBinding base, with the root LinearLayout in slot 0. The
 * binding holds no variables and observes no fields. Its dirty-flag cycle therefore writes nothing
 * into the views: invalidateAll sets the flag and executeBindings clears it. The flag only tells
 * the data binding runtime whether a rebind is still pending.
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

public class ActivityArticleBindingImpl extends ActivityArticleBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // Slot numbers index the array that mapBindings fills, and slot 0 is kept for the root, so
        // these run 1 to 5. The private constructor casts each slot back to its view type.
        viewIdIndexMap.put(R.id.ivArticleBack, 1);
        viewIdIndexMap.put(R.id.ivArticleCopy, 2);
        viewIdIndexMap.put(R.id.tvArticleNumberCount, 3);
        viewIdIndexMap.put(R.id.tvArticleKeyWords, 4);
        viewIdIndexMap.put(R.id.tvArticleContent, 5);
    }

    /**
     * -1L has every bit set, so hasPendingBindings reports true from the moment the object exists
     * until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    public ActivityArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 6 is the array length: five mapped ids plus the root. The null argument means there are
        // no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndexMap));
    }


    private ActivityArticleBindingImpl(DataBindingComponent bindingComponent, View _root,Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, _root, 0
            ,(ImageView) bindings[1] //ivArticleBack
            ,(ImageView) bindings[2] //ivArticleCopy
            ,(TextView) bindings[5] //tvArticleContent
            ,(TextView) bindings[4] //tvArticleKeyWords
            ,(TextView) bindings[3] //tvArticleNumberCount
        );
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) bindings[0];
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

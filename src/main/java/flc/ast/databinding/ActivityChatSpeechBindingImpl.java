/*
 * Finds the eight views of the chat-speech layout by id and hands them to the
 * ActivityChatSpeechBinding base: two RelativeLayout containers, four ImageViews and two
 * TextViews. The root LinearLayout sits in slot 0. No variables or observed fields exist, so the
 * binding only tracks whether a rebind is pending through dirtyFlags. The constructor's
 * invalidateAll sets that flag, and executeBindings clears it without touching any view.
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

public class ActivityChatSpeechBindingImpl extends ActivityChatSpeechBinding {

    @Nullable
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // Ids map to slots 1 through 8. Slot 0 is the root, so changing a slot here means changing
        // the matching cast in the private constructor too.
        viewIdIndexMap.put(R.id.ivChatSpeechBack, 1);
        viewIdIndexMap.put(R.id.tvChatSpeechTitle, 2);
        viewIdIndexMap.put(R.id.container, 3);
        viewIdIndexMap.put(R.id.tvChatSpeechContent, 4);
        viewIdIndexMap.put(R.id.ivChatSpeechIcon, 5);
        viewIdIndexMap.put(R.id.ivChatSpeechLast, 6);
        viewIdIndexMap.put(R.id.ivChatSpeechNext, 7);
        viewIdIndexMap.put(R.id.container5, 8);
    }

    /**
     * Starts with all bits set (-1L), so the binding counts as pending even before the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    public ActivityChatSpeechBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 9 = eight mapped views + the root; the array must be long enough for the highest slot,
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdIndexMap));
    }


    private ActivityChatSpeechBindingImpl(DataBindingComponent bindingComponent, View _root,Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // container comes from slot 3 and container5 from slot 8.
        super(bindingComponent, _root, 0
            ,(RelativeLayout) bindings[3] //container
            ,(RelativeLayout) bindings[8] //container5
            ,(ImageView) bindings[1] //ivChatSpeechBack
            ,(ImageView) bindings[5] //ivChatSpeechIcon
            ,(ImageView) bindings[6] //ivChatSpeechLast
            ,(ImageView) bindings[7] //ivChatSpeechNext
            ,(TextView) bindings[4] //tvChatSpeechContent
            ,(TextView) bindings[2] //tvChatSpeechTitle
        );
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping. setRootTag then stores this binding on
        // the root so the runtime can look it up from the view.
        linearLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the instance lock so this write and the clear in executeBindings
                // cannot interleave.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; with no variables there is no view update to perform.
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
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


}

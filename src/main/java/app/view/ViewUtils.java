/*
 * Inflates a layout using the parent's context and layout params without attaching it, so the
 * caller adds the view itself.
 */
package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public final class ViewUtils {
    /**
     * 代理inflate
     *
     * @param layoutResId 布局id
     * @return View
     */
    public static View inflate(ViewGroup group, @LayoutRes int layoutResId) {
        return LayoutInflater.from(group.getContext())
            .inflate(layoutResId, group, false);
    }
}

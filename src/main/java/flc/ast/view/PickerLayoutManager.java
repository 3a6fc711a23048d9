/*
 * Turns a LinearLayoutManager into a picker wheel. A LinearSnapHelper, attached along with the
 * RecyclerView, settles the nearest item in the center, and layout passes and scroll steps rescale
 * children by their distance from that center. Measuring pads the stored RecyclerView so the first
 * and last items can reach the center, and with a visibleCount it also fixes the size to that many
 * items. When scrolling stops, the snapped item's position goes to scrollListener.
 */
package flc.ast.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PickerLayoutManager extends LinearLayoutManager {

    public PickerScrollListener scrollListener;
    public RecyclerView recyclerView;
    public float minScale = 0.5f;
    public boolean fadeEnabled = true;
    /**
     * Number of items the view is sized to show; zero or less keeps the current size and only
     * centers items with padding.
     */
    public int visibleCount = -1;
    public final LinearSnapHelper snapHelper;
    public final int orientation;

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && scrollListener != null) {
            if (snapHelper != null) {
                // findSnapView gives the child the snap helper treats as closest to the center,
                // and getPosition turns it into its adapter position.
                int pos = getPosition(snapHelper.findSnapView(this));
                scrollListener.onItemSelected(pos);
            }
        }
    }

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout, int visibleCount, float minScale, boolean fadeEnabled) {
        super(context, orientation, reverseLayout);
        this.snapHelper = new LinearSnapHelper();
        this.visibleCount = visibleCount;
        this.orientation = orientation;
        this.fadeEnabled = fadeEnabled;
        this.minScale = minScale;
    }

    // Shrinks (and optionally fades) children the farther they are from the horizontal center
    public final void updateScaleHorizontal() {
        float renderCenter = getWidth() / 2.0F;
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0F;
            // Distance is capped at renderCenter, so scale falls linearly from 1 at the center to
            // minScale at or beyond the edge; with width 500 and minScale 0.5, a child centered at
            // 375 gets 1 - 0.5 * 125 / 250 = 0.75.
            float scale = 1.0f - (1.0f - minScale) * Math.min(renderCenter, Math.abs(renderCenter - childCenter)) / renderCenter;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (fadeEnabled) {
                // Alpha reuses the scale, so with minScale 0.5 edge items are drawn at alpha 0.5.
                child.setAlpha(scale);
            }
        }
    }

    // Shrinks (and optionally fades) children the farther they are from the vertical center
    public final void updateScaleVertical() {
        float renderCenter = getHeight() / 2.0F;
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            float childCenter = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0F;
            float scale = 1.0f - (1.0f - minScale) * Math.min(renderCenter, Math.abs(renderCenter - childCenter)) / renderCenter;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (fadeEnabled) {
                child.setAlpha(scale);
            }
        }
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Without auto-measure, the RecyclerView keeps the exact size set in onMeasure instead of
        // sizing itself from its laid-out children.
        if (visibleCount > 0) {
            return false;
        }
        return super.isAutoMeasureEnabled();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.recyclerView = view;
        // The snap helper makes drags and flings end with an item centered, which is what
        // onScrollStateChanged later reads.
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Pre-layout places views at temporary positions for animations, so scaling waits for the
        // real pass.
        if (getItemCount() >= 0 && !state.isPreLayout()) {
            if (orientation == HORIZONTAL) {
                updateScaleHorizontal();
            } else if (orientation == VERTICAL) {
                updateScaleVertical();
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // Position 0 is measured as a sample and its size is taken for every item, so an empty
        // adapter has to return before this.
        View scrap = recycler.getViewForPosition(0);
        measureChildWithMargins(scrap, widthSpec, heightSpec);
        int childW = scrap.getMeasuredWidth();
        int childH = scrap.getMeasuredHeight();
        if (visibleCount > 0) {
            if (orientation == HORIZONTAL) {
                int parentPadding = (visibleCount - 1) * childW / 2;
                // With clipping off, items scrolled into the padding area stay visible.
                recyclerView.setClipToPadding(false);
                recyclerView.setPadding(parentPadding, 0, parentPadding, 0);
                widthSpec = View.MeasureSpec.makeMeasureSpec(childW * visibleCount, View.MeasureSpec.EXACTLY);
            } else {
                if (orientation != VERTICAL) {
                    return;
                }

                // With visibleCount 5 and items 100 px tall, padding is 4 * 100 / 2 = 200 top and
                // bottom and the height is 500, so item 0 starts at 200 and its center lands at
                // 250, the middle.
                int parentPadding = (visibleCount - 1) * childH / 2;
                recyclerView.setClipToPadding(false);
                recyclerView.setPadding(0, parentPadding, 0, parentPadding);
                heightSpec = View.MeasureSpec.makeMeasureSpec(childH * visibleCount, View.MeasureSpec.EXACTLY);
            }
        } else if (orientation == HORIZONTAL) {
            int parentPadding = (getWidth() - childW) / 2;
            recyclerView.setClipToPadding(false);
            recyclerView.setPadding(parentPadding, 0, parentPadding, 0);
        } else if (orientation == VERTICAL) {
            // Without visibleCount the current height is used, so the padding equals the space
            // left around one centered item; height 600 and item 100 give 250 on each side.
            int parentPadding = (getHeight() - childH) / 2;
            recyclerView.setClipToPadding(false);
            recyclerView.setPadding(0, parentPadding, 0, parentPadding);
        }
        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling reads the children's positions from before this scroll step is applied, so it
        // trails the offset by one step.
        updateScaleHorizontal();
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        // Children are rescaled where they are now; the layout that the jump requests then
        // rescales them in onLayoutChildren.
        if (orientation == HORIZONTAL) {
            updateScaleHorizontal();
        } else if (orientation == VERTICAL) {
            updateScaleVertical();
        }
        super.scrollToPosition(position);
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        if (orientation == HORIZONTAL) {
            updateScaleHorizontal();
        } else if (orientation == VERTICAL) {
            updateScaleVertical();
        }
        super.scrollToPositionWithOffset(position, offset);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        updateScaleVertical();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (orientation == HORIZONTAL) {
            updateScaleHorizontal();
        } else if (orientation == VERTICAL) {
            updateScaleVertical();
        }
        super.smoothScrollToPosition(recyclerView, state, position);
    }

    public interface PickerScrollListener {
        void onItemSelected(int position);
    }
}

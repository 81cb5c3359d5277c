/*
 * Extends FlowListView with an extra expand view that is shown when the flow is folded and has
 * more items than fit. The fold-changed callback inserts that view at an index computed from the
 * children's widths. Clicking it clears the inherited mFold flag and calls notifyDataChanged on
 * the adapter.
 */
package com.cynerex.zjy.mainapp.view.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.search.utils.Utils;

public class TBFoldLayout extends FlowListView {

    private View upFoldView;

    public TBFoldLayout(Context context) {
        this(context, null);
    }

    public TBFoldLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TBFoldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        upFoldView = LayoutInflater.from(context).inflate(R.layout.item_search_old_expand, null);
        upFoldView.setOnClickListener(view -> {
            mFold = false;
            flowAdapter.notifyDataChanged();
        });
        setOnFoldChangedListener((folded, hasMore, childCount, maxWidth) -> {
            if (folded && hasMore) {
                // A View can have only one parent, and addView throws if the view is still
                // attached, so it is detached first.
                Utils.removeFromParent(upFoldView);
                addView(upFoldView, index(childCount, maxWidth));
            }
        });
    }

    // Position for the expand view: right after the last child if it fits,
    // otherwise far enough back that the freed width makes room for it.
    private int index(int childCount, int maxWidth) {
        // downWidth is the width still needed for the expand view; each child walked back frees
        // its own width.
        int downWidth = Utils.getViewWidth(upFoldView);

        if (maxWidth < downWidth) {
            // Example: the expand view is 60 wide and maxWidth is 20. A child at childCount that
            // is 40 wide leaves 20 still needed, and the next child, 30 wide, brings that to -10,
            // so index childCount-1 is returned.
            for (int index = childCount; index >= 0; index--) {
                View view = getChildAt(index);
                int width = Utils.getViewWidth(view);
                downWidth -= width;
                if (downWidth <= 0) {
                    return index;
                }
            }
            // If the walked widths never cover the expand view, it falls back to childCount.
            return childCount;
        }
        // The expand view fits in maxWidth, so it goes right after the last counted child.
        return childCount + 1;
    }
}

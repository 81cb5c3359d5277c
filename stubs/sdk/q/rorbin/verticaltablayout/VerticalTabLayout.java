/*
 * Stand-in for VerticalTabLayout of the q.rorbin vertical tab library (UI library, not served). A
 * ScrollView with one TabView per adapter position; a tap or setTabSelected checks that tab,
 * scrolls it into view and tells the listeners (onTabReselected when it was already checked).
 */
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * Fills a vertical strip with one TabView per adapter position and checks the first one without
 * notifying listeners. A tap or setTabSelected checks that tab, scrolls it toward the centre and
 * calls the listeners. The adapter's icons and badges are never read here, whereas the library
 * shows them.
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout strip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.VERTICAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        strip.removeAllViews();
        selected = -1;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TabView tab = new TabView(getContext());
            tab.setTitle(adapter.getTitle(i));
            int bg = adapter.getBackground(i);
            if (bg != 0) {
                tab.setBackgroundResource(bg);
            }
            tab.setOnClickListener(v -> setTabSelected(position));
            strip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (strip.getChildCount() > 0) {
            selected = 0;
            ((TabView) strip.getChildAt(0)).setChecked(true);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void setTabSelected(int position) {
        if (position < 0 || position >= strip.getChildCount()) {
            return;
        }
        final TabView tab = (TabView) strip.getChildAt(position);
        boolean reselect = position == selected;
        if (!reselect) {
            if (selected >= 0 && selected < strip.getChildCount()) {
                ((TabView) strip.getChildAt(selected)).setChecked(false);
            }
            selected = position;
            tab.setChecked(true);
            post(() -> smoothScrollTo(0, Math.max(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2)));
        }
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (reselect) {
                l.onTabReselected(tab, position);
            } else {
                l.onTabSelected(tab, position);
            }
        }
    }
}

/*
 * Stand-in for the tab adapter of the q.rorbin vertical tab library (UI library, not served).
 */
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    /** A background resource (colour or drawable) for the tab, 0 for none. */
    int getBackground(int position);
}

/*
 * Stand-in for one tab of the q.rorbin vertical tab library (UI library, not served): a
 * FrameLayout with a centred title that takes the selected or normal colour.
 */
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TabView extends FrameLayout implements ITabView {

    private final TextView titleView;
    private ITabView.TabTitle title = new ITabView.TabTitle.Builder().build();
    private boolean checked;

    public TabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TabView setTitle(ITabView.TabTitle title) {
        if (title != null) {
            this.title = title;
        }
        titleView.setText(this.title.content);
        refresh();
        return this;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        refresh();
    }

    private void refresh() {
        titleView.setTextColor(checked ? title.colorSelected : title.colorNormal);
    }
}

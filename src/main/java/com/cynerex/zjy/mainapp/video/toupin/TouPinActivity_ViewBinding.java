/*
 * Connects TouPinActivity's list and search-hint fields to the views with those ids, failing if
 * either view is missing or has the wrong type. The one-argument constructor searches the activity
 * window's decor view.
 */
package com.cynerex.zjy.mainapp.video.toupin;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class TouPinActivity_ViewBinding implements Unbinder {
    private TouPinActivity target;

    public TouPinActivity_ViewBinding(TouPinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TouPinActivity_ViewBinding(TouPinActivity target, View source) {
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv_toupin, "field 'lv'", ListView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_toupin_search, "field 'tv_search'", TextView.class);
    }

    @Override
    public void unbind() {
        TouPinActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lv = null;
        target.tv_search = null;
    }
}

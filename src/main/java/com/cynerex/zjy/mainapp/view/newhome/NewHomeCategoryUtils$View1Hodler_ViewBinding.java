/*
 * Fills a titled-list holder's category title and row-container fields from its inflated view, and
 * clears them again in unbind.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class NewHomeCategoryUtils$View1Hodler_ViewBinding implements Unbinder {
    private NewHomeCategoryUtils.View1Hodler target;

    public NewHomeCategoryUtils$View1Hodler_ViewBinding(NewHomeCategoryUtils.View1Hodler target, View source) {
        this.target = target;

        // The view with id tv_govservice1 goes into the field title_name. The description string
        // names the field, so a missing view reports the field, not the id.
        target.title_name = Utils.findRequiredViewAsType(source, R.id.tv_govservice1, "field 'title_name'", TextView.class);
        target.item_box = Utils.findRequiredViewAsType(source, R.id.item_box, "field 'item_box'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewHomeCategoryUtils.View1Hodler target = this.target;
        // Unbinding twice throws IllegalStateException because this.target is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_name = null;
        target.item_box = null;
    }
}

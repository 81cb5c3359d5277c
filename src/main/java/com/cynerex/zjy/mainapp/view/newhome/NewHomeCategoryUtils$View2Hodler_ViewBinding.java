/*
 * Wires a grid holder's title and grid fields from its inflated view. unbind nulls them and throws
 * if it is called a second time.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.jyrmtlibrary.widget.alipaygridview.widget.MyGridView;
import com.cynerex.zjy.R;

public class NewHomeCategoryUtils$View2Hodler_ViewBinding implements Unbinder {
    private NewHomeCategoryUtils.View2Hodler target;

    public NewHomeCategoryUtils$View2Hodler_ViewBinding(NewHomeCategoryUtils.View2Hodler target, View source) {
        this.target = target;

        target.title_name = Utils.findRequiredViewAsType(source, R.id.tv_govservice2, "field 'title_name'", TextView.class);
        // The grid is looked up as the library MyGridView type. A view of another class under this
        // id fails the typed lookup.
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv_item_newhome_service, "field 'gv'", MyGridView.class);
    }

    @Override
    public void unbind() {
        NewHomeCategoryUtils.View2Hodler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_name = null;
        target.gv = null;
    }
}

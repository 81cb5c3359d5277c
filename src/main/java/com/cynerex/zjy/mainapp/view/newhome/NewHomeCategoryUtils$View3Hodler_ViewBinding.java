/*
 * Binds the single image field of a one-image holder to its view and clears it in unbind. A
 * repeated unbind throws.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class NewHomeCategoryUtils$View3Hodler_ViewBinding implements Unbinder {
    private NewHomeCategoryUtils.View3Hodler target;

    public NewHomeCategoryUtils$View3Hodler_ViewBinding(NewHomeCategoryUtils.View3Hodler target, View source) {
        this.target = target;

        // The id item_icon_category_5 is read from the layout that View3Hodler inflates.
        target.item_icon = Utils.findRequiredViewAsType(source, R.id.item_icon_category_5, "field 'item_icon'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        NewHomeCategoryUtils.View3Hodler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_icon = null;
    }
}

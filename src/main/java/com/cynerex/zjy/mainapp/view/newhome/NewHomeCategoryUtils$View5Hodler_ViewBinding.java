/*
 * Binds a one-service holder's icon, title and container fields to its view. unbind nulls them and
 * throws if it is called again.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class NewHomeCategoryUtils$View5Hodler_ViewBinding implements Unbinder {
    private NewHomeCategoryUtils.View5Hodler target;

    public NewHomeCategoryUtils$View5Hodler_ViewBinding(NewHomeCategoryUtils.View5Hodler target, View source) {
        this.target = target;

        target.item_icon = Utils.findRequiredViewAsType(source, R.id.item_icon_category_3, "field 'item_icon'", SimpleDraweeView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_govservice3, "field 'tv_title'", TextView.class);
        // The server_btn container is bound to rl. The holder attaches its click handler to the
        // icon rather than to this view.
        target.rl = Utils.findRequiredViewAsType(source, R.id.server_btn, "field 'rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewHomeCategoryUtils.View5Hodler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_icon = null;
        target.tv_title = null;
        target.rl = null;
    }
}

/*
 * Connects a two-item row holder to its inflated row view. The constructor looks up each required
 * child view and stores it in the holder's fields. It also attaches click listeners that call
 * itemBox1Btn and itemBox2Btn. unbind reverses all of this, and it works only once per binding.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class NewHomeCategoryUtils$View1Hodler$ViewHodlerItem_ViewBinding implements Unbinder {
    private NewHomeCategoryUtils.View1Hodler.ViewHodlerItem target;

    /**
     * Each box view is kept here as well as on the target, so unbind can still detach its click
     * listener after the target's fields are nulled.
     */
    private View itemBox1View;
    private View itemBox2View;

    public NewHomeCategoryUtils$View1Hodler$ViewHodlerItem_ViewBinding(final NewHomeCategoryUtils.View1Hodler.ViewHodlerItem target,
                                                                       View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming this description if the layout has no
        // item_box_1, so a renamed id shows up when the row is built.
        target.item_box_1 = Utils.findRequiredView(source, R.id.item_box_1, "field 'item_box_1' and method 'itemBox1Btn'");
        view = target.item_box_1;
        itemBox1View = view;
        // A debouncing listener drops a rapid repeat click, so a double tap does not route twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemBox1Btn();
            }
        });
        target.item_icon_1 = Utils.findRequiredViewAsType(source, R.id.item_icon_1, "field 'item_icon_1'", SimpleDraweeView.class);
        target.item_title_1 = Utils.findRequiredViewAsType(source, R.id.item_title_1, "field 'item_title_1'", TextView.class);
        target.item_desc_1 = Utils.findRequiredViewAsType(source, R.id.item_desc_1, "field 'item_desc_1'", TextView.class);
        target.item_box_2 = Utils.findRequiredView(source, R.id.item_box_2, "field 'item_box_2' and method 'itemBox2Btn'");
        view = target.item_box_2;
        itemBox2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemBox2Btn();
            }
        });
        target.item_icon_2 = Utils.findRequiredViewAsType(source, R.id.item_icon_2, "field 'item_icon_2'", SimpleDraweeView.class);
        target.item_title_2 = Utils.findRequiredViewAsType(source, R.id.item_title_2, "field 'item_title_2'", TextView.class);
        target.item_desc_2 = Utils.findRequiredViewAsType(source, R.id.item_desc_2, "field 'item_desc_2'", TextView.class);
    }

    @Override
    public void unbind() {
        NewHomeCategoryUtils.View1Hodler.ViewHodlerItem target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_box_1 = null;
        target.item_icon_1 = null;
        target.item_title_1 = null;
        target.item_desc_1 = null;
        target.item_box_2 = null;
        target.item_icon_2 = null;
        target.item_title_2 = null;
        target.item_desc_2 = null;

        // Listeners are detached after the target fields are cleared, using the copies kept in
        // itemBox1View and itemBox2View.
        itemBox1View.setOnClickListener(null);
        itemBox1View = null;
        itemBox2View.setOnClickListener(null);
        itemBox2View = null;
    }
}

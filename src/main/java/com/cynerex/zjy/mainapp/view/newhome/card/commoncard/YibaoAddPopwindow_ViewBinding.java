/*
 * Fills the popup's close ImageView and RecyclerView fields from its inflated content view; unbind
 * clears both and may run only once.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class YibaoAddPopwindow_ViewBinding implements Unbinder {
    private YibaoAddPopwindow target;

    public YibaoAddPopwindow_ViewBinding(YibaoAddPopwindow target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the popup layout or has the wrong view
        // type.
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_pop_yuibao_addcard, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        YibaoAddPopwindow target = this.target;
        // A repeated unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_close = null;
        target.rv = null;
    }
}

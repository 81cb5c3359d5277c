/*
 * Connects YiBaoXieyiActivity to its layout by assigning its webView field from the view tree.
 * unbind clears that field again and may run only once.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class YiBaoXieyiActivity_ViewBinding implements Unbinder {
    private YiBaoXieyiActivity target;

    public YiBaoXieyiActivity_ViewBinding(YiBaoXieyiActivity target) {
        // Searches the window's decor view, so this must run after the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public YiBaoXieyiActivity_ViewBinding(YiBaoXieyiActivity target, View source) {
        this.target = target;

        // Fails with an exception if R.id.webView is absent or is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        YiBaoXieyiActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}

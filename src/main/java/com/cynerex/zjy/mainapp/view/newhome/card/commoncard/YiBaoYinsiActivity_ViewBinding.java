/*
 * Connects YiBaoYinsiActivity to its layout by assigning its webView field from the view tree.
 * unbind clears that field and may be called only once.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.commoncard;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class YiBaoYinsiActivity_ViewBinding implements Unbinder {
    private YiBaoYinsiActivity target;

    public YiBaoYinsiActivity_ViewBinding(YiBaoYinsiActivity target) {
        // Uses the decor view as the search root, which holds the layout only after the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    public YiBaoYinsiActivity_ViewBinding(YiBaoYinsiActivity target, View source) {
        this.target = target;

        // Throws if R.id.webView is missing or has a different type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        YiBaoYinsiActivity target = this.target;
        // Guards against a second unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}

/*
 * Looks up the required web view by id in the given view, or in the window's decor view, and
 * stores it in the activity's mWebView; unbind clears that field and the target reference.
 */
package com.cynerex.zjy.mainapp.view.user.about;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

/**
 * Binds the statement's web view of VersionsStatementActivity.
 */
public class VersionsStatementActivity_ViewBinding implements Unbinder {

    private VersionsStatementActivity target;

    public VersionsStatementActivity_ViewBinding(VersionsStatementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VersionsStatementActivity_ViewBinding(VersionsStatementActivity target, View source) {
        this.target = target;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        VersionsStatementActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}

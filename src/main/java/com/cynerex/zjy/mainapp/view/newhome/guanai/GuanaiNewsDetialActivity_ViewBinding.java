/*
 * Binds the activity's title TextView to tv_news_detail_title and its WebView to wb_news_detail,
 * and sets both fields to null on unbind. The one-argument constructor searches the window's decor
 * view, while the two-argument one searches a given root view.
 */
package com.cynerex.zjy.mainapp.view.newhome.guanai;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class GuanaiNewsDetialActivity_ViewBinding implements Unbinder {
    private GuanaiNewsDetialActivity target;

    @UiThread
    public GuanaiNewsDetialActivity_ViewBinding(GuanaiNewsDetialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuanaiNewsDetialActivity_ViewBinding(GuanaiNewsDetialActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_news_detail_title, "field 'tv_title'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wb_news_detail, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuanaiNewsDetialActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.webView = null;
    }
}

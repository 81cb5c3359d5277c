/*
 * Binds the activity's srv field to the staggered list with id srv_guanai_news and sets it back to
 * null on unbind. The one-argument constructor searches the window's decor view; a second unbind
 * throws.
 */
package com.cynerex.zjy.mainapp.view.newhome.guanai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.cynerex.zjy.R;

public class GuanaiNewsActivity_ViewBinding implements Unbinder {
    private GuanaiNewsActivity target;

    @UiThread
    public GuanaiNewsActivity_ViewBinding(GuanaiNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuanaiNewsActivity_ViewBinding(GuanaiNewsActivity target, View source) {
        this.target = target;

        target.srv = Utils.findRequiredViewAsType(source, R.id.srv_guanai_news, "field 'srv'", StaggerdRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuanaiNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srv = null;
    }
}

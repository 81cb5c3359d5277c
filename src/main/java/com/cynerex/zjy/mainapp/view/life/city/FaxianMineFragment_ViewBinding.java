/*
 * Binds the single srv field of FaxianMineFragment by resource id and nulls it on unbind.
 */
package com.cynerex.zjy.mainapp.view.life.city;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.cynerex.zjy.R;

public class FaxianMineFragment_ViewBinding implements Unbinder {
    private FaxianMineFragment target;

    public FaxianMineFragment_ViewBinding(FaxianMineFragment target, View source) {
        this.target = target;

        target.srv = Utils.findRequiredViewAsType(source, R.id.srv,"field 'srv'",StaggerdRecyclerView.class);
    }

    @Override
    public void unbind() {
        FaxianMineFragment target = this.target;
        // A second unbind throws, because target is cleared before srv is.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srv = null;
    }
}

/*
 * An empty-bodied fragment that only supplies the community layout to BaseFragment; createView
 * does nothing.
 */
package com.cynerex.zjy.mainapp.view.community;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;

public class CommuntiyFragment extends BaseFragment {
    @Override
    public void createView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_communtiy;
    }
}

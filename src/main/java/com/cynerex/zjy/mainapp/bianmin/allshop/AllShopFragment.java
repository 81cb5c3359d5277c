/*
 * Fragment that only hands fragment_allshop to BaseFragment as its layout id; its createView hook
 * does nothing.
 */
package com.cynerex.zjy.mainapp.bianmin.allshop;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;

/**
 * description:便民全部商户页面
 */
public class AllShopFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allshop;
    }

    @Override
    public void createView() {

    }
}

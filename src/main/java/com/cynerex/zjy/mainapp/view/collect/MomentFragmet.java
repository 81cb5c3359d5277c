/*
 * Fragment that inflates only its layout through the factory method, with an empty createView, so
 * it shows nothing beyond that layout.
 */
package com.cynerex.zjy.mainapp.view.collect;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;

public class MomentFragmet extends BaseFragment {

    public static  MomentFragmet newInstance(){
        return new MomentFragmet();
    }

    @Override
    public void createView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.moment_fragmet;
    }
}

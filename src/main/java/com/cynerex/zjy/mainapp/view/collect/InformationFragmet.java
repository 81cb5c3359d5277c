/*
 * Fragment that inflates only its layout through the factory method, with an empty createView, so
 * the page shows that layout unchanged.
 */
package com.cynerex.zjy.mainapp.view.collect;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;

public class InformationFragmet extends BaseFragment {



    public static  InformationFragmet newInstance(){
        return new InformationFragmet();
    }

    @Override
    public void createView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.information_fragmet;
    }
}

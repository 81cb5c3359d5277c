/*
 * Base for search fragments. createView reads an id and a title from the fragment arguments, and
 * each subclass must supply reFreshData.
 */
package com.cynerex.zjy.mainapp.view.search.view;

import com.cynerex.zjy.mainapp.base.BaseFragment;

public abstract class BaseMutiSearchFragment extends BaseFragment {
    String title;
    protected int id;
    public int page;

    @Override
    public void createView() {
        // Arguments must be set before createView runs. A missing id key reads as 0.
        id = getArguments().getInt("id");
        title = getArguments().getString("title");
    }

    public abstract void reFreshData();

}

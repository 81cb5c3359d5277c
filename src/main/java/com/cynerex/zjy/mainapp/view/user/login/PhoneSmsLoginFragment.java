/*
 * SMS-mode login fragment on the same login_fragment layout, told apart from the password fragment
 * by setType(2) in createView.
 */
package com.cynerex.zjy.mainapp.view.user.login;

import com.cynerex.zjy.R;

public class PhoneSmsLoginFragment extends LoginBaseFragment {

    public static PhoneSmsLoginFragment newInstance() {
        return new PhoneSmsLoginFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_fragment;
    }

    @Override
    public void createView() {
        setType(2);
    }
}

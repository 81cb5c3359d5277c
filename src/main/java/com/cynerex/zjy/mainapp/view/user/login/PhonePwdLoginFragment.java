/*
 * Password-mode login fragment that reuses the shared login_fragment layout and marks itself with
 * setType(1) when its view is created.
 */
package com.cynerex.zjy.mainapp.view.user.login;

import com.cynerex.zjy.R;

public class PhonePwdLoginFragment extends LoginBaseFragment {

    private LoginActivity _loginActivity;

    public static PhonePwdLoginFragment newInstance() {
        return new PhonePwdLoginFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_fragment;
    }

    @Override
    public void createView() {
        setType(1);
    }
}

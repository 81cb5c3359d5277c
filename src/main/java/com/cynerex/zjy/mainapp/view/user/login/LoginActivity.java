/*
 * Hosts the login screen, where two login fragments share one container, with SMS login shown
 * first and password login hidden. Main-thread EventBus events switch which fragment is visible.
 * Activity results with request code 11101 are passed to the SMS fragment.
 */
package com.cynerex.zjy.mainapp.view.user.login;

import android.content.Intent;
import android.os.Bundle;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.LoginStateViewEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    /**
     * Index 0 is the password fragment and index 1 the SMS fragment; the tags let attachFragment
     * find fragments the FragmentManager restored after recreation.
     */
    private static final String[] TAGS = {"PhonePwdLoginFragment", "PhoneSmsLoginFragment"};

    private PhonePwdLoginFragment phonePwdLoginFragment;

    private PhoneSmsLoginFragment phoneSmsLoginFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("登录")
                .setBack(R.mipmap.icon_black_back)
                .setBackground(android.R.color.transparent);
        setTitleScroll();
        attachFragment();
    }

    private void attachFragment() {
        // After recreation the FragmentManager already holds both tagged fragments, so reusing
        // them and returning avoids adding a second pair to the container.
        phonePwdLoginFragment = (PhonePwdLoginFragment) getSupportFragmentManager().findFragmentByTag(TAGS[0]);
        phoneSmsLoginFragment = (PhoneSmsLoginFragment) getSupportFragmentManager().findFragmentByTag(TAGS[1]);
        if (phonePwdLoginFragment != null && phoneSmsLoginFragment != null) {
            return;
        }
        // If either tag is missing, fresh instances of both are created and added in one
        // transaction, with SMS shown and password hidden.
        phonePwdLoginFragment = PhonePwdLoginFragment.newInstance();
        phoneSmsLoginFragment = PhoneSmsLoginFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, phonePwdLoginFragment, TAGS[0])
                .add(R.id.container, phoneSmsLoginFragment, TAGS[1])
                .hide(phonePwdLoginFragment)
                .show(phoneSmsLoginFragment)
                .commit();
    }

    /**
     * Both mode switches use the fields that attachFragment sets during onCreate.
     */
    public void showPhonePwdMode() {
        getSupportFragmentManager().beginTransaction()
                .hide(phoneSmsLoginFragment)
                .show(phonePwdLoginFragment)
                .commit();
    }

    public void showPhoneSmsMode() {
        getSupportFragmentManager().beginTransaction()
                .hide(phonePwdLoginFragment)
                .show(phoneSmsLoginFragment)
                .commit();
    }

    /**
     * Type 1 shows SMS mode, type 2 shows password mode, and any other type is ignored; MAIN
     * thread mode delivers the event on the UI thread, where the fragment transactions run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShowFragment(LoginStateViewEvent loginStateViewEvent) {
        if (loginStateViewEvent.type == 1) {
            showPhoneSmsMode();
        } else if (loginStateViewEvent.type == 2) {
            showPhonePwdMode();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 11101 is forwarded, and always to the SMS fragment, whichever mode is
        // visible.
        if (requestCode == 11101) {
            phoneSmsLoginFragment.qqLoginResult(requestCode, resultCode, data);
        }
    }
}

/*
 * Gives app fragments the same base behaviour as the activity base. onCreateView inflates the
 * subclass layout into fragmentView, binds ButterKnife to it, sets up title utilities and then
 * calls createView for subclass setup. The loading dialog is created lazily inside posted
 * runnables and is only shown while the fragment is visible. onDestroy unbinds views and cancels
 * the dialog. setTitleScroll and doLoginIfNot mirror the activity versions and depend on
 * fragmentView having been created.
 */
package com.cynerex.zjy.mainapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cynerex.jyrmtlibrary.base.BaseInitFragment;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.widget.ObservableScrollView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import org.xutils.x;

public abstract class BaseFragment extends BaseInitFragment {
    private Unbinder mUnBinder;
    /**
     * Set when a layout inflates and kept across later onCreateView calls; null before the first
     * successful inflate.
     */
    public View fragmentView;
    public static final int SCROLL_SLOP = 150;


    public void hideLoad() {
        x.task().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (loadDialog != null)
                        loadDialog.hide();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private DigUtils.DialogLoadUtils loadDialog;

    public void showLoad() {
        x.task().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Visibility is checked when the runnable runs, so a fragment hidden or
                    // detached in the meantime shows no dialog.
                    if (!isVisible()) return;
                    if (loadDialog == null)
                        loadDialog = DigUtils.createDefaultLoad(_act);
                    loadDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _act = getActivity();
        _this = getContext();
        if (getLayoutId() != 0) {
            // attachToRoot is false because the FragmentManager attaches the returned view to the
            // container itself.
            fragmentView = inflater.inflate(getLayoutId(), container, false);
        }
        if (fragmentView == null) {
            L.e("未配置页面或无法找到xml:" + _act.getClass().getName());
            // With no layout, neither binding nor createView runs and the fragment has no view.
            return null;
        }
        mUnBinder = ButterKnife.bind(this, fragmentView);
        initTitleUtils(fragmentView);
        // Called last so subclasses can use bound views and title utilities.
        createView();
        return fragmentView;
    }

    public abstract void createView();

    protected abstract int getLayoutId();

    /**
     * 设置 标题滚动效果
     */
    public void setTitleScroll() {
        // Throws if called before onCreateView has produced fragmentView.
        ObservableScrollView scrollView = fragmentView.findViewById(R.id.scroll_box);
        if (scrollView == null) return;
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y >= SCROLL_SLOP) {
                    tUtils.setBackground(R.color.colorPrimary);
                } else {
                    tUtils.setBackground(android.R.color.transparent);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the most recent binding is released, since each onCreateView call replaces
        // mUnBinder.
        if (mUnBinder != null)
            mUnBinder.unbind();
        if (loadDialog != null)
            loadDialog.cancel();
    }

    public boolean doLoginIfNot() {
        if (!LoginManager.checkLoginState()) {//非会员登录
            // Returns false after handing LoginActivity and 100 to toAct; true means the user is
            // already logged in.
            toAct(LoginActivity.class, 100);
        } else {
            return true;
        }
        return false;
    }
}

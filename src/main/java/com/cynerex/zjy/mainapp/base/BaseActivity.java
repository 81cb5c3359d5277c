/*
 * Supplies the shared screen plumbing that app activities extend. onCreate inflates the subclass
 * layout, binds ButterKnife views, sets up title utilities and turns on the event bus. onDestroy
 * releases the binding and the loading dialog. A lazily created loading dialog is shown and hidden
 * through runnables posted to xUtils' task controller, and the title background switches at a 150
 * pixel scroll threshold. Touch dispatch hides the soft keyboard on a qualifying press, resources
 * pin font scale to 1, and activities not flagged as index finish themselves when a MainJumpEvent
 * arrives.
 */
package com.cynerex.zjy.mainapp.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cynerex.jyrmtlibrary.base.BaseInitActivity;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.SoftKeyboardUtils;
import com.cynerex.jyrmtlibrary.widget.ObservableScrollView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.event.MainJumpEvent;
import com.cynerex.zjy.mainapp.view.user.login.LoginActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/*
 * 基类Activity
 * */
public abstract class BaseActivity extends BaseInitActivity {
    private Unbinder mUnBinder;
    /**
     * False by default, so an activity finishes on MainJumpEvent unless setIndex(true) was called
     * on it.
     */
    private boolean isIndex;
    /**
     * Scroll offset in pixels at or beyond which the title bar becomes opaque; for example y = 149
     * stays transparent and y = 150 switches.
     */
    protected static final int SCROLL_SLOP = 150;

    public void setIndex(boolean index) {
        isIndex = index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpFinishEvent(MainJumpEvent event) {
        // EventBus delivers this on the main thread, and only while this instance is registered
        // with the bus.
        if (!isIndex) finish();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (null != res) {
            Configuration config = res.getConfiguration();
            // Resets any system font scale, for example 1.3 from a large-text setting, to 1 so
            // text renders at its designed size; once the scale is 1 the check skips
            // updateConfiguration on later lookups.
            if (null != config && config.fontScale != 1) {
                config.fontScale = 1;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    public void hideLoad() {
        // Posted as a runnable, so a hide queued after a showLoad runs after it; before any
        // showLoad the dialog is null and nothing happens.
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

    /**
     * Created on the first showLoad and reused afterwards; cancelled in onDestroy.
     */
    private DigUtils.DialogLoadUtils loadDialog;

    public void showLoad() {
        x.task().post(new Runnable() {
            @Override
            public void run() {
                try {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass returning 0 gets no content view here; binding still runs against whatever
        // window content exists.
        if (getLayoutId() != 0)
            setContentView(getLayoutId());
        // Binding must follow setContentView so the annotated views exist; the Unbinder is kept
        // for onDestroy.
        mUnBinder = ButterKnife.bind(this);
        initTitleUtils();
        setEventBus(true);
    }

    protected abstract int getLayoutId();

    /**
     * 设置 标题滚动效果
     */
    public void setTitleScroll() {
        // The view with id scroll_box must be an ObservableScrollView here or the generic cast
        // throws; a layout without it leaves the title untouched.
        ObservableScrollView scrollView = _act.findViewById(R.id.scroll_box);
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

    public void setTitleScrollColor(final String color) {
        NestedScrollView scrollView = _act.findViewById(R.id.scroll_box);
        if (scrollView == null) return;
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldx, int oldy) {
                if (y >= SCROLL_SLOP) {
                    // parseColor accepts forms like "#3F51B5"; an unparseable string only throws
                    // once scrolling first reaches the threshold.
                    tUtils.setBackgroundColor(Color.parseColor(color));
                } else {
                    tUtils.setBackground(android.R.color.transparent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnBinder != null)
            mUnBinder.unbind();
        if (loadDialog != null)
            loadDialog.cancel();
    }

    /**
     * Returns true when already logged in; otherwise hands LoginActivity and 100 to toAct and
     * returns false, so callers can stop the guarded action.
     */
    public boolean doLoginIfNot() {
        if (!LoginManager.checkLoginState()) {//非会员登录
            toAct(LoginActivity.class, 100);
        } else {
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // On a press the keyboard is hidden if the focused view and touch position call for
            // it, then normal dispatch runs.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View view = getCurrentFocus();
                if (SoftKeyboardUtils.isShouldHideInput(view, event)) {
                    SoftKeyboardUtils.hideSoftKeyboard(_act);
                }
                return super.dispatchTouchEvent(event);
            }
            // 必不可少，否则所有的组件都不会有 TouchEvent 了
            if (getWindow().superDispatchTouchEvent(event)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no child consumed a non-down event or dispatch threw, so the activity's own
        // onTouchEvent gets the event.
        return onTouchEvent(event);

    }

}

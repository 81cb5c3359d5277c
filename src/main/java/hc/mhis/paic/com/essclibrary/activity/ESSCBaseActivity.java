/*
 * Base screen for the SDK's activities. onCreate sets the subclass layout, loads title, text and
 * back-icon color strings from the EsscSDK singleton and styles the status bar, then calls the
 * subclass's baseInit. Subclasses paint their own views with those strings through
 * setTitleandStateColor, setTextsColor and setBackIconColor. getResources is overridden to hold
 * the font scale at 1.0, and a first back-key press finishes the screen.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;

import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.utils.StateViewUtil;

/**
 * 类用途：SDK界面基类
 */

public abstract class ESSCBaseActivity extends AppCompatActivity {
    /**
     * 标题栏背景色
     */
    protected String mTitleColor;
    /**
     * 标题文字颜色
     */
    protected String mTextColor;
    /**
     * Hex or named color string for tinting the back icon, filled in by initESSCTitle. It stays
     * null if EsscSDK has no instance, so callers check it before use.
     */
    protected String mBackIconColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A layout id of zero or less skips setContentView, so a subclass can build its content
        // another way.
        if (layoutId > 0) {
            setContentView(layoutId);
        }
        // Must run before baseInit so the three color fields are already filled when the subclass
        // styles its views; swapping the order would leave them null.
        initESSCTitle();
        baseInit(savedInstanceState);
    }

    /**
     * 设置布局
     *
     * @return 布局id，<=0时不设置布局
     */
    protected abstract int getLayoutId();

    /**
     * 提升Activity初始化函数，用于初始化各控件，在基类中提升子类复写{@link ESSCBaseActivity#onCreate(Bundle)}函数
     */
    protected abstract void baseInit(Bundle savedInstanceState);

    /**
     * 短时间提示
     *
     * @param msg 消息内容
     */
    protected void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间提示
     *
     * @param msg 消息内容
     */
    protected void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * no param
     *
     * @param toActivity 需要跳转的新的Activity
     */
    protected void openActivity(Class<? extends ESSCBaseActivity> toActivity) {
        openActivity(toActivity, null);
    }

    /**
     * 实现Activity跳转
     *
     * @param toActivity 需要跳转的新的Activity
     * @param parameter  新页面所需要的参数
     */
    protected void openActivity(Class<? extends ESSCBaseActivity> toActivity, Bundle parameter) {
        Intent intent = new Intent(this, toActivity);
        // The bundle is optional; without one the new screen starts with no extras.
        if (parameter != null) {
            intent.putExtras(parameter);
        }
        startActivity(intent);
    }

    /**
     * 实现了按back键关闭Activity
     *
     * @param keyCode 键值
     * @param event   事件
     * @return 是否消费事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first KeyDown of a back press finishes; auto-repeats from a held key go to the
        // default handling, and returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置标题栏与背景色一致
     *
     * @param view 根布局
     */
    protected void setTitleandStateColor(View view) {
        // 设置顶部色值
        view.setBackgroundColor(Color.parseColor(mTitleColor));
    }

    /**
     * 设置标题文字颜色
     *
     * @param views
     */
    protected void setTextsColor(TextView... views) {
        for (TextView v : views) {
            v.setTextColor(Color.parseColor(mTextColor));
        }
    }

    /**
     * 设置返回图标颜色
     *
     * @param ivBack  返回图标控件
     * @param resouce 图标资源
     */
    protected void setBackIconColor(ImageView ivBack, int resouce) {
        // Goes through the overridden getResources below, so the icon is loaded with font scale
        // held at 1.0; the drawable is wrapped before the tint list is set on it.
        Drawable wrappedDrawable = getResources().getDrawable(resouce);
        wrappedDrawable = DrawableCompat.wrap(wrappedDrawable);
        //根据状态设置颜色
        DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(Color.parseColor(mBackIconColor)));
        ivBack.setImageDrawable(wrappedDrawable);

    }

    /**
     * 设置状态栏浅色模式
     */
    private void setStateLight() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. STATUS_BAR_VISIBLE is 0 and
        // clears all system UI flags, so getStateLight() true gives light status-bar icons and
        // false gives dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EsscSDK.getInstance().getStateLight()) {
                getWindow().getDecorView().setSystemUiVisibility(View.STATUS_BAR_VISIBLE);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * titleColor整体标题所需要设置的背景色
     * textColor标题文字颜色
     */
    private void initESSCTitle() {
        // Color.parseColor throws IllegalArgumentException on an unknown color. Any exception here
        // is logged and swallowed so the screen still opens, keeping whichever fields were
        // assigned before the failure.
        try {
            if (EsscSDK.getInstance() != null) {
                LogUtils.e("正常----");
                mTitleColor = EsscSDK.getInstance().getTitleColor();
                mTextColor = EsscSDK.getInstance().getTextColor();
                mBackIconColor = EsscSDK.getInstance().getBackIconColor();
                setStateLight();
            }
            // This check sits outside the singleton check, so the status bar is only tinted when a
            // title color was actually supplied.
            if (mTitleColor != null) {
                LogUtils.e("titleColor不空----");
                StateViewUtil.setSVColor(this, Color.parseColor(mTitleColor));
            }
        } catch (Exception e) {
            LogUtils.e("titleError", e.toString());
        }
    }
    /*
     * 解决大字体的问题
     * */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        try {
            Configuration configuration = resources.getConfiguration();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            // When the user's font scale is not 1.0 it is reset to 1.0. For example, at density
            // 3.0 and fontScale 1.3, scaledDensity would be 3.9; it becomes 3.0, so 14sp draws as
            // 42px instead of about 55px.
            if (resources != null && configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0f;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // From API 17 a fresh Resources is built from a configuration context.
                    // scaledDensity is rewritten on the display metrics taken from the original
                    // resources.
                    resources = createConfigurationContext(configuration).getResources();
                    displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
                } else {
                    // Before API 17 the existing resources are updated in place.
                    resources.updateConfiguration(configuration, displayMetrics);
                }
            }
        } catch (Exception e) {
            // Failures are only logged, and whatever resources object was reached so far is
            // returned.
            LogUtils.e("fontsize",""+e.toString());
        }
        return resources;
    }
}

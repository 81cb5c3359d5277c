/*
 * Full-width bottom popup that adds a certificate of one type after SMS verification. Building it
 * inflates the layout, binds the views, fills in name, identity id and phone from LoginManager,
 * and dims the host activity until dismissal. getSms asks the server for a code and starts a
 * 60-second countdown on the request label. commit sends the entered code together with the type;
 * on success it dismisses the popup and posts AddCardSuccessEvent. The context must be an
 * Activity, since it is cast to one for dimming.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.certificate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.event.AddCardSuccessEvent;
import com.cynerex.zjy.mainapp.utils.AppVersionUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

public class AddCardPopWindow extends PopupWindow {
    private Context context;
    @BindView(R.id.bt_pop_addcard_name)
    TextView tv_name;
    @BindView(R.id.bt_pop_addcard_auth_num)
    TextView tv_auth_num;
    @BindView(R.id.bt_pop_addcard_phone)
    TextView tv_phone;
    @BindView(R.id.tv_addcard_sms)
    TextView tv_sms;
    @BindView(R.id.ed_addcard_sms)
    EditText ed_sms;
    private View popupView;
    private TranslateAnimation animation;
    /**
     * Chosen type; its getType() value is sent along with the SMS code in commit.
     */
    private CertificateTypeBean typeBean;

    public AddCardPopWindow(Context context, CertificateTypeBean typeBean) {
        super();
        this.context = context;
        this.typeBean = typeBean;
        initalize();
    }

    private void initalize() {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        popupView = mLayoutInflater.inflate(R.layout.pop_add_card, null);
        // Binding must come before the setText calls below, or those fields would still be null.
        ButterKnife.bind(this, popupView);
        this.setContentView(popupView);
        tv_name.setText(LoginManager.getUserInfo().getAuthenticationName());
        // Concatenating with "" turns the value into text; a null value would display as "null".
        tv_auth_num.setText(LoginManager.getUserInfo().getIdentityId() + "");
        tv_phone.setText(LoginManager.getUserMobile() + "");
        initWindow();
    }

    private void initWindow() {
        // Width is the screen width in pixels; multiplying by 1 leaves it unchanged.
        this.setWidth(context.getResources().getDisplayMetrics().widthPixels * 1);//设置宽
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable lets the SMS field take keyboard input; with the background set below, touches
        // outside close the popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // ADJUST_RESIZE lets the popup resize when the soft keyboard appears instead of being
        // covered by it.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); //设置软件盘显示模式
        this.update();
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // A background drawable is set so the popup handles outside touches; being transparent, it
        // leaves the layout's own look unchanged.
        this.setBackgroundDrawable(dw);
        // Dims the activity to 0.8 alpha as soon as the popup is built, before it is shown; the
        // dismiss listener puts it back to 1.
        backgroundAlpha((Activity) context, 0.8f);  //设置背景色半透明

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);  //退出时恢复背景颜色
            }
        });
    }

    /**
     * 设置背景色的透明度
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the alpha of the whole activity window. FLAG_DIM_BEHIND is added on every call
        // and never cleared here.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public void showAtTop(View anchor) {
        // Slides the content up from one full own height below its final place (Y goes from 1.0 to
        // 0 relative to itself), accelerating, over 200 ms.
        animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                0, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF,
                1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Gravity.BOTTOM with zero offsets puts the popup at the bottom edge of the anchor's
        // window.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        popupView.startAnimation(animation);
    }

    @OnClick(R.id.iv_pop_add_card_back)
    public void hide() {
        dismiss();
    }

    /**
     * Created on the first commit and reused for later ones.
     */
    private DigUtils.DialogLoadUtils loadDialog;

    @OnClick(R.id.bt_pop_add_card_commit)
    public void commit() {
        String smsCode = ed_sms.getText().toString();
        // An empty code is rejected with a toast, so no request is sent.
        if (TextUtils.isEmpty(smsCode)) {
            T.show(context, "请输入验证码");
            return;
        }
        if (loadDialog == null) {
            loadDialog = DigUtils.createDefaultLoad(context);
            // Outside taps can't close the loader while the request is running.
            loadDialog.setCanceledOnTouchOutside(false);
        }
        loadDialog.show();
        HttpUtils.getInstance().getSiteappApiServer().addCertificate(smsCode, typeBean.getType()).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean bean) {
                if (loadDialog != null)
                    loadDialog.dismiss();
                T.show(context, "添加成功");
                dismiss();
                // Posted after dismiss; AddCardActivity finishes on it and CertificateFragment
                // reloads on it.
                EventBus.getDefault().post(new AddCardSuccessEvent());
            }

            @Override
            public void onFailure(HttpBean bean) {
                if (loadDialog != null)
                    loadDialog.dismiss();
                T.show(context, bean.getMsg());
            }
        });
    }

    @OnClick(R.id.tv_addcard_sms)
    public void getSms() {
        // Requests a code with the app version name and a fixed "vCode" argument; the countdown
        // starts only after the server reports success.
        HttpUtils.getInstance().getApiCenterServer().getCertificateSms(AppVersionUtils.getVersionName(), "vCode").http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean bean) {
                initTime();
                T.show(context, "获取验证码成功");
            }

            @Override
            public void onFailure(HttpBean bean) {
                T.show(context, bean.getMsg());
            }
        });
    }

    /**
     * Countdown length in seconds.
     */
    int sizeTime = 60;
    /**
     * Seconds left; 0 means idle, and the label then shows its normal text.
     */
    int selectedTime = 0;
    /**
     * Label text while counting, filled with the seconds left.
     */
    String timeStr = "重新获取(%s)";

    /**
     * Each run shows the seconds left in gray, counts down by one and reschedules itself one
     * second later. At 0 it restores the highlight color and the get-code text. Starting from 60,
     * it shows 60 down to 1, and the 61st run, about 60 seconds later, resets the label.
     */
    private Runnable myTimeRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (selectedTime > 0) {
                    tv_sms.setTextColor(context.getResources().getColor(R.color.font_color_ababab_gray));
                    TVUtils.setText(tv_sms, String.format(timeStr, selectedTime));
                    selectedTime--;
                    x.task().postDelayed(myTimeRunnable, 1000);
                } else {
                    tv_sms.setTextColor(context.getResources().getColor(R.color.color_ff5722_yellow));
                    TVUtils.setText(tv_sms, context.getString(R.string.settings_get_check_code));
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Resets to the full 60 seconds and removes any pending run before posting. A second request
     * therefore restarts the countdown instead of starting a parallel one that would tick twice
     * per second.
     */
    private void initTime() {
        selectedTime = sizeTime;
        x.task().removeCallbacks(myTimeRunnable);
        x.task().post(myTimeRunnable);
    }
}

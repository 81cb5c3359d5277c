/*
 * Builds the consent popup shown over the guide screen: a long privacy notice whose two bracketed
 * agreement titles are coloured and clickable, an agree button and a quit link. The constructor
 * does its steps in a fixed order: inflate the layout, bind its views, size the window, dim the
 * host activity, then set up the text and buttons. Because of the dimming step, the context passed
 * in must be an Activity. showAtTop slides the popup in. Agreeing stores a preference flag, calls
 * the listener's ok and dismisses, and dismissing restores the activity's full opacity.
 */
package com.cynerex.zjy.mainapp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerex.jyrmtlibrary.utils.AgreementUtils;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.zjy.R;

public class GuidePopWindow extends PopupWindow {
    private View popupView;
    private Context context;
    private TranslateAnimation animation;
    /**
     * The span offsets in initText index into this string, so any edit before the second bracketed
     * title must move them.
     */
    String text = "亲爱的用户，欢迎您使用“最江阴”APP!\n" +
            "为了更好地保障您的个人信息安全，请您在使用“最江阴”APP前仔细阅读并理解《用户协议》和《隐私政策》。请您充分了解在注册使用" +
            "“最江阴”APP过程中我们可能收集、使用或共享您个人信息的情形。我们会根据您使用服务的具体功能时，需要收集您的个人信息。此类信息包括：\n（1）设备信息\n为了提供更好的产品和或服务并改善用户体验，我们可能会在后台收集常用设备属性信息（例如您的硬件型号）、MAC地址信息、唯一设备标识符等信息（比如：Android_ID、OIMSI、SUPI、SUCI、SIM序列号、IMEI、IDFA）、获取设备传感器。对于从您的各种设备上收集到的信息，我们可能会将它们进行关联，以便我们能在这些设备上为您提供一致的服务。"
            + "我们可能会将您的设备信息，Mac信息或电话号码与您的最江阴账户相关联。\n（2）日志信息\n当您使用“最江阴”APP时，我们的服务器会自动记录一些信息，例如您对“最江阴”APP的使用情况，包括和日期、时间、时长等。\n（3）位置信息\n当您使用“当您使用具有定位功能的“最江阴”APP应用服务时，当您开启设备定位功能并使用我们基于位置提供的相关服务" +
            "（天气服务、地图服务、乘车出行、医疗预约挂号、学区查询、人才政策等服务）时 ，我们可能会收集和处理有关您实际所在位置的信息和访问服务的软件安装列表， "
            +
            "以使得您不需要手动输入自身地理坐标就可获得相关服务。您可以通过关闭定位功能，停止对您的地理位置信息的收集，但您可能将无法获得相关服务或功能，或者无法达到相关服务拟达到的效果。\n（4）相册信息\n当" +
            "您使用图片上传、扫一扫等服务时，我们可能会读取您的相册信息，以使得您快速选择上传或读取所需照片。您可以通过关闭相册读取权限功能，停止对您的相册信息的收集，但您可能将无法获得相关服务或功能，或者无法达到相关服务拟达到的效果。\n（5）电子证照信息\n当您使用电子证照服务时，我们将收集您的卡证个人敏感信息(卡号、有效期)，以便为您提供更加快速的访问速度以及证件到期提醒服务。"
            +
            " 您可以通过证照解绑，停止对您的电子证照信息的收集，但您可能将无法获得相关服务或功能，或者无法达到相关服务拟达到的效果。\n我们将在您首次下载APP或者具体使用到上述所列功能时逐一以弹窗的形式提前向您提示，您可以根据您的需要进行选择。\n我们将" +
            "严格按照上述协议为您提供服务，保护您的信息安全。点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。";
    @BindView(R.id.tv_guide_pop_detail)
    TextView tv_detal;
    @BindView(R.id.bt_guide_pop_enter)
    Button bt_enter;
    @BindView(R.id.tv_guide_pop_quit)
    TextView tv_quit;
    /**
     * Receives ok once the user agrees; GuideActivity uses it to reveal its pager.
     */
    Listener listener;

    interface Listener {
        void ok();
    }


    public GuidePopWindow(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        initalize();
    }

    private void initalize() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_guide, null);
        // Fills tv_detal, bt_enter and tv_quit from popupView, so initText, reached later through
        // initWindow, can use them.
        ButterKnife.bind(this, popupView);
        setContentView(popupView);
        initWindow();

    }

    private void initWindow() {
        // Full screen width in pixels, with the height following the content.
        this.setWidth(context.getResources().getDisplayMetrics().widthPixels * 1);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dims the activity as soon as the popup is built, not when it is shown; the dismiss
        // listener below sets it back to 1.0. Both calls cast context to Activity, which fails for
        // any other Context.
        backgroundAlpha((Activity) context, 0.9f);
        this.setOnDismissListener(new OnDismissListener() {
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1.0f);
            }
        });
        initText();
    }

    private void initText() {
        SpannableStringBuilder textBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#00b0ff"));
        // Offsets 58 to 64 cover 《用户协议》 and 65 to 71 cover 《隐私政策》. The first line with its newline
        // is 21 characters, and the next sentence reaches 《 at index 58. Each bracketed title is
        // six characters long, with 和 between them at index 64; end offsets are exclusive.
        textBuilder.setSpan(foregroundColorSpan, 58, 64, Spanned.SPAN_COMPOSING);
        textBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#00b0ff")), 65, 71, Spanned.SPAN_COMPOSING);

        // Each clickable range opens CommonWebviewActivity with the title and url extras that
        // activity reads.
        textBuilder.setSpan(new NoLineCllikcSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommonWebviewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", AgreementUtils.getIntimacyUrl());
                context.startActivity(intent);
            }
        }, 65, 71, Spanned.SPAN_COMPOSING);

        textBuilder.setSpan(new NoLineCllikcSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommonWebviewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", AgreementUtils.getAgreementUrl());
                context.startActivity(intent);
            }
        }, 58, 64, Spanned.SPAN_COMPOSING);

        // LinkMovementMethod is what lets the ClickableSpans receive taps inside the TextView.
        tv_detal.setMovementMethod(LinkMovementMethod.getInstance());
        tv_detal.setText(textBuilder);
        bt_enter.setOnClickListener(view -> {
            // Records agreement under a fixed preference key before notifying the listener and
            // closing.
            SPUtils.setBoolean("version_4.1.2",true);
            listener.ok();
            dismiss();
        });
        tv_quit.setOnClickListener(view -> {
            // Quitting ends the whole process rather than only closing the popup.
            System.exit(0);
        });
    }

    /**
     * Draws its range in the paint's link colour with no underline. Its own onClick does nothing;
     * each use in initText overrides it.
     */
    public class NoLineCllikcSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {

        }
    }

    /**
     * Changes the alpha of the activity's own window and sets FLAG_DIM_BEHIND on it.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public void showAtTop(View parentView) {
        // Starts one parent height below its final place and slides up to it over 200 ms, speeding
        // up as it goes.
        animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        int[] location = new int[2];
        parentView.getLocationOnScreen(location);
        // Places the popup at the centre of the window that holds parentView, then runs the slide
        // on its content.
        this.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        popupView.startAnimation(animation);
    }

}

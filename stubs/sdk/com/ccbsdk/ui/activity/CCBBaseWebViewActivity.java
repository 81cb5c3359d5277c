/*
 * Plain stand-in for the bank's web page host activity. The bank's service cannot be reached
 * from this phone, so the screen shows its error page: a logo, two labels, a refresh button
 * (which shows the error page again) and a close button (which closes the screen). Subclasses may
 * restyle the page through getErrorPageLayout(); the views carry the app's merged R ids.
 */
package com.ccbsdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynerex.zjy.R;

public class CCBBaseWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showErrorPage();
    }

    private void showErrorPage() {
        RelativeLayout page = getErrorPageLayout();
        page.findViewById(R.id.cobp_error_page_btn_refresh).setOnClickListener(v -> showErrorPage());
        page.findViewById(R.id.cobp_error_page_btn_cls).setOnClickListener(v -> finish());
        setContentView(page);
    }

    /** Builds the error page. */
    public RelativeLayout getErrorPageLayout() {
        RelativeLayout root = new RelativeLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView logo = new ImageView(this);
        logo.setId(R.id.cobp_error_page_iv_logo);
        column.addView(logo, new LinearLayout.LayoutParams(dp(72), dp(72)));

        TextView main = new TextView(this);
        main.setId(R.id.cobp_error_page_tv_mainLable);
        main.setText("页面加载失败");
        main.setGravity(Gravity.CENTER);
        column.addView(main, wrap());

        TextView sub = new TextView(this);
        sub.setId(R.id.cobp_error_page_tv_subLable);
        sub.setText("网络连接异常，请稍后重试");
        sub.setGravity(Gravity.CENTER);
        column.addView(sub, wrap());

        Button refresh = new Button(this);
        refresh.setId(R.id.cobp_error_page_btn_refresh);
        refresh.setText("刷新");
        column.addView(refresh, wrap());

        Button close = new Button(this);
        close.setId(R.id.cobp_error_page_btn_cls);
        close.setText("关闭");
        column.addView(close, wrap());

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(column, lp);
        return root;
    }

    private LinearLayout.LayoutParams wrap() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(12);
        return lp;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

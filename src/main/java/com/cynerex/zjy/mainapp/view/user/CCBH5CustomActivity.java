/*
 * Customises the error page of the base web view activity. getErrorPageLayout takes the layout
 * that the superclass builds, restyles its logo and its two buttons, and returns that same layout
 * object. onCreate adds nothing beyond the superclass.
 */
package com.cynerex.zjy.mainapp.view.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ccbsdk.ui.activity.CCBBaseWebViewActivity;
import com.cynerex.zjy.R;

public class CCBH5CustomActivity extends CCBBaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public RelativeLayout getErrorPageLayout() {
        RelativeLayout rl_actual = super.getErrorPageLayout();
        // All five lookups assume the superclass layout contains these ids; a missing one yields
        // null, and the setters below would then throw.
        ImageView iv_logo = rl_actual.findViewById(R.id.cobp_error_page_iv_logo);
        TextView tv_mainLabel = rl_actual.findViewById(R.id.cobp_error_page_tv_mainLable);
        TextView tv_subLabel = rl_actual.findViewById(R.id.cobp_error_page_tv_subLable);
        Button btn_refresh =rl_actual.findViewById(R.id.cobp_error_page_btn_refresh);
        Button btn_cls = rl_actual.findViewById(R.id.cobp_error_page_btn_cls);
        iv_logo.setImageResource(R.drawable.ic_launcher_background);
        // Glide loads the logo asynchronously, tied to this activity's lifecycle.
        Glide.with(this).load(R.mipmap.logo).into(iv_logo);
        btn_refresh.setBackground(getResources().getDrawable(R.drawable.bg_rect_circle_theme));
        btn_cls.setBackground(getResources().getDrawable(R.drawable.bg_rect_theme_line_circle));
        // The button labels are fixed Chinese strings rather than string resources.
        btn_cls.setText("关闭");
        btn_refresh.setText("刷新");
        btn_cls.setBackgroundColor(getResources().getColor(android.R.color.holo_red_dark));
        return rl_actual;
    }
}

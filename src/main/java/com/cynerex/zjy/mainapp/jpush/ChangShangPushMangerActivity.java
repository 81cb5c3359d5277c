/*
 * Receives a push either as the intent's data URI or as the JMessageExtra string extra, turns that
 * text into a JPushMessageSystemJumpBean with Gson, and forwards it under HW_PUSH_DATA. When
 * MainActivity.isMainState is true the bean goes to SplashActivity in a new task; otherwise it
 * goes straight to MainActivity. Every path ends in finish(), and JPushMangaerActivity.mainToJump
 * later reads the bean from that key to show a confirm dialog.
 */
package com.cynerex.zjy.mainapp.jpush;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.video.bean.JumpBean;
import com.cynerex.zjy.mainapp.view.MainActivity;
import com.cynerex.zjy.mainapp.view.SplashActivity;

public class ChangShangPushMangerActivity extends BaseActivity {

    /**
     * Extra key for the forwarded bean; JPushMangaerActivity.mainToJump checks it before the
     * EXTRA_MSG, splash and scheme keys.
     */
    public static final String HW_PUSH_DATA = "hw_push_data";

    @Override
    protected int getLayoutId() {
        // Returns 0 for the layout; onCreate only reads the intent, forwards a bean and finishes.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        Bundle extras = getIntent().getExtras();
        // The extra is read only when extras exist, and it is used only when there is no data URI.
        String msg = extras != null ? extras.getString("JMessageExtra") : null;
        if (uri != null) {
            // The whole URI string is handed to the JSON parser below.
            JPushMessageSystemJumpBean jumpBean = messageToJumpBean(uri.toString());
            // True sends the bean through SplashActivity in a new task; false starts MainActivity
            // directly with the bean in a Bundle.
            if (MainActivity.isMainState) {
                Intent intent = new Intent();
                intent.setClass(_act, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(HW_PUSH_DATA, jumpBean);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(HW_PUSH_DATA, jumpBean);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        } else if (msg != null) {
            JPushMessageSystemJumpBean jumpBean = messageToJumpBean(msg);
            if (MainActivity.isMainState) {
                Intent intent = new Intent();
                intent.setClass(_act, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(HW_PUSH_DATA, jumpBean);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(HW_PUSH_DATA, jumpBean);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        }
        // Reached on every path, so the activity also closes when neither a URI nor the extra is
        // present.
        finish();
    }

    /**
     * Parses the JSON into HwPushBean and copies the page URL, page code, title and content into a
     * new jump bean. Any exception, including a missing n_extras object, is caught, and the method
     * returns null.
     */
    public static JPushMessageSystemJumpBean messageToJumpBean(String data) {
        try {
            Gson gson = new Gson();
            HwPushBean bean = gson.fromJson(data, HwPushBean.class);
            JumpBean jumpBean = new JumpBean();
            jumpBean.setLinkTo(bean.getN_extras().getLinkto());
            jumpBean.setLinkModid(bean.getN_extras().getLinkmodule());
            jumpBean.setLinkType(bean.getN_extras().getLinktype());
            jumpBean.setResourceId(bean.getN_extras().getResourceid());
            jumpBean.setLinkUrl(bean.getN_extras().getLinkurl());

            String pageUrl = bean.getN_extras().getPageurl();
            String pageCode = bean.getN_extras().getPagecode();

            // Falls back to the uri field; for example, pagecode "" with uri "a" yields pagecode
            // "a".
            if (StringUtils.isEmpty(pageCode)) {
                pageCode = bean.getN_extras().getUri();
            }

            JPushMessageSystemJumpBean bean1 = new JPushMessageSystemJumpBean();
            bean1.pagecode = pageCode;
            bean1.pageurl = pageUrl;
            bean1.title = bean.getN_title();
            bean1.content = bean.getN_content();
            return bean1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null result is still forwarded, but mainToJump's null check on HW_PUSH_DATA then skips
        // the dialog.
        return null;
    }

}

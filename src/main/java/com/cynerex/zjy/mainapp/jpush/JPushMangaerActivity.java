/*
 * Turns JPush notification messages into JPushMessageSystemJumpBean routes. start serialises a
 * NotificationMessage to JSON with fastjson and launches this activity with a type code. onCreate
 * parses the message back, builds the bean with messageToJumpBean and, depending on the type,
 * posts a JPushEvent ("1"), routes at once ("2") or hands the raw JSON to SplashActivity ("3");
 * every path finishes the activity. mainToJump is a static entry point that receives a Bundle
 * passed on later and acts on the first source key it finds, routing either directly or after a
 * short delay.
 */
package com.cynerex.zjy.mainapp.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.jpush.android.api.NotificationMessage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quanevik.cynerex_yunpay.YunPayConfig;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.JPushEvent;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.view.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

public class JPushMangaerActivity extends BaseActivity {

    /**
     * Key for the fastjson text of the NotificationMessage; the same key carries it on to
     * SplashActivity and is checked by mainToJump.
     */
    public static final String EXTRA_MSG = "JpushMsg";
    /**
     * Key for the type code "1", "2" or "3" that selects the branch in onCreate.
     */
    public static final String TYPE_KEY = "type_key";

    private String pushMsg;

    public static void start(Context activity, NotificationMessage message, String type) {
        // The message travels as a JSON string, and onCreate and mainToJump parse it back with
        // fastjson.
        String json = JSON.toJSONString(message);

        Intent i = new Intent();
        i.setClass(activity, JPushMangaerActivity.class);
        // Android requires NEW_TASK when startActivity is called from a Context that is not an
        // Activity.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(EXTRA_MSG, json);
        i.putExtra(TYPE_KEY, type);
        activity.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Keys are tested in a fixed order: wx_jump_key, HW_PUSH_DATA, EXTRA_MSG, splash_adc_key,
     * extra_scheme_pagecode, extra_scheme_url, bownser_jump. Only the first match acts, and a null
     * bundle does nothing.
     */
    public static void mainToJump(Activity activity, Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("wx_jump_key")) {//微信登录跳转
                // Routes at once with the stored string and empty strings for the other arguments.
                Router.route(activity, (String) bundle.getSerializable("wx_jump_key"), "", "");
            } else if (bundle.getSerializable(ChangShangPushMangerActivity.HW_PUSH_DATA) != null) {//华为推送跳转，无法读出的消息没有跳转
                JPushMessageSystemJumpBean jumpBean = (JPushMessageSystemJumpBean) bundle.getSerializable(ChangShangPushMangerActivity.HW_PUSH_DATA);
                StringUtils.isEmpty(jumpBean.content);
                // Shows a two-button dialog with the push title and content; routing happens only
                // when the listener reports type 2.
                DigUtils.createDefaultOkNo(activity, jumpBean.title, jumpBean.content, "取消", "前往", new DigUtils.OnDialogListener() {
                    @Override
                    public void onSuccess(int type, String str) {
                        if (type == 2) {
                            Router.route(activity, jumpBean);
                        }
                    }
                }, false);
            } else if (bundle.containsKey(EXTRA_MSG)) {
                // Parsing and routing both run inside the task after 1000 ms, so any parse error
                // surfaces then, on the captured bundle and activity.
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Goes through the same two steps as onCreate: JSON to
                        // NotificationMessage, then NotificationMessage to jump bean.
                        JPushMessageSystemJumpBean jumpBean = messageToJumpBean(JSON.parseObject(bundle.getString(EXTRA_MSG), NotificationMessage.class));
                        Router.route(activity, jumpBean);
                    }
                }, 1000);
            } else if (bundle.containsKey("splash_adc_key")) {
                // Same 1000 ms delay, but the bean is already serialised in the bundle and is cast
                // directly.
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JPushMessageSystemJumpBean jumpBean = (JPushMessageSystemJumpBean) bundle.getSerializable("splash_adc_key");
                        Router.route(activity, jumpBean);
                    }
                }, 1000);
            } else if (bundle.containsKey("extra_scheme_pagecode")) {
                // Scheme entries wait only 20 ms; the page code goes in the fourth argument, while
                // the URL variant below uses the third.
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String pageCode = bundle.getString("extra_scheme_pagecode");
                        Router.route(activity, "", null, pageCode, null, null, null);
                    }
                }, 20);
            } else if (bundle.containsKey("extra_scheme_url")) {
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String pageUrl = bundle.getString("extra_scheme_url");
                        Router.route(activity, "", pageUrl, null, null, null, null);
                    }
                }, 20);
            } else if (bundle.containsKey("bownser_jump")) {
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String jumpUrl = bundle.getString("bownser_jump");
                        // Links starting with unionpayzjy route only when YunPayConfig.pay_channel
                        // is 1, and then to a fixed order-list code; any other link goes to
                        // Router.codeJump unchanged.
                        if (jumpUrl.startsWith("unionpayzjy")) {
                            Uri uri = Uri.parse(jumpUrl);
                            uri.getQueryParameter("errCode");
                            uri.getQueryParameter("errStr");
                            if (YunPayConfig.pay_channel == 1){
                                Router.codeJump("mhjy:///gov/ordetlist_conveniences?isModalShowBtn=0", activity);
                            }
                        } else {
                            Router.codeJump(jumpUrl, activity);
                        }
                    }
                }, 20);
            }
        }
    }

    /**
     * Reads notificationExtras as JSON and accepts both lowercase and camelCase keys: pageurl,
     * then pageUrl; pagecode, then pageCode, then uri. For example, extras
     * {"pagecode":"","pageCode":"","uri":"a"} give pagecode "a", and pageurl stays null because
     * neither URL key exists.
     */
    public static JPushMessageSystemJumpBean messageToJumpBean(NotificationMessage message) {
        JSONObject object = JSON.parseObject(message.notificationExtras);
        String pageUrl = object.getString("pageurl");
        if (StringUtils.isEmpty(pageUrl)) {
            pageUrl = object.getString("pageUrl");
        }
        String pageCode = object.getString("pagecode");
        if (StringUtils.isEmpty(pageCode)) {
            pageCode = object.getString("pageCode");
        }
        if (StringUtils.isEmpty(pageCode)){
            pageCode = object.getString("uri");
        }

        JPushMessageSystemJumpBean bean = new JPushMessageSystemJumpBean();
        bean.pagecode = pageCode;
        bean.pageurl = pageUrl;
        bean.title = message.notificationTitle;
        bean.content = message.notificationContent;

        // When the permission array is absent or unreadable, the exception is caught, permission
        // stays null and the bean is still returned.
        try {
            JSONArray jsonArray = object.getJSONArray("permission");
            List<Integer> integers = new ArrayList<>();
            for (int i = 0, size = jsonArray.size(); i < size; i++) {
                integers.add(jsonArray.getInteger(i));
            }
            bean.permission = integers;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            pushMsg = getIntent().getStringExtra(EXTRA_MSG);
            NotificationMessage message = JSON.parseObject(pushMsg, NotificationMessage.class);
            String type = getIntent().getStringExtra(TYPE_KEY);

            JPushMessageSystemJumpBean jumpBean = messageToJumpBean(message);

            // A null type makes the String switch throw, which lands in the catch below and still
            // finishes.
            switch (type) {
                case "1":
                    //推送消息
                    String content = jumpBean.content;
                    // Empty notification text is replaced by a fixed default before the JPushEvent
                    // is posted.
                    if (StringUtils.isEmpty(content)) {
                        content = "您有一条新的消息";
                    }
                    EventBus.getDefault().post(new JPushEvent(jumpBean, content));
                    finish();
                    break;
                case "2":
                    Router.route(_act, jumpBean);
                    finish();
                    break;
                case "3":
                    Intent intent = new Intent();
                    intent.setClass(_act, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // SplashActivity gets the raw JSON string, not the bean, under the same key
                    // that mainToJump reads.
                    intent.putExtra(EXTRA_MSG, pushMsg);
                    startActivity(intent);
                    finish();

                    break;
                default:
                    finish();
                    break;
            }
        } catch (Exception e1) {
            // Any parse or routing failure still closes the activity.
            e1.printStackTrace();
            finish();
        }

    }
}

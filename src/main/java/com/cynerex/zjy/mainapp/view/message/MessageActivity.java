/*
 * A screen showing the latest push message's time and content, with an unread-count badge.
 * initData fetches the message index, stores the count, content and formatted time in fields, and
 * then calls updateViewData to render them. An event of type 1 triggers a new fetch. Tapping the
 * row clears the local count, re-renders, and opens MessageSystemActivity.
 */
package com.cynerex.zjy.mainapp.view.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtlibrary.utils.TimeUtils;
import com.cynerex.jyrmtlibrary.widget.BadgeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.MessageUpdtaeEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.message_point_iv)
    public BadgeView message_point_iv;
    @BindView(R.id.msg_time_tv)
    public TextView msg_time_tv;
    @BindView(R.id.msg_content_tv)
    public TextView msg_content_tv;

    /**
     * These defaults render as a hidden badge and empty text until the first response arrives.
     */
    int pushNotReadNum = 0;
    String time = "";
    String content = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("我的消息");
        initData();
        // Rendering right away with the defaults keeps the badge hidden while the request is
        // loading.
        updateViewData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageUpdtaeEvent(MessageUpdtaeEvent event) {
        // Only events of type 1 trigger a refetch; any other type is ignored.
        if (event.type == 1) {
            initData();
        }
    }

    @OnClick(R.id.layout_content_ll)
    public void layout_content_ll() {
        // The count is cleared only on this screen. Nothing here tells the server.
        pushNotReadNum = 0;
        updateViewData();
        toAct(MessageSystemActivity.class);
    }

    private void updateViewData() {
        // A count of zero or less hides the badge. A count of 3 shows the badge with 3.
        if (pushNotReadNum <= 0) {
            message_point_iv.setVisibility(View.GONE);
        } else {
            message_point_iv.setVisibility(View.VISIBLE);
            message_point_iv.setNumber(pushNotReadNum);
        }
        TVUtils.setText(msg_time_tv, time);
        TVUtils.setText(msg_content_tv, content);
    }

    private void initData() {
        showLoad();
        HttpUtils.getInstance().getSiteappApiServer().getMsgIndex().http(new OnHttpListener<JSONObject>() {
            @Override
            public void onSuccess(HttpBean<JSONObject> httpBean) {
                hideLoad();
                try {
                    JSONObject jsonObject = httpBean.getData();
                    // fastjson's getIntValue returns 0 for a missing key, which hides the badge.
                    pushNotReadNum = jsonObject.getIntValue("pushNotReadNum");
                    // If "push" is absent, getJSONObject returns null and getString throws. The
                    // catch keeps the new count but leaves content and time at their old values.
                    content = jsonObject.getJSONObject("push").getString("content");
                    time = TimeUtils.formatNewsTime(jsonObject.getJSONObject("push").getString("createTime"), httpBean.getServerTime() + "", 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs even after a parse failure, so the screen shows whatever fields were
                // set.
                updateViewData();
            }

            @Override
            public void onFailure(HttpBean<JSONObject> httpBean) {
                hideLoad();
                // On failure the server message is shown as a toast, and the fields keep their
                // previous values.
                T.show(_this, httpBean.getMsg());
            }
        });
    }
}

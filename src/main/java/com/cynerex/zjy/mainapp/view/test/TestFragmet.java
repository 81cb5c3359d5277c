/*
 * A test screen whose buttons each exercise one integration. They open a web view, save and read a
 * UserInfo record, set a push alias, start a WeChat payment, show a share panel, and share to QQ
 * Zone. The handlers do not pass state to each other. The only link is that btn2Event stores a
 * UserInfo and btn3Event logs what UserInfo.getUserInfo returns. Clicks reach these methods
 * through TestFragmet_ViewBinding.
 */
package com.cynerex.zjy.mainapp.view.test;

import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynerex.bean.UserInfo;
import com.cynerex.jyrmtjpush.JPushUtils;
import com.cynerex.jyrmtqqshare.QQShareUtils;
import com.cynerex.jyrmtqqshare.content.DefaultContent;
import com.cynerex.jyrmtshareutils.ShareUtils;
import com.cynerex.jyrmtweixin.WebChatUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.utils.Router;

public class TestFragmet extends BaseFragment {

    @Override
    public void createView() {
        tUtils.setTitle("测试");
    }
    @OnClick(R.id.btn) public void btnEvent(View view){
        Log.d("Tag","123");
        // Opens a web view with a fixed title and address. The last argument is passed as null.
        Router.opendWebView("title","http://192.168.157.216:8080",getContext(),null);
    }
    @OnClick(R.id.btn2) public void btn2Event(View view){
        // Builds a sample record with a name and gender value and persists it with save, ready for
        // btn3Event to read.
        UserInfo info=new UserInfo();
        info.setUsername("姓名");
        info.setGender(123);
        info.save();
        Log.i("tag","保存成功");
    }
    @OnClick(R.id.btn3) public void btn3Event(View view){
        // Serializes whatever getUserInfo returns to JSON for the log, so a missing record shows
        // as the serializer's output for null.
        Log.i("tag","获取数据:"+ JSON.toJSONString(UserInfo.getUserInfo()));
    }
    @OnClick(R.id.btn4) public void btn4Event(View view){
        JPushUtils.setAlias(getContext(),"zjy");
    }
    @OnClick(R.id.btn6) public void btn6Event(View view){
        WebChatUtils.getInstance(getContext()).pay();
    }
    @OnClick(R.id.btn5) public void btn5Event(View view){
        WebChatUtils.getInstance(getContext());
        // The share panel receives five values in turn: the activity, title, body text, target
        // link and image link.
        ShareUtils.shareShow(_act,"分享标题","分享内容","https://www.baidu.com","http://www.45fan.com/uploads/allimg/130707/3767_130707110914_1.gif");
    }
    String key="";
    @OnClick(R.id.btn7) public void btn7Event(View view){
        QQShareUtils qqShareUtils = QQShareUtils.getInstance(getContext());
        // The DefaultContent arguments are, in order: title, summary, target link, image link and
        // app name. The content is then posted to QZone with the hosting activity.
        DefaultContent shareContent = new DefaultContent("标题",
                "摘要",
                "https://www.baidu.com",
                "http://www.45fan.com/uploads/allimg/130707/3767_130707110914_1.gif",
                "应用名称");
        qqShareUtils.QZONEShare(getActivity(),shareContent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragmet_test;
    }
}

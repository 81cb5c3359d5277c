/*
 * Form screen for creating or editing a service address. start passes an existing AddressItemBean
 * for editing, or null for a new one, and onCreate falls back to an empty bean. That bean is the
 * single record every handler writes to: getViewData copies the text fields into it, the picker
 * sets the region and the switch sets the default flag. Saving validates the bean and sends it to
 * the server in one add-or-update call. On success it closes the screen and posts
 * AddressRefreshEvent so subscribers can reload.
 */
package com.cynerex.zjy.mainapp.view.conveniences.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.bean.AddressItemBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.Judgment;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.jyrmtlibrary.widget.pickeraddr.AddrBean;
import com.cynerex.jyrmtlibrary.widget.pickeraddr.OnPickerSelectListener;
import com.cynerex.jyrmtlibrary.widget.pickeraddr.PickerAddrUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.AddressRefreshEvent;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.suke.widget.SwitchButton;

import org.greenrobot.eventbus.EventBus;

public class AddAddressActivity extends BaseActivity {

    /**
     * Intent extra key; the value is the whole serialized AddressItemBean, not just an id.
     */
    private static final String ADDRESS_ID_KEY = "address_id_key";

    public static void start(Context context, AddressItemBean bean) {
        Intent intent =new Intent(context,AddAddressActivity.class);
        intent.putExtra(ADDRESS_ID_KEY,bean);
        context.startActivity(intent);
    }

    public AddressItemBean bean;
    @BindView(R.id.address_name_edittext)
    public EditText address_name_edittext;
    @BindView(R.id.address_phone_edittext)
    public EditText address_phone_edittext;
    @BindView(R.id.address_region_tv)
    public TextView address_region_tv;
    @BindView(R.id.address_detail_edittext)
    public EditText address_detail_edittext;
    @BindView(R.id.address_slip_button)
    public SwitchButton address_slip_button;
    public PickerAddrUtils pickerAddrUtils;
    @BindView(R.id.view_news_top)
    View view_top;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the top spacer to the status bar height so content starts below it.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE); // 白底黑字
        ViewUtils.setAndroidNativeLightStatusBar(this,true);// 白底黑字

        //返回
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // A null extra means add mode and keeps the default title; a non-null bean switches the
        // title to editing.
        bean= (AddressItemBean) getIntent().getSerializableExtra(ADDRESS_ID_KEY);
        if(bean!=null){
            tUtils.setTitle("编辑服务地址");
        }else{
            bean=new AddressItemBean();
        }
        pickerAddrUtils=new PickerAddrUtils(this);
        // initView attaches the switch listener before initViewData sets the switch from the bean.
        initView();
        initViewData();
    }
    /**
     * Copies only the three text fields; region and default flag are written to the bean by their
     * own handlers.
     */
    private void getViewData(){
        bean.setConsignee(address_name_edittext.getText().toString());
        bean.setPhone(address_phone_edittext.getText().toString());
        bean.setAddressName(address_detail_edittext.getText().toString());
    }
    /**
     * Checks run in order, and the first failure shows its toast and returns without a request:
     * contact name, phone format via Judgment.isMobileNO, region, then detail address.
     */
    @OnClick(R.id.address_save_tv)
    public void address_save(){
        getViewData();
        if(StringUtils.isEmpty(bean.getConsignee())){
            T.show(_act,"请输入联系人");
            return;
        }
        if(!Judgment.isMobileNO(bean.getPhone())){
            T.show(_act,"请输入正确手机号");
            return;
        }
        // Both region id and name are needed; they come from the picker or from the bean passed in
        // for editing.
        if(StringUtils.isEmpty(bean.getRegionId())||StringUtils.isEmpty(bean.getRegionName())){
            T.show(_act,"请选择地区");
            return;
        }
        if(StringUtils.isEmpty(bean.getAddressName())){
            T.show(_act,"请输入详细地址");
            return;
        }
        showLoad();
        HttpUtils.getInstance()
                .getUserApiServer()
                .addOrUpdateAddress(bean)
                .http(new OnHttpListener() {
                    @Override
                    public void onSuccess(HttpBean bean) {
                        hideLoad();
                        // Posting AddressRefreshEvent lets AddressActivity reload its list after
                        // this screen closes.
                        finish();
                        EventBus.getDefault().post(new AddressRefreshEvent());
                    }

                    @Override
                    public void onFailure(HttpBean bean) {
                        hideLoad();
                        // Here bean is the response parameter, so its message is the server's, not
                        // part of the form record.
                        T.show(_this,bean.getMsg());
                    }
                });
    }
    private void initView() {
        address_slip_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The switch maps to 1 or 0; initViewData treats only 1 as checked.
                bean.setIsDefault(isChecked?1:0);
                getViewData();
            }
        });
    }
    private void initViewData() {
        address_slip_button.setChecked(bean.getIsDefault()==1);
        TVUtils.setText(address_name_edittext,bean.getConsignee());
        TVUtils.setText(address_phone_edittext,bean.getPhone());
        TVUtils.setText(address_region_tv,bean.getRegionName());
        TVUtils.setText(address_detail_edittext,bean.getAddressName());
    }
    @OnClick(R.id.address_region_layout)
    public void addressRregionShow(){
        pickerAddrUtils.showPickerView(new OnPickerSelectListener(){

            @Override
            public void onOptionsSelect(AddrBean province, AddrBean city, AddrBean area) {
                // Example: province A, city B, area C give the region name "A B C " with a
                // trailing space and the area's id; without an area the city's id is used, then
                // the province's.
                StringBuffer sb=new StringBuffer();
                sb.append(province==null?"":province.name).append(province==null?"":" ")
                        .append(city==null?"":city.name).append(city==null?"":" ")
                        .append(area==null?"":area.name).append(area==null?"":" ");
                bean.setRegionName(sb.toString());
                if(area!=null){
                    bean.setRegionId(""+area.id);
                }else if(city!=null){
                    bean.setRegionId(""+city.id);
                }else if(province!=null){
                    bean.setRegionId(""+province.id);
                }
                // The typed text is saved first because initViewData rewrites every field from the
                // bean and would otherwise erase edits not yet copied.
                getViewData();
                initViewData();
            }
        });
    }
}

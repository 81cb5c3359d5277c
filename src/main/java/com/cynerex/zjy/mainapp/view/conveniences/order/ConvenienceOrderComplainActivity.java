/*
 * Shows a complaint form for one order whose details arrive in the launching Intent, so no network
 * request is needed to fill the screen. start packs the order bean into the Intent. onCreate reads
 * it back and, if it is present, sets up the title bar and calls showDetail to fill the labels and
 * status icon. A phone icon in the title bar dials a fixed number once call permission is granted.
 * Tapping the submit button sends the trimmed remark text with the order id and closes the screen
 * on success.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.bean.CivilianOrderDetailBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.permission.PermissionApi;
import com.cynerex.jyrmtlibrary.permission.PermissionUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtlibrary.utils.TitleUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.JumpPageUtils;

public class ConvenienceOrderComplainActivity extends BaseActivity {

    @BindView(R.id.img_status)
    ImageView img_status;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_order_sn)
    TextView tv_order_sn;
    @BindView(R.id.tv_servicename)
    TextView tv_servicename;
    @BindView(R.id.tv_service_person)
    TextView tv_service_person;
    @BindView(R.id.tv_service_contact)
    TextView tv_service_contact;
    @BindView(R.id.btn_order)
    TextView btn_order;
    @BindView(R.id.edit_remark)
    EditText edit_remark;
    @BindView(R.id.tv_time)
    TextView tv_time;

    CivilianOrderDetailBean detailBean;
    @BindView(R.id.tv_response_time)
    TextView tv_response_time;
    @BindView(R.id.tv_ordertime)
    TextView tv_ordertime;

    /**
     * Intent extra key shared by start and onCreate.
     */
    private static final String DETAILBEAN = "OrderDetailBean";

    /**
     * The bean goes in as a Serializable extra, matching the getSerializableExtra read in
     * onCreate.
     */
    public static void start(Context context, CivilianOrderDetailBean bean) {
        Intent intent = new Intent(context, ConvenienceOrderComplainActivity.class);
        intent.putExtra(DETAILBEAN, bean);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenience_order_complain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //订单详情直接穿到这里，就不需要在网络请求了
        detailBean = (CivilianOrderDetailBean) getIntent().getSerializableExtra(DETAILBEAN);
        // Without a bean the screen stops here after a toast, leaving the title and fields unset.
        if (detailBean == null) {
            T.show(_this, "参数错误");
            return;
        }
        tUtils.setBack().setTitle("投诉");
        showDetail();
        tUtils.setRight(R.mipmap.gov_icon_phone).setOnImp(new TitleUtils.TtleUtilsImp() {
            @Override
            public void onRight() {
                super.onRight();
                // CALL_PHONE is requested at tap time; on refusal only a toast is shown and no
                // call is made.
                PermissionApi.doWithPermissionCheck(_act, new String[]{Manifest.permission.CALL_PHONE}, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess() {
                        JumpPageUtils.call("051012345");
                    }

                    @Override
                    public void onFailure() {
                        T.show(_act, "此功能需要您授权，否则将不能正常使用");
                    }
                });
            }
        });
        tUtils.setRightSize(12);
    }


    private void showDetail() {
        // orderState is a string code; 1 through 5 and -1 each pick an icon, and any other value
        // hides the icon but keeps its space.
        switch (detailBean.orderState) {
            case "-1":
                img_status.setImageResource(R.mipmap.gov_status_cancel);
                break;
            case "1":
                img_status.setImageResource(R.mipmap.gov_status_waitreceipt);
                break;
            case "2":
                img_status.setImageResource(R.mipmap.gov_status_isreceipt);
                break;
            case "3":
                img_status.setImageResource(R.mipmap.gov_status_waitservice);
                break;
            case "4":
                img_status.setImageResource(R.mipmap.gov_status_isfinished);
                break;
            case "5":
                img_status.setImageResource(R.mipmap.icon_wait_pay);
                break;
            default:
                img_status.setVisibility(View.INVISIBLE);
        }

        // Any cancellation flag overrides the state icon
        if (detailBean.getCustomerCancelFlag() || detailBean.getStoreCancelFlag() || detailBean.getTimeoutFlag()) {
            img_status.setImageResource(R.mipmap.gov_status_cancel);
        }

        TVUtils.setText(tv_username, detailBean.serviceContactName);
        TVUtils.setText(tv_phone, detailBean.serviceContactPhone);
        // An empty region leaves the address label untouched. A region split by single spaces into
        // exactly three parts shows only the third part before the detail address, so "A B C" with
        // "Room 2" gives "CRoom 2". Any other shape shows the whole region followed by the detail
        // address.
        if (!TextUtils.isEmpty(detailBean.regionAddress)) {
            String[] adds = detailBean.regionAddress.split(" ");
            if (adds.length == 3) {
                tv_address.setText(adds[2] + detailBean.detailAddress);
            } else
                tv_address.setText(detailBean.regionAddress + detailBean.detailAddress);
        }
        TVUtils.setText(tv_order_sn, detailBean.orderSn);
        TVUtils.setText(tv_servicename, detailBean.serviceName);
        TVUtils.setText(tv_service_person, detailBean.servicePersonalName);
        TVUtils.setText(tv_service_contact, detailBean.servicePersonalContact);
        // The actual visit time, when present, takes priority over the scheduled one.
        if (TextUtils.isEmpty(detailBean.actualToDoorTime)) {
            TVUtils.setText(tv_time, detailBean.toDoorTime);
        } else TVUtils.setText(tv_time, detailBean.actualToDoorTime);

        if (TextUtils.isEmpty(detailBean.receiptTime)) {
            tv_response_time.setText("接单时间：暂未接单");
        } else {
            tv_response_time.setText("接单时间：" + detailBean.receiptTime);
        }
        tv_ordertime.setText("下单时间：" + detailBean.orderTime);
    }

    @OnClick({R.id.btn_order})
    void toPlace() {
        // Trimming means a remark of only spaces counts as empty and is rejected before any
        // request.
        String comp = edit_remark.getText().toString().trim();
        if (TextUtils.isEmpty(comp)) {
            Toast.makeText(this, "请详细描述", Toast.LENGTH_LONG).show();
            return;
        }
        // The loading indicator is hidden in both callbacks, so each outcome must keep its
        // hideLoad call.
        showLoad();
        HttpUtils.getInstance().getCivilianService().complaint(
                detailBean.orderId, comp).http(new OnHttpListener<String>() {
            @Override
            public void onSuccess(HttpBean<String> bean) {
                hideLoad();
                T.show(_act, "投诉成功");
                finish();
            }

            @Override
            public void onFailure(HttpBean bean) {
                hideLoad();
                T.show(_this, bean.getMsg());
            }
        });
    }
}

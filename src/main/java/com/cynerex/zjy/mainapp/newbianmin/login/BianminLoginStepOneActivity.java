/*
 * Collects the organisation details for the first registration step and submits them together with
 * the member id received in the intent. The organisation type list is fetched from the server
 * first, and its picker becomes tappable only once that list arrives. Dates come from a time
 * picker limited to today onward, and streets come from a string-array resource. Pressing the step
 * button checks the fields in a fixed order and stops at the first problem. Only when every check
 * passes is the form posted, and success returns RESULT_OK.
 */
package com.cynerex.zjy.mainapp.newbianmin.login;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminCompanyTypeBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminShopLoginStepOneBean;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BianminLoginStepOneActivity extends BaseActivity {
    @BindView(R.id.view_news_top)
    View view_top;
    private TextView tvSee;
    private TextView tvUsername;
    private EditText tvUnitName;
    private EditText tvLegalPersonName;
    private EditText tvFloorSpace;
    private EditText tvOfficeBearer;
    private TextView tvApplyDate;
    private TextView tvStreet;
    private EditText editDetailAddress;
    private EditText editContactPerson;
    private EditText editContactInformation;
    private EditText editTelephone;
    private TextView btnStep1;
    /**
     * Holds only the chosen organisation type's symbol; every other submitted value is read from
     * the views at submit time.
     */
    private BianminShopLoginStepOneBean shopLoginStepOneBean = new BianminShopLoginStepOneBean();
    /**
     * Set by the date picker, though the submission reads the text of tvApplyDate instead.
     */
    private String applyDate;
    /**
     * Taken from the "id" intent extra and sent as the last field of the submission.
     */
    String memberId;
    /**
     * Server-supplied types in list order; a dialog index maps straight to an element here.
     */
    List<BianminCompanyTypeBean> typeBeans=new ArrayList<>();
    /**
     * -1 opens the type dialog with nothing checked; afterwards it preselects the previous choice.
     */
    private int checkedItemPosition=-1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bianmin_login_step_one;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);//状态栏字体颜色
        tvSee = findViewById(R.id.tv_see);
        tvUsername = findViewById(R.id.tv_username);
        tvUnitName = findViewById(R.id.tv_unit_name);
        tvLegalPersonName = findViewById(R.id.tv_legal_person_name);
        tvFloorSpace = findViewById(R.id.tv_floor_space);
        tvOfficeBearer = findViewById(R.id.tv_office_bearer);
        tvApplyDate = findViewById(R.id.tv_apply_date);
        tvStreet = findViewById(R.id.tv_street);
        editDetailAddress = findViewById(R.id.edit_detail_address);
        editContactPerson = findViewById(R.id.edit_contact_person);
        editContactInformation = findViewById(R.id.edit_contact_information);
        editTelephone = findViewById(R.id.edit_telephone);
        btnStep1 = findViewById(R.id.btn_step1);

        // If the extra is absent this stays null and is submitted as such.
        memberId = getIntent().getStringExtra("id");

        findViewById(R.id.iv_back).setOnClickListener(v -> this.finish());
        initData();
        tvSee.setOnClickListener(v->loadKnow());
    }

    private void loadKnow() {
        toAct(BianminKnowActivity.class);
    }

    private void initData() {
        HttpUtils.getInstance().getCivilianBusinessService()
                .getZzlx()
                .http(new OnHttpListener<List<BianminCompanyTypeBean>>() {
                    @Override
                    public void onSuccess(HttpBean<List<BianminCompanyTypeBean>> bean) {
                        // The type picker is wired only when data arrives. On failure or null
                        // data, tapping tvUsername does nothing.
                        if(bean.getData()!=null){
                            typeBeans.addAll(bean.getData());
                            tvUsername.setOnClickListener(v -> chooseOrgName());
                        }
                    }

                    @Override
                    public void onFailure(HttpBean bean) {

                    }
                });
        tvApplyDate.setOnClickListener(view -> chooseTime());
        tvStreet.setOnClickListener(view -> chooseStreet());
        btnStep1.setOnClickListener(v -> toEnterStepOne());
    }

    private void chooseOrgName() {
        // Maps each type to its display text synchronously with RxJava, keeping list order, so
        // names[i] matches typeBeans.get(i).
        String[] names= Observable.fromIterable(typeBeans)
                .map(bean->bean.getText())
                .toList()
                .blockingGet().toArray(new String[typeBeans.size()]);
        new AlertDialog.Builder(this)
                .setTitle("请选择")
                .setSingleChoiceItems(names, checkedItemPosition, (di, i) -> {
                    checkedItemPosition = i;
                    // Stores the symbol, not the display text, as the value submitted for the
                    // organisation type.
                    shopLoginStepOneBean.orgType = typeBeans.get(checkedItemPosition).symbol;
                    tvUsername.setText(names[checkedItemPosition]);
                    di.dismiss();
                })
                .show();
    }

    private void chooseTime() {
        new TimePickerBuilder(_act, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the chosen day as four-digit year, two-digit month and two-digit day
                // joined by hyphens.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                applyDate = simpleDateFormat.format(date);
                tvApplyDate.setText(applyDate);
            }
        }).setRangDate(Calendar.getInstance(),null)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
    }

    /**
     * Remembers the last street index so reopening the dialog preselects it; -1 means none yet.
     */
    private int checkedItemPositionStreet=-1;

    private void chooseStreet() {
        // Reads the same array resource the dialog lists, so the tapped index i gives the matching
        // street name.
        String [] streets=getResources().getStringArray(R.array.streets);
        new AlertDialog.Builder(this)
                .setTitle("请选择")
                .setSingleChoiceItems(R.array.streets, checkedItemPositionStreet, (di, i) -> {
                    checkedItemPositionStreet = i;
                    tvStreet.setText(streets[checkedItemPositionStreet]);
                    di.dismiss();
                })
                .show();
    }

    private void toEnterStepOne() {
        // One toast for the first invalid field, in the order shown. The date and street count as
        // unset while their text still contains "选择", not when empty.
        if (TextUtils.isEmpty(tvUsername.getText().toString())) {
            Toast.makeText(this, "请选择组织类型", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvUnitName.getText().toString())) {
            Toast.makeText(this, "请确认单位名称", Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(tvLegalPersonName.getText().toString())) {
            Toast.makeText(this, "请输入法人姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvFloorSpace.getText().toString())) {
            Toast.makeText(this, "请输入企业占地面积", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvOfficeBearer.getText().toString())) {
            Toast.makeText(this, "请输入企业在职人数", Toast.LENGTH_SHORT).show();
        } else if (tvApplyDate.getText().toString().contains("选择") ) {
            Toast.makeText(this, "请选择申请日期", Toast.LENGTH_SHORT).show();
        } else if (tvStreet.getText().toString().contains("选择") ) {
            Toast.makeText(this, "请选择街道", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(editDetailAddress.getText().toString())) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(editContactPerson.getText().toString())) {
            Toast.makeText(this, "请输入负责人姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(editContactInformation.getText().toString())) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(editTelephone.getText().toString())) {
            Toast.makeText(this, "请输入座机号码", Toast.LENGTH_SHORT).show();
        } else {
            // The argument order follows the postStepone parameter list. The floor space and staff
            // count are inserted after the address, not in on-screen order.
            HttpUtils.getInstance().getNewbianminBusinessServer()
                    .postStepone(shopLoginStepOneBean.orgType,
                            tvUnitName.getText().toString(),
                            tvLegalPersonName.getText().toString(),
                            tvApplyDate.getText().toString(),
                            tvStreet.getText().toString(),
                            editDetailAddress.getText().toString(),
                            tvFloorSpace.getText().toString(),
                            tvOfficeBearer.getText().toString(),
                            editContactPerson.getText().toString(),
                            editContactInformation.getText().toString(),
                            editTelephone.getText().toString(),
                            memberId)
                    .http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean bean) {
                            T.show(_act,"提交成功");
                            // Signals the caller that step one was accepted before closing.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(HttpBean bean) {
                            // Shows a fixed failure message; the server's message in bean is not
                            // displayed.
                            T.show(_act,"提交失败");
                        }
                    });
        }
    }
}

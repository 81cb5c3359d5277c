/*
 * Reports the citizen card as lost. The user enters a service password, and a tap on the report
 * button sends it to the citizen card service. The reply's error code decides the outcome: zero
 * shows success and closes the page, while anything else shows a failure message and keeps the
 * page open for another try. The click reaches tv_report_lost through the matching binding class.
 */
package com.cynerex.zjy.mainapp.view.pages.citizenCard;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.server.citizencard.CitizenCardResponse;
import com.cynerex.jyrmtlibrary.http.server.citizencard.CitizenCardService;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

/**
 * 挂失
 */
public class CitizenCardLostActivity extends BaseActivity {

    @BindView(R.id.et_service_password)
    EditText etServicePassword;


    @OnClick(R.id.tv_report_lost)
    public void tv_report_lost() {
        // Only an empty field is rejected, before any request or loading indicator starts. The
        // text actually sent is the trimmed content of the field.
        if (etServicePassword.length() == 0) {
            T.show(_this, "请输入服务密码");
            return;
        }
        showLoad();
        HttpUtils.getInstance().getCitizenCardService()
                .reportLost(etServicePassword.getText().toString().trim())
                .citizenCardHttp(new CitizenCardService.OnCitizenCardHttpListener() {
                    @Override
                    public void onSuccess(CitizenCardResponse citizenCardResponse) {
                        hideLoad();
                        CitizenCardResponse.ReportLostResult result = citizenCardResponse.getReportLostResult();
                        int errCode;
                        // errcode arrives as text. A value that is not an integer, such as "abc",
                        // becomes -99, which counts as failure like any nonzero code, while "0"
                        // means success.
                        try {
                            errCode = Integer.parseInt(result.errcode);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            errCode = -99;
                        }
                        if (errCode == 0) {
                            T.show(_this, "挂失成功", true);
                            // The page closes only after a confirmed success, so a failed attempt
                            // leaves the entered password in place.
                            finish();
                        } else {
                            T.show(_this, "挂失失败", false);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A transport or service failure also hides the loader and shows the
                        // message as given.
                        hideLoad();
                        T.show(_this, msg);
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_citizen_card_lost;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("挂失市民卡").setBackgroundColor("#3b89fa");
    }
}

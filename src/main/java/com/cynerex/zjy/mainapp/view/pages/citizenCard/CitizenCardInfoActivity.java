/*
 * Shows the citizen card details from the citizen card service. On creation it sets up the title
 * bar, shows a loading indicator and requests the card info. It then fills five bound text views
 * from the response, or shows the failure message. The matching binding class assigns those views,
 * so they must be in place before the callback writes to them.
 */
package com.cynerex.zjy.mainapp.view.pages.citizenCard;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.server.citizencard.CitizenCardResponse;
import com.cynerex.jyrmtlibrary.http.server.citizencard.CitizenCardService;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

/**
 * 个人信息功能
 */
public class CitizenCardInfoActivity extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_citizen_id)
    TextView tvCitizenId;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_citizen_card_info;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("个人信息").setBackgroundColor(Color.parseColor("#3b89fa"));

        //请求个人信息
        showLoad();
        // getInfo takes no arguments, and citizenCardHttp sends the request. The anonymous
        // listener below handles the reply on this activity's behalf.
        HttpUtils.getInstance().getCitizenCardService()
                .getInfo()
                .citizenCardHttp(new CitizenCardService.OnCitizenCardHttpListener() {
                    @Override
                    public void onSuccess(CitizenCardResponse citizenCardResponse) {
                        // Both callbacks hide the loading indicator first, so it clears whatever
                        // the outcome.
                        hideLoad();
                        // Fields map as name to tvName, certno to tvId, address to tvAddress,
                        // cardno to tvCitizenId and phone to tv_mobile. So tvId shows the
                        // certificate number, not the card number.
                        CitizenCardResponse.CardInfo cardInfo = citizenCardResponse.getCardInfo();
                        TVUtils.setText(tvName,cardInfo.name);
                        TVUtils.setText(tvId,cardInfo.certno);
                        TVUtils.setText(tvAddress,cardInfo.address);
                        TVUtils.setText(tvCitizenId,cardInfo.cardno);
                        TVUtils.setText(tv_mobile,cardInfo.phone);
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoad();
                        // A failure keeps the page open and only shows the message text as
                        // received.
                        T.show(_act,msg);
                    }
                });
    }
}

/*
 * Shows one ticket looked up by the code it was given and lets the user confirm it. createView
 * reads that code from the arguments, loads the ticket detail and wires the button. showData fills
 * the views and stores the ticket code, which the button needs before it does anything. On
 * confirm, both codes go to getTicketHXHexiao, and success finishes the host activity.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;

public class QuanHexiaoFragment extends BaseFragment {

    /**
     * qrCode comes from the arguments. code is the ticket code from the detail response and stays
     * null until that response arrives.
     */
    String qrCode;
    String code;

    @BindView(R.id.tv_quan_detail_name)
    TextView tv_name;
    @BindView(R.id.tv_quan_detail_date)
    TextView tv_date;
    @BindView(R.id.tv_quan_detail_name2)
    TextView tv_name2;
    @BindView(R.id.tv_quan_detail_money)
    TextView tv_money;
    @BindView(R.id.tv_quan_detail_address)
    TextView tv_address;
    @BindView(R.id.tv_quan_detail_used)
    TextView tv_used;
    @BindView(R.id.tv_quan_detail_left_use)
    TextView tv_left;
    @BindView(R.id.tv_quan_detail_detail)
    TextView tv_detial;
    @BindView(R.id.bt_quan_detail)
    Button bt;

    @BindView(R.id.ll_quan_hexiao_num2)
    LinearLayout ll_money2;
    @BindView(R.id.ll_quan_detail_used_num)
    LinearLayout ll_used_num;
    @BindView(R.id.ll_quan_detail_left_num)
    LinearLayout ll_left_num;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quan_hexiao;
    }

    @Override
    public void createView() {

        // getArguments must be non-null here; QuanHexiaoActivity sets a bundle with this key
        // before showing the page.
        qrCode=getArguments().getString("code");

        initData();

        bt.setOnClickListener(view -> {

            // A click does nothing until the detail load has set code.
            if(code==null){
                return;
            }

            DigUtils.createDefaultOkNo(_act, "票券核对无误，是否确认核销?", new DigUtils.OnDialogListener() {
                @Override
                public void onSuccess(int status, String msg) {

                    // The request is sent only when the dialog reports status 2; any other status
                    // leads to no request.
                    if(status==2)
                    HttpUtils.getInstance().getTicketApiServer().getTicketHXHexiao(code,qrCode).http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean httpBean) {

                            T.show(_act,"操作成功");

                            if(getActivity()!=null) getActivity().finish();

                        }

                        @Override
                        public void onFailure(HttpBean httpBean) {

                            // The server message appears in a one-button dialog whose handler does
                            // nothing, so the user stays on this page.
                            DigUtils.createDefaultOk(_act, "提示", httpBean.getMsg(), new DigUtils.OnDialogListener() {
                                @Override
                                public void onSuccess(int status, String msg) {

                                }
                            });

                        }
                    });

                }

            });

        });

    }


    private void initData() {
        HttpUtils.getInstance().getTicketApiServer()
                .getTicketDetailByHx(qrCode).http(new OnHttpListener<QuanDetailBean>() {
            @Override
            public void onSuccess(HttpBean<QuanDetailBean> httpBean) {

                // Skip the update if the fragment is detached or its views were unbound before the
                // response arrived.
                if(getActivity()==null || tv_name==null){
                    return;
                }

                if(httpBean.getData()!=null)
                    showData(httpBean.getData());

            }

            @Override
            public void onFailure(HttpBean httpBean) {

                if(getActivity()==null){
                    return;
                }

                T.show(_act,httpBean.getMsg());

                // A failed detail load closes the whole activity, since there is no ticket to
                // confirm.
                getActivity().finish();

            }
        });
    }

    private void showData(QuanDetailBean data) {
        tv_name.setText(data.getTicketName());
        tv_name2.setText(data.getTicketName());
        tv_money.setText("¥"+data.getFaceValue());
        tv_address.setText(data.getExamineAddress());
        tv_detial.setText(data.getExamineRule());

        try {
            // Keeps the first 16 characters of each time. A null or shorter value throws, the
            // catch swallows the exception, and tv_date is left unchanged.
            tv_date.setText("有效期："+data.getUseStartTime().substring(0,16)+"~"+data.getUseEndTime().substring(0,16));
        }catch (Exception e){}

        code=data.getTicketCode();

        tv_used.setText(""+data.getExaminedNum());
        // Example: a limit of 5 with 2 already examined gives 3 left.
        int left=data.getExamineNumLimit()-data.getExaminedNum();
        tv_left.setText(""+left);

        // Any sign value other than 1 hides the ll_money2 row.
        if(data.getFaceValueSign()!=1){

            ll_money2.setVisibility(View.GONE);

        }

        if(data.getExamineNumLimit()==1){

            //可以核销一次的，不显示已用和剩余

            ll_used_num.setVisibility(View.GONE);
            ll_left_num.setVisibility(View.GONE);

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

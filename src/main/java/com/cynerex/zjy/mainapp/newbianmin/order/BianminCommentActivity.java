/*
 * Collects a review of a service order and submits it. onCreate reads the order id and seeds a
 * CivilianEvaluationDetailBean with it and the logged-in user id. It also wires four star bars
 * whose picks are written into the bean as scores out of ten. The send button checks that all four
 * scores are set and non-zero and stores the remark. It then submits at once, or first uploads the
 * chosen pictures one at a time through uploadPic, which submits once every URL is back. The
 * picture paths in pic_path_list are shared by the grid adapter, the picker and the upload loop.
 */
package com.cynerex.zjy.mainapp.newbianmin.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynerex.bean.CivilianEvaluationDetailBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.SelectPicUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.jyrmtlibrary.widget.StarIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.ConvenienceUpdateOrderEvent;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.news.utils.BitmapUtils;
import com.cynerex.zjy.mainapp.news.utils.UpLoadUtils;
import com.cynerex.zjy.mainapp.view.conveniences.order.BianminPicAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BianminCommentActivity extends BaseActivity {
    public static final int TAKE_PHOTO = 1;
    public static final int CHOOSE_PHOTO = 2;
    public static final String EXTRA_ORDER_ID = "order_id";
    @BindView(R.id.view_news_top)
    View view_top;
    @BindView(R.id.star_service)
    StarIndicator star1;
    @BindView(R.id.star_attitude)
    StarIndicator star_attitude;
    @BindView(R.id.star_quality)
    StarIndicator star_quality;
    @BindView(R.id.star_specification)
    StarIndicator star_specification;
    @BindView(R.id.edit_remark)
    EditText edit_remark;
    @BindView(R.id.gv_bianmin_comment)
    GridView gv;
    @BindView(R.id.iv_add)
    TextView iv_add;

    @BindView(R.id.tv_bianmin_comment_score1)
    TextView tv_score1;
    @BindView(R.id.tv_bianmin_comment_score2)
    TextView tv_score2;
    @BindView(R.id.tv_bianmin_comment_score3)
    TextView tv_score3;
    @BindView(R.id.tv_bianmin_comment_score4)
    TextView tv_score4;


    //评论相关内容
    public CivilianEvaluationDetailBean bean;
    /**
     * Order being reviewed, taken from the launching intent; when it is empty, onCreate stops
     * before setting up the form.
     */
    public String orderId;

    BianminPicAdapter adapter;

    /**
     * URLs returned so far in the current upload run; when its size reaches the size of
     * pic_path_list, the review is submitted.
     */
    List<String> uploadPicUrl = new ArrayList<>();
    /**
     * Index in pic_path_list of the picture being uploaded; it is reset to 0 when a run finishes
     * or fails.
     */
    int uploadPicNum = 0;
    UpLoadUtils upLoadUtils;

    /**
     * Local paths of the chosen pictures, at most three; this is also the data list behind the
     * grid adapter.
     */
    List<String> pic_path_list = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bianmin_comment;
    }

    public static void start(Context context, String orderId){
        Intent intent = new Intent(context, BianminCommentActivity.class);
        intent.putExtra(EXTRA_ORDER_ID,orderId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("评价");
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        int height = VideoUtils.getStatusBarHeight(this);
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this, true);
        // Without an order id the method returns before the bean, the star listeners and the
        // picture adapter are created.
        if (StringUtils.isEmpty(orderId)) {
            T.show(_this, "参数错误");
            return;
        }
        bean = new CivilianEvaluationDetailBean();
        bean.orderId = orderId;
        // The reviewer is the logged-in user, and the id is stored as a string.
        bean.customerId = String.valueOf(LoginManager.getUid());
        setLinster();
        adapter = new BianminPicAdapter(this, pic_path_list, null);
        gv.setAdapter(adapter);
    }

    private void setLinster() {
        star1.setStarChoseListener(new StarIndicator.StarChoseListener() {
            @Override
            public void choseNumber(int num) {
                // Each star is worth two points, so a pick of 4 stars stores "8" and 5 stars store
                // "10".
                bean.servicePriceScore = "" + num * 2;
                showScore(num, tv_score1);
            }
        });
        star_attitude.setStarChoseListener(new StarIndicator.StarChoseListener() {
            @Override
            public void choseNumber(int num) {
                showScore(num, tv_score2);
                bean.serviceAttitudeScore = "" + num * 2;
            }
        });
        star_quality.setStarChoseListener(new StarIndicator.StarChoseListener() {
            @Override
            public void choseNumber(int num) {
                bean.serviceQualityScore = "" + num * 2;
                showScore(num, tv_score3);
            }
        });
        star_specification.setStarChoseListener(new StarIndicator.StarChoseListener() {
            @Override
            public void choseNumber(int num) {
                bean.serviceSpecificationScore = "" + num * 2; // 总分是10分,五颗星每个星加两分
                showScore(num, tv_score4);
            }
        });
    }

    /**
     * Maps a star count to a verdict label, each with its own text color: 1 or 2 stars give 差评, 5
     * gives 好评, and 3 or 4 give 中评.
     */
    private void showScore(int num, TextView tv) {
        if (num < 3) {
            tv.setText("差评");
            tv.setTextColor(getColorRes(R.color.gray_transparent_65));
        } else if (num > 4) {
            tv.setText("好评");
            tv.setTextColor(getColorRes(R.color.bianmincolorPrimary));
        } else {
            tv.setText("中评");
            tv.setTextColor(getColorRes(R.color.black));
        }
    }

    @OnClick(R.id.bt_send)
    void toPlace() {
        String s = edit_remark.getText().toString().trim();
        // Scores are checked in a fixed order: price, attitude, quality, then specification. The
        // first one that is unset or "0" shows its own prompt and stops the submit.
        if (!TextUtils.isEmpty(bean.servicePriceScore) && !"0".equals(bean.servicePriceScore)) {
            if (!TextUtils.isEmpty(bean.serviceAttitudeScore) && !"0".equals(bean.serviceAttitudeScore)) {
                if (!TextUtils.isEmpty(bean.serviceQualityScore) && !"0".equals(bean.serviceQualityScore)) {
                    if (!TextUtils.isEmpty(bean.serviceSpecificationScore) && !"0".equals(bean.serviceSpecificationScore)) {
                        //验证完成,提交

                        bean.otherEvaluation = s;
                        // The loading indicator stays up until the submit or an upload ends; each
                        // success and failure callback below hides it.
                        showLoad();
                        if (pic_path_list.size() > 0) {
                            //验证图片,传图
                            uploadPic();
                        } else {
                            HttpUtils.getInstance().getCivilianService().orderScores(bean).http(new OnHttpListener<String>() {
                                @Override
                                public void onSuccess(HttpBean<String> bean) {
                                    hideLoad();
                                    T.show(_act, "评价成功");
                                    // Notifies order lists through EventBus with code 1 after a
                                    // review without pictures; the picture path posts 2 instead.
                                    EventBus.getDefault().post(new ConvenienceUpdateOrderEvent(1));
                                    finish();
                                }

                                @Override
                                public void onFailure(HttpBean<String> bean) {
                                    hideLoad();
                                    T.show(_this, bean.getMsg());
                                }
                            });
                        }
                    } else {//服务规范
                        Toast.makeText(this, "请对请对服务人员服务规范打分", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {//服务质量
                    Toast.makeText(this, "请对请对服务人员上门质量打分", Toast.LENGTH_LONG).show();
                    return;
                }
            } else {//服务态度
                Toast.makeText(this, "请对服务人员服务态度打分", Toast.LENGTH_LONG).show();
                return;
            }
        } else {//服务价格
            Toast.makeText(this, "请对服务评价打分", Toast.LENGTH_LONG).show();
            return;
        }
    }

    @OnClick(R.id.iv_add)
    void addPic() {
        // At most three pictures are allowed. With 3 already chosen the picker is not opened; with
        // 1 chosen it may return up to 3 - 1 = 2 more.
        if (pic_path_list.size() > 2) {
            T.show(this, "最多可以选择3张图片");
            return;
        }

        SelectPicUtils.selectPic(this, 3 - pic_path_list.size(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (null != result && result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        // The real file path is kept because uploadPic later reads and compresses
                        // the image from it.
                        pic_path_list.add(result.get(i).getRealPath());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void takePic() {

    }

    private void gallery() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the request code; no result is handled here.
        L.e("requestCode : " + requestCode);
    }

    /**
     * Uploads pic_path_list one picture per call, recursing from the success callback so uploads
     * run one after another. With three pictures, index 0 succeeds and the URL list holds 1 of 3,
     * so index 1 goes next, then index 2. After the third URL the sizes match and the review is
     * submitted.
     */
    private void uploadPic() {
        if (upLoadUtils == null) {
            upLoadUtils = new UpLoadUtils();
        }
        // Each picture is shrunk to a small bitmap and compressed to a file before upload.
        File compressImage = BitmapUtils.compressImage(BitmapUtils.getSmallBitmap(pic_path_list.get(uploadPicNum)));
        upLoadUtils.uploadImage(compressImage, new UpLoadUtils.UpLoadListener() {
            @Override
            public void uploadSuccess(String url) {
                // The upload callback yields a relative name, so a fixed upload base is prefixed
                // before the URL is stored.
                uploadPicUrl.add("http://upload.example:5577/data/upload/" + url);
                if (uploadPicUrl.size() == pic_path_list.size()) {
                    // The URL list is sent as a JSON array string in bean.imgs.
                    String imgs = JSON.toJSONString(uploadPicUrl);
                    bean.imgs = imgs;

                    HttpUtils.getInstance().getCivilianService().orderScores(bean).http(new OnHttpListener<String>() {
                        @Override
                        public void onSuccess(HttpBean<String> bean) {
                            hideLoad();
                            T.show(_act, "评价成功");
                            EventBus.getDefault().post(new ConvenienceUpdateOrderEvent(2));
                            finish();
                        }

                        @Override
                        public void onFailure(HttpBean<String> bean) {
                            hideLoad();
                            T.show(_this, bean.getMsg());
                        }
                    });
                    // Reset right after sending so a later press of the send button starts a fresh
                    // run from index 0; imgs was already serialized, so clearing the list does not
                    // change what is sent.
                    uploadPicUrl.clear();
                    uploadPicNum = 0;
                } else {
                    uploadPicNum++;
                    uploadPic();
                }
            }

            @Override
            public void uploadFail() {
                try {
                    // A failed upload discards the URLs gathered so far and resets the index, so
                    // the next send uploads every picture again.
                    uploadPicUrl.clear();
                    uploadPicNum = 0;
                    hideLoad();
                    T.show(BianminCommentActivity.this, "上传图片失败");
                } catch (Exception e) {

                }
            }
        });
    }
}

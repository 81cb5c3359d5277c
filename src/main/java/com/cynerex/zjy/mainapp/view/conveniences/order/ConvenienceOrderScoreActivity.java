/*
 * Collects a rating in four categories, an optional remark and up to three photos for one order,
 * then submits them as a single score request. The order id arrives as an intent extra, and
 * onCreate seeds the shared bean with it and with the logged-in user id. Each star listener writes
 * its score into that bean, and toPlace checks all four scores before sending anything. When
 * photos were picked, uploadPic uploads them one after another and collects their URLs. It sends
 * the request only after the last upload succeeds, and a successful request posts a
 * ConvenienceUpdateOrderEvent and closes the screen.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.cynerex.jyrmtlibrary.widget.StarIndicator;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.ConvenienceUpdateOrderEvent;
import com.cynerex.zjy.mainapp.news.utils.BitmapUtils;
import com.cynerex.zjy.mainapp.news.utils.UpLoadUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConvenienceOrderScoreActivity extends BaseActivity{

    public static final int TAKE_PHOTO = 1;
    public static final int CHOOSE_PHOTO = 2;
    /**
     * Extra key written by start() and read back in onCreate.
     */
    private static final String EXTRA_ORDER_ID = "order_id";
    public String orderId;
    public CivilianEvaluationDetailBean bean;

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
    @BindView(R.id.place)
    TextView place;
    @BindView(R.id.gv_bianmin_comment)
    GridView gv;
    BianminPicAdapter adapter;
    @BindView(R.id.iv_add)
    ImageView iv_add;

    /**
     * The order id must be non-empty, otherwise onCreate shows an error and closes the screen
     * right away.
     */
    public static void start(Context context, String orderId){
        Intent intent = new Intent(context, ConvenienceOrderScoreActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convenience_order_score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setBack().setTitle("评价");
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        // The return after finish() stops the bean, the listeners and the adapter from being set
        // up for an order that cannot be scored.
        if(StringUtils.isEmpty(orderId)){
            T.show(_this,"参数错误");
            finish();
            return;
        }
        bean = new CivilianEvaluationDetailBean();
        bean.orderId = orderId;
        bean.customerId = String.valueOf(LoginManager.getUid());
        // Listeners are attached only after the bean exists, because every callback writes into
        // it.
        setLinster();
        // The adapter shares this same pic_path_list instance, so paths added in addPic appear
        // once notifyDataSetChanged runs.
        adapter = new BianminPicAdapter(ConvenienceOrderScoreActivity.this, pic_path_list,null);
        gv.setAdapter(adapter);
    }

    private void setLinster() {
        star1.setStarChoseListener(new StarIndicator.StarChoseListener() {
            @Override
            public void choseNumber(int number) {
                // The score is stored as a string worth twice the star count, so choosing 4 stars
                // stores "8".
                bean.servicePriceScore = number * 2 + "";
            }
        });
        star_attitude.setStarChoseListener(new StarIndicator.StarChoseListener() {
            @Override
            public void choseNumber(int number) {
                bean.serviceAttitudeScore = number * 2 + "";
            }
        });
        star_quality.setStarChoseListener(new StarIndicator.StarChoseListener() {
            @Override
            public void choseNumber(int number) {
                bean.serviceQualityScore = number * 2 + "";
            }
        });
        star_specification.setStarChoseListener(new StarIndicator.StarChoseListener() {
            @Override
            public void choseNumber(int number) {
                bean.serviceSpecificationScore = number * 2 + "";
            }
        });
    }

    @OnClick(R.id.place)
    void toPlace() {
        String remark = edit_remark.getText().toString().trim();
        // The checks run in a fixed order, and only the first unrated category gets a toast before
        // nothing is sent. An empty score means that row's stars were never touched.
        if (TextUtils.isEmpty(bean.servicePriceScore) || "0".equals(bean.servicePriceScore)) {
            Toast.makeText(this, "请对服务评价打分", Toast.LENGTH_LONG).show();
            return;
        } else if (TextUtils.isEmpty(bean.serviceAttitudeScore) || "0".equals(bean.serviceAttitudeScore)) {
            Toast.makeText(this, "请对服务人员服务态度打分", Toast.LENGTH_LONG).show();
            return;
        }else if (TextUtils.isEmpty(bean.serviceQualityScore) || "0".equals(bean.serviceQualityScore)) {
            Toast.makeText(this, "请对请对服务人员上门质量打分", Toast.LENGTH_LONG).show();
            return;
        }  else if (TextUtils.isEmpty(bean.serviceSpecificationScore) || "0".equals(bean.serviceSpecificationScore)) {
            Toast.makeText(this, "请对请对服务人员服务规范打分", Toast.LENGTH_LONG).show();
            return;
        }

        // The remark is trimmed and may be empty; it is sent as is.
        bean.otherEvaluation = remark;
        // Each branch below must call hideLoad on both success and failure, or the loading view
        // stays up.
        showLoad();
        //上传图片
        if (pic_path_list.size() > 0) {
            uploadPic();
        } else {
            // With no photos the bean is sent without imgs.
            HttpUtils.getInstance().getCivilianService().orderScores(bean)
                    .http(new OnHttpListener<String>() {
                        @Override
                        public void onSuccess(HttpBean<String> t) {
                            hideLoad();
                            T.show(_act, "评价成功");
                            // Event code 2 is broadcast so subscribers elsewhere can refresh this
                            // order.
                            EventBus.getDefault().post(new ConvenienceUpdateOrderEvent(2));
                            finish();
                        }

                        @Override
                        public void onFailure(HttpBean<String> t) {
                            hideLoad();
                            T.show(_this,t.getMsg());
                        }
                    });
        }
    }

    @OnClick(R.id.iv_add)
    void addPic(){
        // At most three photos are allowed, and the picker limit is whatever room is left. With
        // one photo already chosen, 3 - 1 = 2 more can be picked.
        if (pic_path_list.size() > 2) {
            T.show(this, "最多可以选择3张图片");
            return;
        }
        SelectPicUtils.selectPic(ConvenienceOrderScoreActivity.this, 3 -pic_path_list.size(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result == null || result.size() <= 0) {
                    return;
                }
                for (int i = 0; i < result.size(); i++) {
                    // Real file paths are stored here, and uploadPic later reads them by index.
                    pic_path_list.add(result.get(i).getRealPath());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * pic_path_list holds local paths in pick order, uploadPicUrl holds the uploaded URLs, and
     * uploadPicNum is the index of the picture being uploaded.
     */
    List<String> pic_path_list = new ArrayList<>();
    List<String> uploadPicUrl = new ArrayList<>();
    int uploadPicNum = 0;
    UpLoadUtils upLoadUtils;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("requestCode : " + requestCode);
    }

    /**
     * Uploads the picture at uploadPicNum. The next upload is started only from the success
     * callback, so uploads run one at a time and in order.
     */
    private void uploadPic() {
        if (upLoadUtils == null) {
            upLoadUtils = new UpLoadUtils();
        }
        // Each picture is downscaled and compressed to a file before it is uploaded.
        Bitmap bit = BitmapUtils.getSmallBitmap(pic_path_list.get(uploadPicNum));
        File file = BitmapUtils.compressImage(bit);
        upLoadUtils.uploadImage(file, new UpLoadUtils.UpLoadListener() {
            @Override
            public void uploadSuccess(String url) {
                // The upload returns a relative path, which is prefixed with a fixed base to form
                // the stored URL.
                uploadPicUrl.add("http://media-host.example:5577/data/upload/"+url);
                // Completion is detected by count. With two photos, the first success gives size
                // 1, which is not 2, so the index moves to 1 and the upload repeats. The second
                // success gives size 2, and the request is sent.
                if (uploadPicUrl.size() == pic_path_list.size()) {
                    // Fastjson turns the URL list into a JSON array string stored in bean.imgs.
                    String jsonPic = JSON.toJSONString(uploadPicUrl);
                    bean.imgs = jsonPic;

                    // The request is only dispatched here; the reset below runs right away,
                    // without waiting for the response.
                    HttpUtils.getInstance().getCivilianService()
                            .orderScores(bean)
                            .http(new OnHttpListener<String>() {
                                @Override
                                public void onSuccess(HttpBean<String> t) {
                                    hideLoad();
                                    T.show(_act, "评价成功");
                                    EventBus.getDefault().post(new ConvenienceUpdateOrderEvent(2));
                                    finish();
                                }

                                @Override
                                public void onFailure(HttpBean<String> t) {
                                    hideLoad();
                                    T.show(_this,t.getMsg());
                                }
                            });
                    //清除刚才的所有数据
                    uploadPicUrl.clear();
                    uploadPicNum = 0;
                } else {
                    // Moves to the next path and uploads it, which continues the chain.
                    uploadPicNum++;
                    uploadPic();
                }
            }

            @Override
            public void uploadFail() {
                // Collected URLs are dropped while the picked paths are kept, so a new tap on
                // place uploads every picture again from the first.
                uploadPicUrl.clear();
                uploadPicNum = 0;
                hideLoad();
                T.show(ConvenienceOrderScoreActivity.this, "上传图片失败");
            }
        });
    }

}

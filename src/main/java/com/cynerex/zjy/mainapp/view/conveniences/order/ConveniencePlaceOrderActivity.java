/*
 * Shows a convenience-service shop page where the user can place an order, collect or uncollect
 * the shop, and open a service search. start() packs the service id, service name and shop bean
 * into the Intent. onCreate reads them back, closes the page if the bean is missing, and otherwise
 * requests shop data, which showShopInfo renders once it arrives. The fetched bianminShopBean is
 * shared state: collect() does nothing until it is loaded, and it keeps its collect flag in step
 * with the server. Address and commit events arrive on the main thread; they feed the order popup
 * and close the page after a successful submit.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.AddressItemBean;
import com.cynerex.bean.BianminCommentBean;
import com.cynerex.bean.BianminShopBean;
import com.cynerex.bean.CivilianAllServiceItemBean;
import com.cynerex.bean.CivilianShopListItemBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.widget.ratingstar.RatingStarView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.AddressItemSelectedEvent;
import com.cynerex.zjy.mainapp.event.BianminCommitEvent;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.news.ui.newsdetail.PicShowAdapter;
import com.cynerex.zjy.mainapp.utils.JumpPageUtils;
import com.cynerex.zjy.mainapp.view.conveniences.BianminServiceQueryActvity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 便民 提交订单页面
 */
public class ConveniencePlaceOrderActivity extends BaseActivity {

    /**
     * Extra keys shared by start() and onCreate(); both sides must use the same strings, or the
     * values read back are null.
     */
    private static final String SERVICEID = "serviceId";
    private static final String PRODUCTNAME = "productName";
    private static final String ITEMBEAN_KEY = "itemBean";

    /**
     * View fields stay non-private because the binding class in this package assigns them
     * directly.
     */
    @BindView(R.id.sdv_shop_bg)
    SimpleDraweeView sdv_bg;
    @BindView(R.id.sdv_logo)
    SimpleDraweeView sdv_logo;
    @BindView(R.id.rating_star)
    RatingStarView stars;
    @BindView(R.id.store_name)
    TextView tv_name;
    @BindView(R.id.gv_shop)
    GridView gv_intrduce;
    @BindView(R.id.shop_name)
    TextView tv_shop_name;
    @BindView(R.id.shop_address)
    TextView tv_shop_address;
    @BindView(R.id.shop_tel)
    TextView tv_shop_tel;
    @BindView(R.id.ll_shop_comment)
    LinearLayout ll_comment;
    @BindView(R.id.rv_shop_comment)
    RecyclerView rv_shop_comment;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;

    //服务的id
    private String serviceId;
    //接收到的商家信息
    private CivilianShopListItemBean itemBean;
    //编辑的弹窗
    BianminCommitPopWindow editpopWindow;

    //服务名称
    private String productName;

    //接到地址通知当前选中的Bean
    private AddressItemBean addressItemBean;
    //商家数据
    BianminShopBean bianminShopBean;

    /**
     * 启动提交订单页面
     *
     * @param context     上下文
     * @param serviceId   服务的id
     * @param productName 服务名称
     * @param bean        商家信息
     */
    public static void start(Context context, String serviceId, String productName,
                             CivilianShopListItemBean bean) {
        // onCreate reads the bean back with getSerializableExtra and casts it, so the bean must
        // travel as a Serializable extra.
        Intent intent = new Intent(context, ConveniencePlaceOrderActivity.class);
        intent.putExtra(SERVICEID, serviceId);
        intent.putExtra(PRODUCTNAME, productName);
        intent.putExtra(ITEMBEAN_KEY, bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_convenience_place_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sizes the top spacer to the status bar height; view_top must already be bound when
        // super.onCreate returns, since it is used right here.
        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        tUtils.setBack().setTitle("提交订单");
        serviceId = getIntent().getStringExtra(SERVICEID);
        productName = getIntent().getStringExtra(PRODUCTNAME);
        itemBean = (CivilianShopListItemBean) getIntent().getSerializableExtra(ITEMBEAN_KEY);
        // Without a shop there is no id for the request, so the page shows a message and closes;
        // the return keeps loadData from running on a finishing page.
        if (itemBean == null) {
            T.show(_act, "请选择正确的商家");
            finish();
            return;
        }
        loadData();

    }

    //加载数据
    private void loadData() {
        // Requests shop data by the shop's id and the service id; the result arrives in a
        // callback, and only then is the page filled.
        HttpUtils.getInstance().getNewCilianService().findShopData(itemBean.id,serviceId).http(new OnHttpListener<BianminShopBean>() {
            @Override
            public void onSuccess(HttpBean<BianminShopBean> httpBean) {

                bianminShopBean = httpBean.getData();
                showShopInfo();
            }

            @Override
            public void onFailure(HttpBean<BianminShopBean> httpBean) {
                // On failure bianminShopBean stays null, so nothing is rendered and collect()
                // ignores clicks.
                T.show(_act,"获取商家信息异常");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressItemSelectedEvent(AddressItemSelectedEvent event) {
        // The address is kept even when no order popup exists yet; only an already open popup is
        // told to show it.
        addressItemBean = event.itemBean;
        //这里只管通知就好
        if (editpopWindow != null) {
            editpopWindow.showAddressInfo(addressItemBean);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commitSuccessEvent(BianminCommitEvent event) {
        // After a successful submit, a confirmation popup is anchored at the order layout, and
        // dismissing it closes this page.
        BianminCommitSuccessPopWindow successPopWindow = new BianminCommitSuccessPopWindow(
                this);
        successPopWindow.showAtTop(findViewById(R.id.ll_bianmin_order));
        successPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    //显示商家信息
    private void showShopInfo() {

        // Each part below is filled only when its own data is present, so a partial response still
        // shows what it has.
        if (bianminShopBean == null) return;
        List<BianminCommentBean> evaluationList = bianminShopBean.getEvaluationList();
        CivilianAllServiceItemBean productCategory = bianminShopBean.getProductCategory();
        CivilianShopListItemBean storeInfo = bianminShopBean.getStoreInfo();
        if (productCategory != null) {
            sdv_bg.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            sdv_bg.setImageURI(productCategory.getDetailImageUrl());
        }
        if (storeInfo != null) {
            tv_name.setText(storeInfo.getStoreName());
            tv_shop_name.setText(storeInfo.getStoreName());
            tv_shop_address.setText(storeInfo.getDetailAddress());
            // Concatenation turns whatever getMobile returns into a String, so the text overload
            // of setText is used.
            tv_shop_tel.setText(storeInfo.getMobile()+"");
            sdv_logo.setImageURI(storeInfo.getStoreLogo());
            // Any exception while setting the rating is ignored, so the remaining shop fields
            // still show.
            try {
                stars.setRating((float) storeInfo.getScore());
            } catch (Exception e) {
            }
            // The picture grid is hidden when the store's image list is null or empty.
            if (storeInfo.getImgs() != null && storeInfo.getImgs().size() > 0) {
                gv_intrduce.setAdapter(new PicShowAdapter(this, storeInfo.getImgs()));
            } else {
                gv_intrduce.setVisibility(View.GONE);
            }
            // A collect flag of "1" marks the shop as already collected and shows the pressed
            // icon; any other value leaves the icon from the layout.
            if(bianminShopBean.getIsCollect().equals("1")){
                iv_collect.setImageResource(R.mipmap.ic_collection_press);
            }
        }

        // With no evaluations, the whole comment block is hidden rather than showing an empty
        // list.
        if (evaluationList != null && evaluationList.size() > 0) {
            rv_shop_comment.setLayoutManager(new LinearLayoutManager(this));
            rv_shop_comment.setAdapter(new BianminCommentAdapter(this, evaluationList));

        } else {

            ll_comment.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are only logged; nothing on this page reacts to them.
        L.e("requestCode : " + requestCode);
    }

    @OnClick(R.id.btn_placeorder)
    public void placeOrder() {

        // Each click builds a fresh popup and replaces editpopWindow, which
        // addressItemSelectedEvent then updates with the chosen address.
        editpopWindow = new BianminCommitPopWindow(this, productName, serviceId,itemBean);
        editpopWindow.showAtTop(findViewById(R.id.ll_bianmin_order));

    }

    @OnClick(R.id.iv_back)
    public void quit() {
        finish();
    }


    @OnClick(R.id.query_btn)
    public void search() {
        // Opens the service query page on top of this one.
        JumpPageUtils.toAct(_act, BianminServiceQueryActvity.class);

    }
    @OnClick(R.id.iv_collect)
    public void collect() {
        // Clicks before the shop data loads are ignored, since the collect flag comes from that
        // data.
        if (bianminShopBean == null) return;
        // Example: flag "1" sends a cancel request, and on success the flag becomes "2" with the
        // plain icon; any other flag, such as "2", sends a collect request and becomes "1" on
        // success.
        if (bianminShopBean.getIsCollect().equals("1")) {//已收藏 点击执行取消操作
           HttpUtils.getInstance().getNewCilianService().cancelCollectShop(itemBean.id,serviceId).http(new OnHttpListener() {
               @Override
               public void onSuccess(HttpBean httpBean) {
                   bianminShopBean.setIsCollect("2");//修改本地数据
                   iv_collect.setImageResource(R.mipmap.ic_collection);
               }

               // The local flag and icon change only on success, so a failed request leaves both
               // as they were and shows the server's message.
               @Override
               public void onFailure(HttpBean httpBean) {
                   T.show(_act,httpBean.getMsg());
               }
           });
        } else {
            HttpUtils.getInstance().getNewCilianService().collectShop(itemBean.id,serviceId).http(new OnHttpListener() {
                @Override
                public void onSuccess(HttpBean httpBean) {
                    bianminShopBean.setIsCollect("1");//修改本地数据
                    T.show(_act,"收藏成功");
                    iv_collect.setImageResource(R.mipmap.ic_collection_press);
                }

                @Override
                public void onFailure(HttpBean httpBean) {
                    T.show(_act, httpBean.getMsg());
                }
            });
        }
    }
}

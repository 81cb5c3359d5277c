/*
 * Shows a paged list of system messages fetched from the site API. Tapping a row opens it, a long
 * press deletes it, and the title bar's right action clears all messages. initData requests one
 * page of 15, appends it to the shared list, hands that list to the adapter and advances
 * PageUtils. Load-more runs initData again after a 200 ms delay. A successful delete or clear
 * posts a type-2 MessageUpdtaeEvent, and the subscriber then resets paging and reloads.
 */
package com.cynerex.zjy.mainapp.view.message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.MsgSystemBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.DensityUtils;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.PageUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TitleUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.MessageUpdtaeEvent;
import com.cynerex.zjy.mainapp.jpush.JPushMessageSystemJumpBean;
import com.cynerex.zjy.mainapp.utils.NotDataUtils;
import com.cynerex.zjy.mainapp.utils.RecOnTouchListenerUtils;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;
import com.cynerex.zjy.mainapp.view.common.CommonAdapter;
import com.cynerex.zjy.mainapp.view.common.CommonHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

/**
 * 描述：系统消息界面
 */
public class MessageSystemActivity extends BaseActivity {

    /**
     * Bound by MessageSystemActivity_ViewBinding. Load-more is off at first and is switched on
     * after each page only when PageUtils expects more.
     */
    @BindView(R.id.ptr_message_system)
    public PullToRefreshRecyclerView recyclerViewchild;

    /**
     * Every loaded message in page order: a first-page load clears it, later pages append, and the
     * adapter always gets this same list.
     */
    public List<MsgSystemBean> list;
    public PageUtils pageUtils;
    public CommonAdapter adapter;
    public NotDataUtils notDataUtils;
    /**
     * Blocks touches on the list while a refresh or load-more is running.
     */
    public RecOnTouchListenerUtils recOnTouchListenerUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_system;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title bar with back, a fixed title and a right-hand text action that asks before
        // clearing all system messages.
        tUtils.setBack().setTitle("系统消息").setRightText("清空");
        tUtils.setOnImp(new TitleUtils.TtleUtilsImp() {


            @Override
            public void onRight() {
                super.onRight();

                DigUtils.createDefaultOkNo(_act, "提示", "确定清空所有的系统消息吗?",new DigUtils.OnDialogListener(){

                    @Override
                    public void onSuccess(int type, String value) {
                        // Only a dialog result of type 2 goes on to the clear request; any other
                        // type leaves the messages as they are.
                        if(type != 2){
                            return ;
                        }

                        showLoad();
                        // Nothing is removed locally on success; the posted type-2 event makes
                        // messageUpdtaeEvent reload from the start.
                        HttpUtils.getInstance().getSiteappApiServer().clearPushMessage().http(new OnHttpListener() {
                            @Override
                            public void onSuccess(HttpBean httpBean) {
                                hideLoad();
                                EventBus.getDefault().post(new MessageUpdtaeEvent(2));

                            }

                            @Override
                            public void onFailure(HttpBean httpBean) {
                                hideLoad();
                                T.show(_this,httpBean.getMsg());
                            }
                        });
                    }
                });

            }
        });
        notDataUtils = new NotDataUtils(this);
        list = new ArrayList<>();
        pageUtils = new PageUtils(15);

        recyclerViewchild.setPullRefreshEnabled(false);
        recyclerViewchild.setLoadingMoreEnabled(false);


        LinearLayoutManager layoutManager = new LinearLayoutManager(_act, LinearLayoutManager.VERTICAL, false);
        recyclerViewchild.setLayoutManager(layoutManager);
        adapter = new CommonAdapter(_act, SystemItemViewHolder.class);
        recyclerViewchild.setAdapter(adapter);

        recOnTouchListenerUtils = new RecOnTouchListenerUtils(recyclerViewchild);

        // Refresh does no fetch: it ends the pull state at once, with touches blocked around it.
        recyclerViewchild.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                recOnTouchListenerUtils.stopTouch();
                recyclerViewchild.setRefreshComplete();
                recOnTouchListenerUtils.startTouch();
            }

            @Override
            public void onLoadMore() {
                recOnTouchListenerUtils.stopTouch();
                // Waits 200 ms before fetching. The null check covers the view having been unbound
                // by then, because unbind sets this field to null.
                x.task().postDelayed(()-> {

                    if (recyclerViewchild == null) {
                        return;
                    }
                    recyclerViewchild.setLoadMoreComplete();
                    initData();
                    recOnTouchListenerUtils.startTouch();
                },200);
            }
        });

        // First load when the screen opens.
        initData();
    }

    /**
     * Handles type 2 only. It resets paging through initPage and reloads, and initData clears the
     * list when the page index reads 1.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void messageUpdtaeEvent(MessageUpdtaeEvent messageUpdtaeEvent) {
        if (messageUpdtaeEvent.type == 2) {
            pageUtils.initPage();
            initData();
        }
    }

    private void initData() {
        // The list is cleared before the request, so a failed first-page load leaves it empty and
        // the empty-state view shown.
        if(pageUtils.getPageIndex() == 1){
            list.clear();
        }
        showLoad();
        HttpUtils.getInstance().getSiteappApiServer().getMsgSystemList(pageUtils.getPageIndex(),pageUtils.getPageSize()).http(new OnHttpListener<List<MsgSystemBean>>() {
            @Override
            public void onSuccess(HttpBean<List<MsgSystemBean>> httpBean) {
                hideLoad();
                List<MsgSystemBean> data = httpBean.getData();
                // Each message gets the response's server time through setRealTime; the row later
                // displays getRealTime.
                for(MsgSystemBean msg : data){
                    msg.setRealTime(httpBean.getServerTime());
                }
                L.i("获取到数据:" + data);
                list.addAll(data);
                // The adapter receives the whole accumulated list, not just this page.
                adapter.setmData(list);

                // isNext judges from this page's data whether load-more stays on, and the page
                // then advances for the next call.
                recyclerViewchild.setLoadingMoreEnabled(pageUtils.isNext(data));
                pageUtils.nextPage();
                //第一页时发送更新消息列表事件
                if(pageUtils.getPageIndex() == 1){
                    EventBus.getDefault().post(new MessageUpdtaeEvent(1));
                }

                // The empty-state view follows the accumulated list, on success and on failure
                // alike.
                notDataUtils.updateNotData(list);
            }

            @Override
            public void onFailure(HttpBean<List<MsgSystemBean>> httpBean) {
                hideLoad();
                notDataUtils.updateNotData(list);
                T.show(_act,httpBean.getMsg());
            }
        });
    }


    /**
     * Row holder whose fields are filled by MessageSystemActivity$SystemItemViewHolder_ViewBinding
     * before update runs.
     */
    public static class SystemItemViewHolder extends CommonHolder<MsgSystemBean> {

        @BindView(R.id.item_system_time_tv)
        public TextView msgTime;
        @BindView(R.id.item_system_title_tv)
        public TextView item_system_title_tv;
        @BindView(R.id.item_system_name_tv)
        public TextView item_system_name_tv;
        @BindView(R.id.item_system_icon_iv)
        SimpleDraweeView item_system_icon_iv;


        @Override
        public void update(MsgSystemBean msgSystemBean, int position) {
            final Context context = getItemView().getContext();
            //绘制时间
            msgTime.setText(msgSystemBean.getRealTime());
            //标题
            item_system_title_tv.setText(msgSystemBean.getTitle());
            //内容
            item_system_name_tv.setText(msgSystemBean.getContent());

            // Width is the screen width minus 40 dp, and height keeps a 670:360 ratio. For
            // example, a 1080 px screen at density 3 gives 1080 − 120 = 960 px wide and 960 / 670
            // × 360 ≈ 515.8, cast down to 515 px high.
            int mangaImgWidth = DensityUtils.getScreenWidthPixel(context) - DensityUtils.dpToPixel(context,40);
            int mangaImgHeight = (int)(mangaImgWidth / 670.00f * 360) ;
            // RelativeLayout params are used, so the image's parent in the item layout must be a
            // RelativeLayout.
            RelativeLayout.LayoutParams imgParm = new RelativeLayout.LayoutParams(mangaImgWidth, mangaImgHeight);
            item_system_icon_iv.setLayoutParams(imgParm);

            SimpleImgUtils.simpleDesplay(item_system_icon_iv, msgSystemBean.getSubjectImg());

            // Listeners are set again on every update, so each lambda captures the message this
            // row now shows.
            getItemView().setOnClickListener((view)->{
                try{
                    //构造参数
                    JPushMessageSystemJumpBean jpushMessageSystemBean = new JPushMessageSystemJumpBean();
                    jpushMessageSystemBean.pagecode = msgSystemBean.getPagecode();
                    jpushMessageSystemBean.pageurl = msgSystemBean.getPageurl();
                    jpushMessageSystemBean.title = msgSystemBean.getTitle();
                    jpushMessageSystemBean.content = msgSystemBean.getContent();

                    //消息页跳转
                    if(TextUtils.isEmpty(jpushMessageSystemBean.pagecode) && TextUtils.isEmpty(jpushMessageSystemBean.pageurl)){
                        //没有路由信息就直接走route方法
                        Router.route(context, jpushMessageSystemBean);
                    } else {
                        //pagecode优先
                        String jumpCode = TextUtils.isEmpty(jpushMessageSystemBean.pagecode) ? jpushMessageSystemBean.pageurl: jpushMessageSystemBean.pagecode;

                        // Reached when at least one route field is set: pagecode wins when
                        // present, otherwise pageurl is passed. With both empty, the whole bean
                        // went to Router.route instead.
                        Router.codeJump(jumpCode,context);

                    }
                }catch (Exception e){

                    // Any exception from building the bean or routing is only printed, and the tap
                    // then has no visible effect.
                    e.printStackTrace();
                }


            });
            getItemView().setOnLongClickListener((view)->{
                DigUtils.createDefaultOkNo(context, "提示", "确定删除当前消息吗?",new DigUtils.OnDialogListener(){

                    @Override
                    public void onSuccess(int type, String value) {
                        if(type != 2){
                            return ;
                        }

                        // The message id is sent as a string. On success the type-2 event reloads
                        // the list from the start instead of removing this row locally.
                        HttpUtils.getInstance().getSiteappApiServer().deleteMsg(msgSystemBean.getMsgPushLogId()+"").http(new OnHttpListener() {
                            @Override
                            public void onSuccess(HttpBean httpBean) {
                                EventBus.getDefault().post(new MessageUpdtaeEvent(2));
                            }

                            @Override
                            public void onFailure(HttpBean httpBean) {
                                T.show(context,httpBean.getMsg());
                            }
                        });
                    }
                });
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }

        @Override
        public int getLayoutId(int type) {
            return R.layout.activity_message_system_item;
        }
    }

}

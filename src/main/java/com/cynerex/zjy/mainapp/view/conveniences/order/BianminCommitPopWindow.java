/*
 * Shows a bottom popup form for ordering a convenience service. The user fills in an address
 * (delivered through showAddressInfo), a service time from a dialog time picker, a remark and
 * optional pictures, and must tick the protocol checkbox. placeOrder checks the address and the
 * checkbox. If pictures are chosen, it hands off to uploadPic, which uploads them one at a time
 * and sends the order, with the image URLs as JSON, once every picture has a URL. A successful
 * order dismisses the popup and posts BianminCommitEvent on EventBus. The host Activity window is
 * dimmed from construction until dismiss.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cynerex.bean.AddressItemBean;
import com.cynerex.bean.CivilianPlaceOrderBean;
import com.cynerex.bean.CivilianShopListItemBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.event.BianminCommitEvent;
import com.cynerex.zjy.mainapp.news.utils.BitmapUtils;
import com.cynerex.zjy.mainapp.news.utils.UpLoadUtils;
import com.cynerex.zjy.mainapp.view.conveniences.address.AddressActivity;
import com.cynerex.zjy.mainapp.view.conveniences.shop.ConveniencesProtocolActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BianminCommitPopWindow extends PopupWindow {

    /**
     * These view fields are filled by ButterKnife.bind in initalize and stay null before that
     * call.
     */
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @BindView(R.id.service_name)
    TextView service_name;

    @BindView(R.id.choose_address)
    TextView edit_address;

    @BindView(R.id.edit_username)
    TextView edit_username;

    @BindView(R.id.edit_phonenum)
    TextView edit_phonenum;


    @BindView(R.id.choose_time)
    TextView choose_time;

    @BindView(R.id.edit_remark)
    EditText edit_remark;

    @BindView(R.id.tv_protocol)
    TextView tv_protocol;

    @BindView(R.id.iv_add)
    ImageView iv_add;

    @BindView(R.id.gv_pop_bianmin_comment)
    GridView gv;

    /**
     * Stays null until showAddressInfo receives a non-null address, and placeOrder refuses to
     * submit while it is null.
     */
    private AddressItemBean addressItemBean;

    UpLoadUtils upLoadUtils;

    /**
     * Upload state shared by placeOrder and the uploadPic callbacks. uploadPicUrl grows by one URL
     * per finished upload, and uploadPicNum is the index of the picture being uploaded. uploading
     * blocks a second chain. All three are reset when a chain finishes or fails.
     */
    List<String> uploadPicUrl = new ArrayList<>();
    int uploadPicNum = 0;
    boolean uploading = false;

    ImageView iv_back;

    @OnClick(R.id.choose_address_btn)
    public void choose_address_btn(){
        // Opens the address screen. This popup only learns of a chosen address when
        // showAddressInfo is called with it.
        AddressActivity.start(context,2);
    }

    /****************************** 图片 ***************************/
    /*拍摄*/
    public static final int TAKE_PHOTO = 1;
    /*图库*/
    public static final int CHOOSE_PHOTO = 2;

    String serviceName;

    String serviceId;

    /**
     * The shop item whose id is sent as the second argument of every CivilianPlaceOrderBean.
     */
    CivilianShopListItemBean bean;

    private View popupView;

    private Context context;

    BianminPicAdapter adapter;

    private TimePickerView pvTime;

    /**
     * Local file paths of the chosen pictures, given to BianminPicAdapter as the same list object.
     * A non-zero size makes placeOrder upload the pictures before ordering.
     */
    List<String> pic_path_list = new ArrayList<>();

    public BianminCommitPopWindow(Context context, String serviceName, String serviceId, CivilianShopListItemBean bean) {
        this.context = context;
        this.serviceName = serviceName;
        this.serviceId = serviceId;
        this.bean = bean;
        // The picker is built before the views are bound. That is fine because its callback writes
        // choose_time only when a time is later selected.
        initCustomTimePicker();
        initalize();
    }

    private void initalize() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_bianmin_edit_commit, null);
        // Binding must come before any @BindView field is touched, such as gv and service_name
        // below.
        ButterKnife.bind(this, popupView);
        adapter = new BianminPicAdapter(context, pic_path_list, this);
        gv.setAdapter(adapter);

        iv_back = (ImageView) popupView.findViewById(R.id.iv_bianmin_commit_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        service_name.setText(serviceName);
        setContentView(popupView);
        initWindow();
    }

    @OnClick({R.id.choose_time_btn, R.id.choose_time})
    void topvTime(View view) {
        // Rebuilds the picker if it is missing, so a tap on either time view always has one to
        // show.
        if (pvTime == null)
            initCustomTimePicker();
        pvTime.show();
    }

    @OnClick(R.id.iv_add)
    void addImage(View view) {
        // Three or more chosen paths trigger the limit toast. With fewer, this handler does
        // nothing further itself.
        if (pic_path_list.size() > 2){
            T.show(context,"最多可以选择3张图片");
        }
    }


    private void initCustomTimePicker() {
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date,View v) {//选中事件回调
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                // The 60-second allowance lets a time up to one minute in the past pass, so
                // picking the current minute works. Anything earlier shows a toast and leaves
                // choose_time unchanged.
                boolean timeBegin = date.getTime()+60*1000 >= curDate.getTime();
                if (timeBegin) {
                    String mDate = simpleDateFormat.format(date);
                    choose_time.setText(mDate);
                } else {
                    Toast.makeText(context, "预约服务时间不能早于下单时间", Toast.LENGTH_SHORT).show();
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // getDialog is only non-null in dialog mode. The container is stretched to full width and
        // anchored at the bottom so the picker slides up like a bottom sheet.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    public void showAddressInfo(AddressItemBean addressItemBean) {
        // A null address is ignored, which keeps any address chosen earlier.
        if (addressItemBean == null) return;
        this.addressItemBean = addressItemBean;
        edit_address.setText(this.addressItemBean.getRegionName());
        edit_username.setText(this.addressItemBean.getConsignee());
        edit_phonenum.setText(this.addressItemBean.getPhone());
    }


    @OnClick(R.id.btn_placeorder)
    public void placeOrder(){
        String phone = edit_phonenum.getText().toString().trim();
        String remark = edit_remark.getText().toString().trim();
        String username = edit_username.getText().toString().trim();
        // The time is not trimmed, because it only ever comes from the picker's formatted text.
        String time = choose_time.getText().toString();

        // Checks run in a fixed order: address, then protocol. The first failure shows a toast and
        // stops.
        if(addressItemBean == null) {
            Toast.makeText(context,"请选择地址",Toast.LENGTH_LONG).show();
            return;
        }

        if(!checkbox.isChecked()){
            //协议
            Toast.makeText(context,"请同意协议",Toast.LENGTH_LONG).show();
            return;
        }

        // An empty time is sent as 即时, meaning an immediate service rather than a booked slot.
        if(time == null || "".equals(time))time = "即时";

        //有图片先上传图片
        if(pic_path_list.size() > 0){
            // The guard stops repeated taps from starting parallel upload chains. uploadPic sends
            // the order itself, so this path returns here.
            if(uploading) return;
            uploading = true;
            uploadPic();
            return;
        }

        // On this picture-free path uploadPicUrl has been emptied by every earlier chain, so img
        // normally serialises to [].
        int uid = LoginManager.getUid();
        String mobile = LoginManager.getUserMobile();

        String img = JSON.toJSONString(uploadPicUrl);

        if(time == null || "".equals(time))time = "即时";
        // The constructor arguments are positional: user id, shop id, service id, contact name,
        // phone, region, address, account mobile, time, remark and image JSON.
        CivilianPlaceOrderBean bean = new CivilianPlaceOrderBean(
                ""+uid,
                this.bean.id,
                this.serviceId,
                username,
                phone,
                addressItemBean.getRegionName(),
                addressItemBean.getAddressName(),
                mobile,
                time,
                remark,
                img
        );

        // The request is asynchronous. On success the popup is dismissed, which restores the
        // window alpha, and the event is posted. On failure the server message is shown and the
        // form stays open for another try.
        HttpUtils.getInstance().getCivilianService().placeorder(bean).http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean bean) {
                dismiss();
                EventBus.getDefault().post(new BianminCommitEvent());
            }

            @Override
            public void onFailure(HttpBean bean) {
                T.show(context,bean.getMsg());
            }
        });
    }

    /**
     * Uploads pic_path_list at index uploadPicNum. Its callback either moves on to the next index
     * by calling itself again, or sends the order once every picture has a URL.
     */
    private void uploadPic() {
        if(upLoadUtils == null) upLoadUtils = new UpLoadUtils();
        //先压缩图片
        File file = BitmapUtils.compressImage(BitmapUtils.getSmallBitmap(pic_path_list.get(uploadPicNum)));

        //把文件上传
        upLoadUtils.uploadImage(file, new UpLoadUtils.UpLoadListener() {
            @Override
            public void uploadSuccess(String img) {
                // The server-returned name is appended to a fixed prefix. Uploads run one after
                // another, so the URL order matches pic_path_list.
                uploadPicUrl.add("http://files.example:5577/data/upload/"+img);
                // Example with three pictures: the first two successes take the else branch (index
                // becomes 1, then 2), and the third makes the size 3 and submits.
                if(uploadPicUrl.size() == pic_path_list.size()){
                    String phone = edit_phonenum.getText().toString().trim();
                    String remark = edit_remark.getText().toString().trim();
                    String username = edit_username.getText().toString().trim();
                    String time = choose_time.getText().toString();
                    int uid = LoginManager.getUid();
                    String mobile = LoginManager.getUserMobile();
                    String appendix = JSON.toJSONString(uploadPicUrl);

                    if(time == null || "".equals(time))time = "即时";
                    CivilianPlaceOrderBean bean = new CivilianPlaceOrderBean(
                            ""+uid,
                            BianminCommitPopWindow.this.bean.id,
                            serviceId,
                            username,
                            phone,
                            addressItemBean.getRegionName(),
                            addressItemBean.getAddressName(),
                            mobile,
                            time,
                            remark,
                            appendix
                    );

                    HttpUtils.getInstance().getCivilianService().placeorder(bean).http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean bean) {
                            dismiss();
                            EventBus.getDefault().post(new BianminCommitEvent());
                        }

                        @Override
                        public void onFailure(HttpBean bean) {
                            T.show(context,bean.getMsg());
                        }
                    });

                    // placeorder returns before its response arrives, so this reset happens while
                    // the request is in flight. A later tap re-uploads every picture from index 0.
                    uploadPicUrl.clear();
                    uploadPicNum = 0;
                    uploading = false;
                }else{
                    uploadPicNum += 1;
                    uploadPic();
                }

            }

            @Override
            public void uploadFail() {
                // Any failed picture discards the URLs already gathered, and the next submit
                // starts again from the first picture.
                uploadPicUrl.clear();
                uploadPicNum = 0;
                uploading = false;
                T.show(context,"上传图片失败");
            }
        });
    }

    private void initWindow() {
        // The popup is as wide as the screen and only as tall as its content.
        this.setWidth(context.getResources().getDisplayMetrics().widthPixels * 1);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 设置点击外部可关闭
        this.setOutsideTouchable(true);

        // The window resizes when the keyboard opens, so the remark field stays visible.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.update();
        this.setBackgroundDrawable(new ColorDrawable(0));
        // The cast requires the popup to be created with an Activity context, or it throws
        // ClassCastException. Dimming starts here, at construction, not when the popup is shown.
        backgroundAlpha((Activity) context, 0.8f);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });
    }

    /**
     * Sets the host window's alpha and turns on FLAG_DIM_BEHIND. It is called with 0.8 when the
     * window is set up and with 1 on dismiss.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    private TranslateAnimation animation;

    public void showAtTop(View v) {
        // The Y values run from 1 to 0 of the parent's height, so the content slides up from below
        // into place over 200 ms, speeding up as it goes.
        animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f);
        // 设置一个动画效果，执行时间是200ms
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        // The popup is placed at the bottom of v's window with no offset, so v only supplies the
        // window to attach to.
        showAtLocation(v, Gravity.BOTTOM ,0,0);
        popupView.startAnimation(animation);
    }

    @OnClick(R.id.tv_protocol)
    void toProtocol(){
        // Opens the protocol screen using the same Activity context the popup already requires.
        Intent intent = new Intent(context, ConveniencesProtocolActivity.class);
        context.startActivity(intent);
    }

    /**
     * Appends each LocalMedia path to the list the adapter shares, then redraws the grid. A null
     * or empty list changes nothing.
     */
    public void reFreshPic(List<LocalMedia> images) {
        if(images != null && images.size() > 0){
            for(int i=0;i<images.size();i++)
                pic_path_list.add(images.get(i).getPath());
            adapter.notifyDataSetChanged();
        }
    }

    public void reFreshPicByString(List<String> images) {
        // Replaces the field rather than appending. Later size checks and uploads read the passed
        // list itself, so a caller's changes to it are seen here.
        this.pic_path_list = images;
        adapter.notifyDataSetChanged();
    }

    /************************************ 照片 ******************************/
    private void gallery() {

    }

    private void takePic() {

    }

}

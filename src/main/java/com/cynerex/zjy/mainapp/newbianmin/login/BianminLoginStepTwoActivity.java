/*
 * Second step of a store-opening application: it collects a credit code, business scope, remark,
 * service areas, service items and four photos, then posts them all in one multipart form.
 * onCreate reads the member and application ids from the intent, sets up two three-column grids
 * and fetches the service catalog. The two selection screens send their lists back through
 * onActivityResult. The photo slots fill file1 to file4. The order button runs check(), which
 * validates the input and builds the comma-joined strings final_address and finsl_services; only
 * then does a confirmation popup open, and its ok() calls commit().
 */
package com.cynerex.zjy.mainapp.newbianmin.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.SelectPicUtils;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.ViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminServiceTypeBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.ServiceAddressBean;
import com.cynerex.zjy.mainapp.news.player.VideoUtils;
import com.cynerex.zjy.mainapp.news.utils.BitmapUtils;
import com.cynerex.zjy.mainapp.news.utils.UpLoadUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BianminLoginStepTwoActivity extends BaseActivity {

    /**
     * Spacer at the top whose height onCreate sets to the status bar height.
     */
    @BindView(R.id.view_news_top)
    View view_top;

    @BindView(R.id.btn_order)
    TextView btnOrder;
    /**
     * These views are not bound by annotation; initData looks them up by id.
     */
    private TextView tvService,tvServiceAddress;
    private RecyclerView recyclerView,recyclerAddressView;
    /**
     * Read from the intent extras "id" and "appid", and sent unchanged as memberId and applyId.
     */
    String memberId,app_id;

    private EditText editBusinessScope,editCompanyCode,editRemark;

    @BindView(R.id.iv_post1)
    SimpleDraweeView iv1;
    @BindView(R.id.iv_post2)
    SimpleDraweeView iv2;
    @BindView(R.id.iv_post3)
    SimpleDraweeView iv3;
    @BindView(R.id.iv_post4)
    SimpleDraweeView iv4;

    /**
     * Compressed copies of the picked photos, one per slot; each stays null until its slot gets a
     * photo, and check() blocks submission while any is null.
     */
    File file1,file2,file3,file4;
    /**
     * A new popup is built on each order click that passes check().
     */
    BianminPostPopwindow popWindow;

    UpLoadUtils upLoadUtils;
    private TextView tvSee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUtils.getStatusBarHeight(this)));
        getWindow().setStatusBarColor(Color.WHITE);
        ViewUtils.setAndroidNativeLightStatusBar(this,true);
        findViewById(R.id.iv_back).setOnClickListener((v)->    {finish(); });

        memberId = getIntent().getStringExtra("id");
        app_id = getIntent().getStringExtra("appid");

        //初始化控件
        initData();
        //绑定适配器
        LinearLayoutManager manager = new GridLayoutManager(getApplicationContext(), 3);
        // initData has already run, so both recycler views exist here; GridLayoutManager is a
        // LinearLayoutManager, so setOrientation applies to the three-column grid.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerAddressView.setLayoutManager(manager);
        // The adapter reads the addressBeans field on each bind, so a list replaced later is still
        // shown once notifyDataSetChanged is called.
        addressAdapter = new AddressAdapter();
        recyclerAddressView.setAdapter(addressAdapter);

        serviceAdapter = new ServiceAdapter();
        LinearLayoutManager manager1 = new GridLayoutManager(getApplicationContext(), 3);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager1);
        recyclerView.setAdapter(serviceAdapter);

        // Asynchronous; until it succeeds, tapping tvService shows the "failed to get service
        // list" toast.
        loadAllService();

        // Each slot picks one image, downscales it, compresses it into its own fixed file name so
        // the four slots never overwrite each other, and previews the original path. Picking again
        // replaces the file.
        iv1.setOnClickListener((v)-> {
            SelectPicUtils.selectPic(this, 1, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    // An empty or cancelled pick returns early and keeps the slot's earlier file.
                    if(result==null || result.size()<=0) return;
                    Bitmap bitmap = BitmapUtils.getSmallBitmap(result.get(0).getRealPath());
                    file1 = BitmapUtils.compressImageWithName(bitmap,"bianmin_temp_data1.PNG");
                    Glide.with(_act).load(result.get(0).getRealPath()).into(iv1);
                }
                @Override
                public void onCancel() {

                }
            });
        });

        iv2.setOnClickListener((v)-> {
            SelectPicUtils.selectPic(this, 1, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    if(result==null || result.size()<=0) return;
                    Bitmap bitmap = BitmapUtils.getSmallBitmap(result.get(0).getRealPath());
                    file2 = BitmapUtils.compressImageWithName(bitmap,"bianmin_temp_data2.PNG");
                    Glide.with(_act).load(result.get(0).getRealPath()).into(iv2);

                }

                @Override
                public void onCancel() {

                }
            });
        });
        iv3.setOnClickListener((v)-> {
            SelectPicUtils.selectPic(this, 1, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    if(result==null || result.size()<=0) return;
                    Bitmap bitmap = BitmapUtils.getSmallBitmap(result.get(0).getRealPath());
                    file3 = BitmapUtils.compressImageWithName(bitmap,"bianmin_temp_data3.PNG");
                    Glide.with(_act).load(result.get(0).getRealPath()).into(iv3);
                }

                @Override
                public void onCancel() {

                }
            });

        });
        iv4.setOnClickListener((v)-> {
            SelectPicUtils.selectPic(this, 1, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    if(result==null || result.size()<=0) return;
                    Bitmap bitmap = BitmapUtils.getSmallBitmap(result.get(0).getRealPath());
                    file4 = BitmapUtils.compressImageWithName(bitmap,"bianmin_temp_data4.PNG");
                    Glide.with(_act).load(result.get(0).getRealPath()).into(iv4);
                }

                @Override
                public void onCancel() {

                }
            });


        });

        // Validation runs before the popup, and commit() runs only from the popup's ok(), so
        // nothing is sent with missing fields.
        btnOrder.setOnClickListener((v)-> {
            if(!check()) return;
            popWindow =new BianminPostPopwindow(this,new BianminPostPopwindow.Listener() {
                @Override
                public void ok() {
                    commit();
                }
            });

            popWindow.setFocusable(false);
            popWindow.setOutsideTouchable(false);
            popWindow.showAtTop(btnOrder);
        });

        // Opens BianminKnowActivity through loadKnow.
        tvSee.setOnClickListener((v)->loadKnow());
    }
    private void loadKnow(){
        toAct(BianminKnowActivity.class);
    }
    /**
     * Asks for both storage permissions with request code 2000 when requestPermission reports
     * either one missing; the position argument is not read.
     */
    private void selectImg(int position){
        if(!requestPermission()){
            ActivityCompat.requestPermissions(_act,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 2000);
        }

    }
    /**
     * Stores the catalog in serviceTypeBeans. A null data payload or a failure leaves the field as
     * it was, which the tvService click guard then reports.
     */
    private void loadAllService(){
        HttpUtils.getInstance().getCivilianBusinessService().getAllService().http(new OnHttpListener<List<BianminServiceTypeBean>>() {
            @Override
            public void onSuccess(HttpBean<List<BianminServiceTypeBean>> value) {
                if(value.getData()==null) return;
                serviceTypeBeans =value.getData();

            }

            @Override
            public void onFailure(HttpBean e) {

            }
        });
    }
    /**
     * Looks up the non-annotated views and attaches the listeners that open the two selection
     * screens.
     */
    private void initData(){
        tvSee = (TextView) findViewById(R.id.tv_see);
        editCompanyCode = (EditText) findViewById(R.id.tv_code);
        editBusinessScope = (EditText) findViewById(R.id.edit_business_scope);
        editRemark = (EditText) findViewById(R.id.edit_remark);
        tvServiceAddress = (TextView) findViewById(R.id.tv_service_address);
        tvService = (TextView) findViewById(R.id.tv_service);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerAddressView = (RecyclerView) findViewById(R.id.recycler_address_view);

        tvServiceAddress.setOnClickListener((v)->{
            Intent intent = new Intent(_act, BianminServiceAddressActivity.class);
            // Passes the current selection so the address screen can show it; the result comes
            // back with request code 1000.
            intent.putExtra("data", (Serializable)addressBeans);
            startActivityForResult(intent,1000);
        });
        tvService.setOnClickListener((v)->{
            if(serviceTypeBeans==null || serviceTypeBeans.size()<1) {
                T.show(_act,"获取服务列表失败");
                return;
            }
            Intent intent = new Intent(_act, BianminServiceSelectActivity.class);
            // Sends the whole catalog with its status flags. The returned list replaces
            // serviceTypeBeans, so the next visit starts from the previous choices.
            intent.putExtra("data", (Serializable)serviceTypeBeans);
            startActivityForResult(intent,1001);
        });

    }
    AddressAdapter addressAdapter;
    ServiceAdapter serviceAdapter;
    List<BianminServiceTypeBean> serviceTypeBeans;
    /**
     * Starts empty rather than null, so the adapter count and check() work before any address is
     * chosen.
     */
    List<ServiceAddressBean> addressBeans=new ArrayList<>();
    /**
     * Only the second-level items flagged as selected, flattened from all types; this feeds both
     * the service grid and the services id string.
     */
    List<BianminServiceTypeBean.ServiceSecondBean> serviceSecondBeans =new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1000 && resultCode==RESULT_OK){
            // Replacing the field is enough for the adapter, because it reads addressBeans
            // directly.
            addressBeans = (List<ServiceAddressBean>) data.getSerializableExtra("data");
            if(addressBeans!=null){
                addressAdapter.notifyDataSetChanged();
            }
        }
        if(requestCode==1001 && resultCode==RESULT_OK){
            serviceTypeBeans = (List<BianminServiceTypeBean>) data.getSerializableExtra("data");
            if(serviceTypeBeans!=null){
                // Rebuilt from scratch, so items cleared on the selection screen drop out.
                // Example: types [a(true), b(false)] and [c(true)] give [a, c].
                serviceSecondBeans =new ArrayList<>();
                for(int i=0;i<serviceTypeBeans.size();i++){
                    for(int j=0;j<serviceTypeBeans.get(i).servicesList.size();j++){
                        if(serviceTypeBeans.get(i).servicesList.get(j).status){
                            serviceSecondBeans.add(serviceTypeBeans.get(i).servicesList.get(j));
                        }
                    }
                }
                serviceAdapter.notifyDataSetChanged();
            }

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bianmin_login_steptwo;
    }

    /**
     * Filled by check() just before the popup opens; commit() sends whatever they hold at that
     * moment.
     */
    String final_address = "";
    String finsl_services = "";

    /**
     * 提交申请
     */
    final void commit() {
        // The files come from the photo slots, and the text fields are read when the request is
        // built. The loading indicator is hidden in onSuccess and onError.
        showLoad();
        RequestParams params = new RequestParams(Constants.Host.civilianAddress+"/api-2b/v2.0/store/openApplyStep2");
        // Multipart is required because four of the parameters are File bodies.
        params.setMultipart(true);
        params.addBodyParameter("pic1",file1);
        params.addBodyParameter("pic2",file2);
        params.addBodyParameter("pic3",file3);
        params.addBodyParameter("pic4",file4);
        params.addBodyParameter("memberId",memberId);
        params.addBodyParameter("applyId",app_id);
        params.addBodyParameter("creditCode",editCompanyCode.getText().toString());
        params.addBodyParameter("scopeBusiness",editBusinessScope.getText().toString());
        params.addBodyParameter("serviceArea",final_address);
        params.addBodyParameter("remark",editRemark.getText().toString());
        params.addBodyParameter("services",finsl_services);
        x.http().post(params,new Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                // The civilian hosts answer code 0 for success; any other code shows the
                // server's message and keeps the screen open.
                hideLoad();
                // Example: a body with code 0 shows the success toast and closes the screen; with
                // code 5 its message is shown and the form stays filled for another try.
                JSONObject reply = JSON.parseObject(result);
                if (reply.getIntValue("code") != 0) {
                    T.show(_act, reply.getString("message"));
                    return;
                }
                T.show(_act,"提交成功,请等待审核");
                finish();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport or parse failure shows a generic retry message; the entered data and
                // photos remain.
                hideLoad();
                T.show(_act,"提交失败,请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Checks run in this order: credit code, business scope, areas, services, then photos 1 to 4.
     * The first failure shows its toast and returns false. Blank or whitespace-only text is
     * rejected, but commit() sends the untrimmed text.
     */
    private boolean check(){
        if(TextUtils.isEmpty(editCompanyCode.getText().toString().trim())){
            Toast.makeText(this,"请输入信用代码",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(editBusinessScope.getText().toString().trim())){
            Toast.makeText(this,"请输入营业范围",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(addressBeans.size()>0){
            // 每次校验重新拼接，避免多次点击时重复累加
            final_address = "";
            for(int i=0;i<addressBeans.size();i++){
                // Example: addresses named X and Y give "X,Y"; a single address gives just its
                // name.
                if("".equals(final_address)){
                    final_address = addressBeans.get(i).servicename;
                }else{
                    final_address = final_address+","+addressBeans.get(i).servicename;
                }
            }
        }else{
            Toast.makeText(this,"请选择服务范围",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(serviceSecondBeans.size()>0){
            finsl_services = "";
            for(int i=0;i<serviceSecondBeans.size();i++){
                if("".equals(finsl_services)){
                    // Same joining for ids, e.g. selected items with ids 3 and 7 give "3,7".
                    finsl_services = serviceSecondBeans.get(i).id;
                }else{
                    finsl_services = finsl_services+","+serviceSecondBeans.get(i).id;
                }
            }
        }else{
            Toast.makeText(this,"请选择服务内容",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(file1==null ){
            Toast.makeText(this,"请上传营业执照照片",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(file2==null ){
            Toast.makeText(this,"请上传资格证书照片",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(file3==null ){
            Toast.makeText(this,"请上传营业场所照片",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(file4==null ){
            Toast.makeText(this,"请上传实景门头照片",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

/**
 * True below API 23, where storage permissions are granted at install time; otherwise both
 * permissions must be granted.
 */
private boolean requestPermission(){
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M||
            (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED);
}


    /**
     * Read-only grid of chosen address names; the status icon from the shared item layout is
     * hidden.
     */
    class AddressAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(_act).inflate(R.layout.item_service_choose, parent, false);
            return new ServiceAddressHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ServiceAddressHolder serviceAddressHolder = (ServiceAddressHolder) holder;
            serviceAddressHolder.tvName.setText(addressBeans.get(position).servicename);
            serviceAddressHolder.image_status.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return addressBeans.size();
        }

        public class ServiceAddressHolder extends RecyclerView.ViewHolder {
            ImageView image_status;
            TextView tvName;

            public ServiceAddressHolder(@NonNull View itemView) {
                super(itemView);
                this.tvName = itemView.findViewById(R.id.tv_type_name);
                this.image_status = itemView.findViewById(R.id.image);
            }
        }
    }
   /**
    * Read-only grid of the selected service items, using the same item layout as the address grid,
    * with productName as the label.
    */
   class ServiceAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(_act).inflate(R.layout.item_service_choose, parent, false);
            return new ServiceHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            ServiceHolder serviceHolder = (ServiceHolder) holder;
            serviceHolder.tvName.setText(serviceSecondBeans.get(position).productName);
            serviceHolder.image_status.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            // Counts the flattened selection, so the grid is empty until the service screen
            // returns.
            return serviceSecondBeans.size();
        }

        public class ServiceHolder extends RecyclerView.ViewHolder {

            ImageView image_status;
            TextView tvName;
            public ServiceHolder(@NonNull View itemView) {
                super(itemView);
                this.tvName = itemView.findViewById(R.id.tv_type_name);
                this.image_status = itemView.findViewById(R.id.image);
            }
        }
    }
}

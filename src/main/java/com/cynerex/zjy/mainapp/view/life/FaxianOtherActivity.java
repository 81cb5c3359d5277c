/*
 * Shows another user's profile page: avatar, name, counts, a follow button and a staggered feed of
 * their posts. onCreate reads the user id from the intent extra "id", adds one tab, links the
 * adapter to the recycler view and loads data. initData fetches the profile for the current page
 * and id and fills the views. Its follow button calls doGuanzhu, which sends a follow change,
 * reloads through initData and posts a ShequnfollowEvent over EventBus.
 */
package com.cynerex.zjy.mainapp.view.life;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.atech.staggedrv.StaggerdRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.event.ShequnfollowEvent;
import com.cynerex.zjy.mainapp.siteapp.bean.ShequnNewsBean;
import com.cynerex.zjy.mainapp.view.life.city.FaxianMineBean;
import com.cynerex.zjy.mainapp.view.life.city.FaxianPuAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FaxianOtherActivity extends BaseActivity {
    @BindView(R.id.iv_faxian_mine_avar)
    ImageView iv_avar;
    @BindView(R.id.tv_faxian_mine_name)
    TextView tv_name;
    @BindView(R.id.tv_faxian_mine_fans_num)
    TextView tv_fan_num;
    @BindView(R.id.tv_faxian_mine_collect_num)
    TextView tv_collect_num;
    @BindView(R.id.tv_faxian_mine_zan_num)
    TextView tv_zan_num;
    @BindView(R.id.tb_faxian_mine)
    TabLayout tb;
    @BindView(R.id.tv_faxian_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.rv_faxian_other)
    StaggerdRecyclerView srv;
    /**
     * Backing list handed to the adapter. On page 1 it is cleared, refilled and then passed to
     * refresh.
     */
    List<ShequnNewsBean> list = new ArrayList<>();
    String currentSearch;
    FaxianPuAdapter adapter;
    String id;
    /**
     * Page number sent with each profile request; 1 replaces the feed, and any other value
     * appends.
     */
    int page = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_faxian_other;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new FaxianPuAdapter(_act,list);
        id = getIntent().getStringExtra("id");
        initTab();
        adapter = new FaxianPuAdapter(_act,list);
        srv.link(adapter,2);
        initData(currentSearch);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    private void doGuanzhu(FaxianMineBean data) {
        // Runs only when doLoginIfNot returns true. An already followed user (is_follow 1) gets
        // the request with "2", and anyone else gets it with "1".
        if (doLoginIfNot()) {
            (data.getIs_follow() == 1 ? HttpUtils.getInstance().getShequnApiServer().followQunZu("user",id,"2")
                    : HttpUtils.getInstance().getShequnApiServer().followQunZu("user",id,"1"))
                    .http(new OnHttpListener() {
              @Override
              public void onSuccess(HttpBean bean) {
                // Reloading takes the button label and counts from the server instead of flipping
                // them locally.
                initData(currentSearch);
                // data is the snapshot from before the request. So is_follow 1 means the user was
                // followed and the event carries "关注"; otherwise it carries "已关注".
                if (data.getIs_follow() == 1) {
                    EventBus.getDefault().post(new ShequnfollowEvent("关注"));
                } else {
                    EventBus.getDefault().post(new ShequnfollowEvent("已关注"));
                }
              }
              @Override
              public void onFailure(HttpBean bean) {
                com.cynerex.jyrmtlibrary.utils.T.show(_act,bean.getMsg());
              }
            });
        }
    }

    private void initTab() {
        TabLayout.Tab tab =tb.newTab();
        tab.setText("动态");
        tb.addTab(tab);
    }

    private void initData(String currentSearch) {
        HttpUtils.getInstance().getShequnApiServer().getShequnOtherData(page,id)
                .http(new OnHttpListener<FaxianMineBean>() {
                    @Override
                    public void onSuccess(HttpBean<FaxianMineBean> bean) {
                        FaxianMineBean data = bean.getData();
                        if (data != null) {
                            //设置头像
                            try {
                                // Loads the avatar cropped to a circle, with icon_user_avar on
                                // error. Any exception thrown while starting the load is dropped,
                                // so the other fields still fill.
                                RequestOptions options = new RequestOptions();
                                options.error(R.mipmap.icon_user_avar).apply(RequestOptions.bitmapTransform(new CircleCrop()));
                                Glide.with(_act).load(data.getAvatar()).apply(options).into(iv_avar);
                            } catch (Exception e) {
                            }

                            //关注数
                            tv_collect_num.setText(data.getGuanzhu());
                            //粉丝数
                            tv_fan_num.setText(data.getFensi());
                            //获赞数
                            tv_zan_num.setText(data.getHuozan());
                            //姓名
                            tv_name.setText(data.getUser_nicename());
                            //内容
                            if (data.getListobj() != null&&data.getListobj().getList()!=null){
                                // Page 1 replaces the whole feed. Later pages append through
                                // loadMore without touching list here.
                                if (page == 1){
                                    list.clear();
                                    list.addAll(data.getListobj().getList());
                                    adapter.refresh(list);
                                }else {
                                    adapter.loadMore(data.getListobj().getList());
                                }
                            }
                            //是否关注
                            tv_guanzhu.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                            if (data.getIs_follow() == 1) {
                                tv_guanzhu.setText("已关注");
                            } else {
                                tv_guanzhu.setText("关注");
                            }
                            // For example, is_follow 1 with he_follow_me 1 turns the "已关注" label
                            // into "相互关注" with icon_hg on the left. is_follow 0 keeps "关注"
                            // whatever he_follow_me is.
                            if (data.getIs_follow() == 1) {
                                if (data.getHe_follow_me() == 1) {
                                    tv_guanzhu.setText("相互关注");
                                    Drawable rightDrawabler=getResources().getDrawable(R.mipmap.icon_hg);
                                    tv_guanzhu.setCompoundDrawablesWithIntrinsicBounds(rightDrawabler, null, null,null);
                                }
                            }
                            // The listener captures this response's data, so a tap decides follow
                            // or unfollow from the latest loaded state.
                            tv_guanzhu.setOnClickListener(v -> doGuanzhu(data));
                        }
                    }
                    @Override
                    public void onFailure(HttpBean bean) {
                    }
                });
    }
}

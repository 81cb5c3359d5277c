/*
 * Shows a news list filtered by one entry chosen from either of two category lists, held in xZList
 * and buList. On creation, two requests load those lists (type 1 into xZList, type 2 into buList),
 * and a third request loads the news for id "-1". Tapping either header opens a NewsBuPopWindow
 * over the matching list. Choosing an entry relabels both headers, leaves only that entry checked
 * across both lists, and reloads the news for its id. loadSeq numbers the news requests, so only
 * the reply to the latest one changes the views.
 */
package com.cynerex.zjy.mainapp.news.ui.channel.bumen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.news.bean.NewsBean;
import com.cynerex.zjy.mainapp.news.ui.newsitem.NewsAdapter;

import java.util.List;

public class NewsBumenFragment extends BaseFragment {
    @BindView(R.id.rl_news_bumen_xiangzheng)
    RelativeLayout rl_xiangzheng;
    @BindView(R.id.rl_news_bumen_bumen)
    RelativeLayout rl_bumen;
    @BindView(R.id.rv_news_bumen)
    RecyclerView rv;


    NewsBuPopWindow newsBuPopWindow;
    @BindView(R.id.tv_news_bumen_bumen)
    TextView tv_bumne;
    @BindView(R.id.tv_news_bumen_xiangzheng)
    TextView tv_xiangzheng;

    NewsBuListBean xZList;
    NewsBuListBean buList;
    @BindView(R.id.iv_news_bumen_nodata)
    ImageView iv_nodata;
    private int loadSeq;


    @Override
    public void createView() {
        // buList is null until the type-2 request succeeds, and until then a tap only shows a
        // toast. A new popup is built on every tap, so it always reflects the current list and its
        // check flags.
        rl_bumen.setOnClickListener(v -> {
            if (buList == null || buList.getList() == null) {
                T.show(_act, "获取部门数据失败");
                return;
            }
            newsBuPopWindow = new NewsBuPopWindow(_act, buList.getList(), new NewsBuPopWindow.ClickListener() {
                @Override
                public void getItem(int index) {
                    // The chosen name replaces this header's text, and the other header goes back
                    // to its fixed label.
                    tv_bumne.setText(buList.getList().get(index).getTname() + "   ");
                    tv_xiangzheng.setText("乡镇   ");

                    // After this loop exactly one buList entry is checked. Clearing every xZList
                    // flag as well leaves one highlighted entry across both popups the next time
                    // either is opened.
                    for (int i = 0; i < buList.getList().size(); i++) {

                        if (i == index) {
                            buList.getList().get(index).setCheck(true);
                        } else {
                            buList.getList().get(i).setCheck(false);
                        }
                    }
                    if (xZList != null && xZList.getList() != null) {
                        for (int i = 0; i < xZList.getList().size(); i++) {
                            xZList.getList().get(i).setCheck(false);
                        }
                    }
                    loadListData(buList.getList().get(index).getId());


                }
            });
            // rv only supplies the window for the popup; the popup is placed at the bottom of the
            // screen either way.
            newsBuPopWindow.showAtTop(rv);


        });
        rl_xiangzheng.setOnClickListener(v -> {
            if (xZList == null || xZList.getList() == null) {
                T.show(_act, "获取乡镇数据失败");
                return;
            }

            // Mirrors the buList handler with the roles swapped: this header takes the chosen
            // name, the other is reset, and only the chosen xZList entry stays checked.
            newsBuPopWindow = new NewsBuPopWindow(_act, xZList.getList(), new NewsBuPopWindow.ClickListener() {
                @Override
                public void getItem(int index) {

                    tv_bumne.setText("部门   ");
                    tv_xiangzheng.setText(xZList.getList().get(index).getTname() + "   ");
                    for (int i = 0; i < xZList.getList().size(); i++) {
                        if (i == index) {
                            xZList.getList().get(i).setCheck(true);
                        } else {
                            xZList.getList().get(i).setCheck(false);
                        }
                    }
                    if (buList != null && buList.getList() != null) {
                        for (int i = 0; i < buList.getList().size(); i++) {

                            buList.getList().get(i).setCheck(false);

                        }
                    }
                    loadListData(xZList.getList().get(index).getId());


                }
            });

            newsBuPopWindow.showAtTop(rv);


        });
        initData();
    }

    private void initData() {
        // The three requests run independently and in no fixed order. A failed reply, or one
        // without data, leaves its list field null, so later taps on that header only show the
        // toast.
        HttpUtils.getInstance().getNewsApiServer().getNewsbumenList(1).http(new OnHttpListener<NewsBuListBean>() {
            @Override
            public void onSuccess(HttpBean<NewsBuListBean> httpBean) {
                if (httpBean.getData() != null) {
                    xZList = httpBean.getData();
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {

            }
        });

        HttpUtils.getInstance().getNewsApiServer().getNewsbumenList(2).http(new OnHttpListener<NewsBuListBean>() {
            @Override
            public void onSuccess(HttpBean<NewsBuListBean> httpBean) {
                if (httpBean.getData() != null) {
                    buList = httpBean.getData();
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {

            }
        });
        // Fills the list before any entry has been chosen, using "-1" as the id.
        loadListData("-1");
    }

    final void loadListData(String id) {
        // A null or empty result hides the list and shows the no-data image. On failure the views
        // are left as they were. Each success of the latest request builds a new adapter and layout
        // manager; replies to earlier requests are ignored.
        final int seq = ++loadSeq;
        HttpUtils.getInstance().getNewsApiServer().getNewsbumenNewsList(id).http(new OnHttpListener<List<NewsBean>>() {
            @Override
            public void onSuccess(HttpBean<List<NewsBean>> httpBean) {
                if (seq != loadSeq) {
                    return;
                }
                List<NewsBean> data = httpBean.getData();
                if (data != null && data.size() > 0) {
                    rv.setVisibility(View.VISIBLE);
                    // A new adapter is created for each accepted reply, so no list from an earlier
                    // reply carries over.
                    NewsAdapter adapter = new NewsAdapter(_act, data, "");
                    rv.setLayoutManager(new LinearLayoutManager(_act));
                    rv.setAdapter(adapter);

                    iv_nodata.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.GONE);
                    iv_nodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_news_bumen;
    }
}

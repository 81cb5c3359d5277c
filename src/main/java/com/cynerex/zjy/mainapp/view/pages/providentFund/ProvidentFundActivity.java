/*
 * Shows the user's provident fund summary and yearly transactions. initData fetches the account
 * profile and fills the balance, monthly deposit and account labels. On success it records the
 * current year, and initView builds five year tabs counting back from it and loads the current
 * year. getList requests one calendar year's records, and showList rebuilds the row container from
 * them.
 */
package com.cynerex.zjy.mainapp.view.pages.providentFund;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtlibrary.utils.TimeUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ProvidentFundActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    public TextView tvBalance;
    @BindView(R.id.tv_month_price)
    public TextView tvMonthPrice;
    @BindView(R.id.tv_fund_account)
    public TextView tvFundAccount;
    @BindView(R.id.tb_gjj)
    TabLayout tb_gjj;
    @BindView(R.id.ll_tb_gjj)
    LinearLayout ll_gjj;

    String currentMMdd;
    int currentYYYY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tUtils.setTitle("公积金查询").setBack();
        initData();
    }

    private void initData() {
        showLoad();
        HttpUtils.getInstance().getSiteappApiServer().findGJJInfo().http(new OnHttpListener<GjjUserInfoBean>() {
            @Override
            public void onSuccess(HttpBean<GjjUserInfoBean> httpBean) {
                hideLoad();
                // If the request succeeds but carries no data, the labels stay empty and the year
                // tabs are never built.
                if (httpBean.getData() != null) {
                    GjjUserInfoBean bean = httpBean.getData();
                    TVUtils.setText(tvBalance, "" + bean.getGjjye());
                    TVUtils.setText(tvMonthPrice, "" + bean.getGjjyje());
                    TVUtils.setText(tvFundAccount, "" + bean.getSpCode());
                    currentMMdd = TimeUtils.getCurrentTimeMMdd();
                    // currentYYYY must be set before initView runs, because every tab year and the
                    // first getList are derived from it.
                    currentYYYY = Integer.valueOf(TimeUtils.getCurrentTimeyyyy());
                    initView();
                }
            }

            @Override
            public void onFailure(HttpBean httpBean) {
                hideLoad();
                T.show(_act, httpBean.getMsg());
            }
        });

    }

    private void initView() {
        // Clearing first keeps a repeated call from stacking a second set of year tabs.
        tb_gjj.removeAllTabs();
        List<Integer> years = new ArrayList<>();

            // Tabs run from newest to oldest: a current year Y gives Y, Y-1, Y-2, Y-3 and Y-4 at
            // positions 0 to 4. years keeps the same order, so a tab's position maps straight back
            // to its year.
            for (int i = 0; i < 5; i++) {
                TabLayout.Tab cTab = tb_gjj.newTab();
                int year = currentYYYY - i;
                years.add(year);
                cTab.setText("" + year);
                tb_gjj.addTab(cTab);
            }
            // The listener is attached after the tabs, and TabLayout selects the first added tab
            // by itself, so that first selection never reaches onTabSelected. The explicit getList
            // below loads the current year instead.
            tb_gjj.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    String w = "" + years.get(tab.getPosition());
                    showLoad();
                    getList(w);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            String w = "" + currentYYYY;
            getList(w);

    }

    /**
     * w is a four-digit year, and the range sent runs from w plus 0101 to w plus 1231. Year Y
     * therefore covers Y0101 to Y1231, the whole calendar year.
     */
    private void getList(String w) {
        String fDate = w + "0101";
        String lDate = w + "1231";
        HttpUtils.getInstance().getSiteappApiServer().findGJJListData(fDate, lDate).http(new OnHttpListener<GjjListBean>() {
            @Override
            public void onSuccess(HttpBean<GjjListBean> httpBean) {
                hideLoad();
                GjjListBean bean = httpBean.getData();
                // A missing or empty list leaves the previous year's rows on screen and only shows
                // a toast saying no data was found for that year.
                if (bean != null && bean.tradeDetails != null && bean.getTradeDetails().size() > 0) {
                    showList(bean.getTradeDetails());
                } else {
                    T.show(_act, "未能查询到当年数据");
                }

            }

            @Override
            public void onFailure(HttpBean httpBean) {
                hideLoad();
            }
        });
    }

    private void showList(List<GjjMonthBean> tradeDetails) {
        // Old rows are removed first, so switching years never mixes two years' records.
        ll_gjj.removeAllViews();

        for (int i = 0; i < tradeDetails.size(); i++) {
            // Each record gets a freshly inflated row, so a year with many records creates one
            // view per record.
            View v = View.inflate(_act, R.layout.item_gjj_data, null);
            TextView date = (TextView) v.findViewById(R.id.tv_item_gjj_date);
            TextView tvType = (TextView) v.findViewById(R.id.tv_item_gjj_type);
            TextView tvTypeMoney = (TextView) v.findViewById(R.id.tv_item_gjj_type_money);
            TextView ye_data = (TextView) v.findViewById(R.id.tv_item_gjj_ye);

            date.setText("" + tradeDetails.get(i).getQrrq());
            tvType.setText(tradeDetails.get(i).getCllx());
            tvTypeMoney.setText("" + tradeDetails.get(i).getJe());
            ye_data.setText("" + tradeDetails.get(i).getYe());
            ll_gjj.addView(v);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_provident_fund;
    }
}

/*
 * Builds a three-level region picker from a flat region list cached as JSON in shared preferences.
 * The context constructor parses the cache at once. If the cache is empty, the list is fetched
 * over HTTP, stored, and parsed again on success. Parsing fills three index-aligned nested lists
 * (province, then city, then area) and sets isData, which showPickerView checks before opening the
 * picker.
 */
package com.cynerex.jyrmtlibrary.widget.pickeraddr;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.SPUtils;
import com.cynerex.jyrmtlibrary.utils.StringUtils;
import com.cynerex.jyrmtlibrary.utils.T;

import java.util.ArrayList;
import java.util.List;

public class PickerAddrUtils {
    private static final String addr_key = "addr_key";

    private List<AddrBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(i) holds the cities of options1Items.get(i), and
     * options3Items.get(i).get(j) holds the areas of city j, so all three lists must stay aligned
     * by index.
     */
    private ArrayList<ArrayList<AddrBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AddrBean>>> options3Items = new ArrayList<>();
    /**
     * Becomes true only after a full parse; it stays false while a fetch is pending or after one
     * fails.
     */
    private boolean isData = false;
    private Context context;

    public PickerAddrUtils(Context context) {
        this.context = context;
        isData = false;
        try {
            initJsonData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets no context and loads no data, so isData stays false until initHttpData is called.
     */
    public PickerAddrUtils() {
        isData = false;
    }

    public void showPickerView(final OnPickerSelectListener listener) {

        // Shows a notice and returns instead of opening a picker with no data.
        if (!isData) {
            T.show(context, "正在初始化选择控件");
            return;
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {


                // Fresh beans are passed on when an index has no entry. For example, a province
                // with no cities has an empty list, so get(options2) throws and the listener gets
                // a blank city.
                AddrBean province = new AddrBean();
                AddrBean city = new AddrBean();
                AddrBean district = new AddrBean();

                try {
                    province = options1Items.get(options1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    city = options2Items.get(options1).get(options2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    district = options3Items.get(options1).get(options2).get(options3);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (listener != null) {
                    listener.onOptionsSelect(province, city, district);
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        // Passes the aligned lists, so the indices returned above map back to these same beans.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    /**
     * 请求接口获取省市区数据，缓存后解析
     */
    public void initHttpData() {
        HttpUtils.getInstance().getUserApiServer().getRegionList().http(new OnHttpListener() {
            @Override
            public void onSuccess(HttpBean bean) {
                // Caches the data as JSON before parsing, so later instances read the cache
                // without a request.
                SPUtils.setString(addr_key, JSON.toJSONString(bean.getData()));
                initJsonData();
            }

            // A failure leaves isData false, so showPickerView keeps returning early.
            @Override
            public void onFailure(HttpBean bean) {
            }
        });
    }

    /**
     * 解析省市区数据
     */
    private void initJsonData() {

        String addr = SPUtils.getString(addr_key, "");

        // An empty cache starts a fetch, and its success callback calls this method again once
        // data is stored.
        if (StringUtils.isEmpty(addr)) {
            initHttpData();
            return;
        }

        final List<AddrBean> addrBeanList = JSONArray.parseArray(addr, AddrBean.class);

        // Clears first, so a second parse does not append duplicates.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();

        for (AddrBean bean : addrBeanList) {
            if (bean.parentId == 0) {
                options1Items.add(bean);
            }
        }

        // Each level is found by a full scan of the flat list that matches parentId to the
        // parent's id.
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            AddrBean provinceBean = options1Items.get(i);
            ArrayList<AddrBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AddrBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (AddrBean cityBean : addrBeanList) {
                if (cityBean.parentId == provinceBean.id) {
                    CityList.add(cityBean);
                    //添加城市
                    ArrayList<AddrBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                    //添加地区
                    for (AddrBean areaBean : addrBeanList) {
                        if (cityBean.id == areaBean.parentId) {
                            City_AreaList.add(areaBean);

                        }
                    }
                    // A city with no areas still adds an empty list, which keeps the area indices
                    // aligned with the city indices.
                    Province_AreaList.add(City_AreaList);
                }
            }
            // A province with no cities still adds empty lists here, so index i stays valid in all
            // three lists.
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
        isData = true;
        L.i("省份选择初始化完成:");
    }
}

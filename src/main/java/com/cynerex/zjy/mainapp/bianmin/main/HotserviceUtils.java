/*
 * Drives a two-column grid of popular service entries. The constructor configures the grid and
 * attaches an adapter. initData empties the shared datas list and refills it from the hotservice
 * request, and tapping a cell opens the detail screen for that entry's id. The adapter, the click
 * listener and the network callback all read or write the same list, and each change is followed
 * by notifyDataSetChanged. Each cell view is inflated once and later reused through a holder kept
 * in its tag.
 */
package com.cynerex.zjy.mainapp.bianmin.main;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.CivilianServerBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;
import com.cynerex.zjy.mainapp.view.conveniences.detail.ConveniencesDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HotserviceUtils {

    public GridView gridview;
    public Context context;
    public List<CivilianServerBean> datas;
    public Context activity;
    public GridViewAdapter adapter;

    public HotserviceUtils(GridView gridview,Context activity) {
        this.gridview = gridview;
        // context comes from the grid, not from the activity argument. It is used both to inflate
        // cells and to start the detail screen.
        this.context = gridview.getContext();
        this.activity = activity;
        datas = new ArrayList<>();
        // initView runs after datas is created, because setting the adapter can already query the
        // list's size.
        initView();
    }

    private void initView() {
        gridview.setNumColumns(2);
        gridview.setGravity(Gravity.CENTER);
        adapter = new GridViewAdapter();
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes datas directly. This holds because getCount and getItem map
                // one-to-one onto the list.
                CivilianServerBean bean = datas.get(position);
                ConveniencesDetailActivity.start(context,bean.id);
            }
        });
    }

    /**
     * The list is cleared and the grid notified before the request, so old entries vanish at once.
     * On failure the grid stays empty and only a log line is written. isemployment goes to the
     * request unchanged.
     */
    public void initData(boolean isemployment) {
        datas.clear();
        adapter.notifyDataSetChanged();
        HttpUtils.getInstance().getCivilianService().hotservice(isemployment).http(new OnHttpListener<List<CivilianServerBean>>() {
            @Override
            public void onSuccess(HttpBean<List<CivilianServerBean>> bean) {
                // Results are appended to the list that was emptied when the request started.
                datas.addAll(bean.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpBean<List<CivilianServerBean>> bean) {
                L.i("便民热门接口数据错误:" + bean.getMsg());
            }
        });
    }

    class GridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so an id points to a different entry after a reload
            // that changes the order.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHodler hodler = null;
            if (convertView == null) {
                // With a null parent at inflation, the grid supplies the cell's layout parameters
                // when the view is added.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_bianmin_hot_service, null);
                hodler = new ViewHodler(convertView);
                // The holder rides in the tag so a recycled convertView reuses its bound fields
                // instead of binding again.
                convertView.setTag(hodler);
            } else {
                hodler = (ViewHodler) convertView.getTag();
            }
            hodler.update(datas.get(position));
            return convertView;
        }
    }

    /**
     * Holds one cell's views; ButterKnife fills the four annotated fields in the constructor, and
     * update copies an entry's name, slogan and icon into them each time the cell is shown.
     */
    public class ViewHodler {
        @BindView(R.id.item_box_1)
        View item_box_1;
        @BindView(R.id.item_icon_1)
        SimpleDraweeView item_icon_1;
        @BindView(R.id.item_title_1)
        TextView item_title_1;
        @BindView(R.id.item_desc_1)
        TextView item_desc_1;
        View itemView;
        CivilianServerBean bean1;

        public ViewHodler(View view) {
            ButterKnife.bind(this, view);
        }

        public void update(CivilianServerBean bean) {
            item_title_1.setText(bean.getProductName());
            item_desc_1.setText(bean.getProductSlogan());
            SimpleImgUtils.simpleDesplay(item_icon_1, bean.getProductIcon());
        }
    }
}

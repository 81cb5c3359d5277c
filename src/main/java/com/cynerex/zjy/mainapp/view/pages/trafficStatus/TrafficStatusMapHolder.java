/*
 * Fills one list row from a TrafficNotice: date, title, content text, source name and source
 * image. update runs for each bound item, and getLayoutId returns the same row layout for every
 * view type.
 */
package com.cynerex.zjy.mainapp.view.pages.trafficStatus;

import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.TrafficNotice;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;
import com.cynerex.zjy.mainapp.view.common.CommonHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TrafficStatusMapHolder extends CommonHolder<TrafficNotice> {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_source)
    SimpleDraweeView imgSource;
    @BindView(R.id.tv_source)
    TextView tvSource;
    /**
     * Pattern of month, day, hour and minute in the device's default locale; one instance per
     * holder is reused on each update.
     */
    SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());

    @Override
    public void update(TrafficNotice item, int pos) {
        // updateTime is scaled by 1000 to milliseconds before formatting, e.g. 1,000 becomes
        // 1,000,000.
        tvDate.setText(format.format(item.updateTime * 1000L));
        tvTitle.setText(item.title);
        tvSource.setText(item.sourceName);
        tvContent.setText(item.contentWord);
        SimpleImgUtils.simpleDesplay(imgSource, item.sourceImgUrl);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.activity_traffic_status_fragment_map_notice_item;
    }
}

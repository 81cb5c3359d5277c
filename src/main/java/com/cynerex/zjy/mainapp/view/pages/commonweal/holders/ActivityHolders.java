/*
 * Fills one list row from an ActivityItem: title, creator text, a publish-time label, an image,
 * and a sign-up button whose text and background show whether signing is open. Tapping the row
 * opens the item's url in a web view titled with the item's title.
 */
package com.cynerex.zjy.mainapp.view.pages.commonweal.holders;

import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.ActivityItem;
import com.cynerex.jyrmtlibrary.utils.DateUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;
import com.cynerex.zjy.mainapp.view.common.CommonHolder;

public class ActivityHolders extends CommonHolder<ActivityItem> {

    @BindView(R.id.tv_label)
    TextView mTvLabel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_apply)
    TextView mTvApply;
    @BindView(R.id.img_activity)
    SimpleDraweeView mImgActivity;

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every row of this holder uses the same layout.
        return R.layout.item_gov_list_activity;
    }

    @Override
    public void update(ActivityItem data, int position) {
        mTvTitle.setText(data.title);
        mTvDesc.setText(data.createor);
        // publishDate goes through String.valueOf before DateUtils formats it, and the result
        // fills the "%s发布" pattern.
        mTvLabel.setText(String.format("%s发布",
                DateUtils.toMMddHHmm(String.valueOf(data.publishDate))));
        SimpleImgUtils.simpleDesplay(mImgActivity, data.img1);
        // isCanSign is a boxed Boolean, so the null check must come first; a null value takes the
        // closed branch, the same as false.
        if (data.isCanSign != null && data.isCanSign) {
            mTvApply.setText("立即报名");
            mTvApply.setBackgroundResource(R.mipmap.commonweal_list_btn);
        } else {
            mTvApply.setText("报名截止");
            mTvApply.setBackgroundResource(R.mipmap.commonweal_list_btn_2);
        }

        // The listener is replaced on every update, so a recycled row opens the url of the item it
        // currently shows.
        getItemView().setOnClickListener(v -> Router.opendWebView(data.title, data.url, getItemView().getContext(), null));
    }
}

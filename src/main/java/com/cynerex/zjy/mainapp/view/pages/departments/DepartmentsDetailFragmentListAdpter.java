/*
 * Feeds a RecyclerView with one kind of row for a department section, picked once from the section
 * bean's listType: 1 gives news rows, 2 policy rows, 3 activity rows, and any other value a blank
 * TextView row. onCreateViewHolder inflates the layout for that type. onBindViewHolder casts the
 * list item at the position to the matching bean and hands it to the holder's update, which fills
 * the views and sets a click that routes through Router. The list is untyped, so the caller must
 * supply GovNodeNewsBean items for types 1 and 2 and GovNodeActivityBean items for type 3.
 */
package com.cynerex.zjy.mainapp.view.pages.departments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovNodeActivityBean;
import com.cynerex.bean.GovNodeBean;
import com.cynerex.bean.GovNodeNewsBean;
import com.cynerex.jyrmtlibrary.utils.DateUtils;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.List;

public class DepartmentsDetailFragmentListAdpter extends RecyclerView.Adapter {
    /**
     * Copied from the bean in the constructor and never changed, so every row in one adapter has
     * the same view type.
     */
    private int listType;
    /**
     * Raw list whose elements must match listType; it must not be null, because getItemCount reads
     * its size.
     */
    private List data;
    private LayoutInflater mInflater;
    private GovNodeBean bean;
    private Context context;

    @Override
    public int getItemViewType(int position) {
        // The position is ignored: returning the single listType lets RecyclerView reuse any
        // recycled holder for any row.
        return listType;
    }

    public DepartmentsDetailFragmentListAdpter(GovNodeBean bean, List data, Context context) {
        this.listType = bean.listType;
        this.bean = bean;
        this.data = data;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setData(List data) {
        this.data = data;
        // Redraws every row because the new list may differ anywhere; no item-level diff is
        // computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (listType) {
            case 1: {
                View view = mInflater.inflate(R.layout.departments_detail_fragment_news_item, parent,
                        false);
                holder = new NewsHodler(view);
                break;
            }
            case 2: {
                View view = mInflater.inflate(R.layout.departments_detail_fragment_news_policy, parent,
                        false);
                holder = new PolicyHodler(view);
                break;
            }
            case 3: {
                View view = mInflater.inflate(R.layout.departments_detail_fragment_news_activity, parent,
                        false);
                holder = new ActivityHolder(view);
                break;
            }
            // An unknown listType still needs a holder, so an empty TextView is returned;
            // onBindViewHolder has no matching case for it and leaves it blank.
            default: {
                holder = new RecyclerView.ViewHolder(new TextView(context)) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (listType) {
            case 1: {
                // The instanceof check skips holders of another class, such as the blank default
                // holder, instead of throwing on the cast.
                if (holder instanceof NewsHodler) {
                    NewsHodler hodler = (NewsHodler) holder;
                    // A list item of another class here throws ClassCastException; policy rows
                    // also expect GovNodeNewsBean, and activity rows expect GovNodeActivityBean.
                    GovNodeNewsBean bean = (GovNodeNewsBean) data.get(position);
                    L.i("新闻==>" + bean.title + "==>" + bean.url);
                    hodler.update(bean);
                }
                break;
            }
            case 2: {
                if (holder instanceof PolicyHodler) {
                    PolicyHodler hodler = (PolicyHodler) holder;
                    GovNodeNewsBean bean = (GovNodeNewsBean) data.get(position);
                    L.i("法规==>" + bean.title + "==>" + bean.url);
                    hodler.update(bean);
                }
                break;
            }
            case 3: {
                if (holder instanceof ActivityHolder) {
                    ActivityHolder activityHolder = (ActivityHolder) holder;
                    GovNodeActivityBean bean = (GovNodeActivityBean) data.get(position);
                    L.i("活动==>" + bean.title + "==>" + bean.url);
                    activityHolder.update(bean);
                }
                break;
            }
        }
    }

    /**
     * Shows a news item as its title and a line with the bean's createor value and date, plus
     * either one image or a row of three, depending on how many image URLs the bean has.
     */
    public class NewsHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_desc)
        public TextView tv_desc;
        @BindView(R.id.img_icon)
        public SimpleDraweeView img_icon;

        @BindView(R.id.layout_three_pic)
        public View layout_three_pic;
        @BindView(R.id.img_three_1)
        public SimpleDraweeView img_three_1;
        @BindView(R.id.img_three_2)
        public SimpleDraweeView img_three_2;
        @BindView(R.id.img_three_3)
        public SimpleDraweeView img_three_3;
        View itemView;

        public NewsHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

        public void update(GovNodeNewsBean bean) {
            TVUtils.setText(tv_title, bean.getTitle());
            // A date that DateUtils cannot format is shown as "-- --", so one bad timestamp does
            // not stop the row from binding.
            String date = null;
            try {
                date = DateUtils.toMMddHHmm(bean.getPublishDate());
            } catch (Exception e) {
                e.printStackTrace();
                date = "-- --";
            }
            TVUtils.setText(tv_desc, String.format("%s %s", bean.createor, date));
            // The listener is set on every bind, so a recycled row routes to the bean it now
            // shows, not the one it showed before.
            itemView.setOnClickListener(v -> {
                Router.route(context, bean);
            });
            // A null image list hides both image areas and returns early, before size() could be
            // called on null.
            if (bean.imgs == null) {
                img_icon.setVisibility(View.GONE);
                layout_three_pic.setVisibility(View.GONE);
                return;
            }
            int size = bean.imgs.size();
            // With an empty image list the single image and the three-image row are hidden.
            if (size <= 0) {
                img_icon.setVisibility(View.GONE);
                layout_three_pic.setVisibility(View.GONE);
            } else {
                // One or two URLs use the single image with the first URL only; for example, two
                // URLs show imgs[0] and drop imgs[1].
                if (size <= 2) {
                    img_icon.setVisibility(View.VISIBLE);
                    layout_three_pic.setVisibility(View.GONE);
                    String url = bean.getImgs().get(0);
                    SimpleImgUtils.simpleDesplay(img_icon, url);
                } else {
                    img_icon.setVisibility(View.GONE);
                    layout_three_pic.setVisibility(View.VISIBLE);
                    SimpleDraweeView[] simples = new SimpleDraweeView[]{img_three_1, img_three_2
                            , img_three_3};
                    for (int i = 0; i < simples.length; i++) {
                        SimpleImgUtils.simpleDesplay(simples[i], bean.getImgs().get(i));
                    }
                }
            }
        }
    }

    /**
     * Shows a policy item as its title and a createor-plus-date line, with the same date fallback
     * and routing as news rows but no images.
     */
    public class PolicyHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        View itemView;

        public PolicyHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

        public void update(GovNodeNewsBean bean) {
            TVUtils.setText(mTvTitle, bean.getTitle());
            String date = null;
            try {
                date = DateUtils.toMMddHHmm(bean.getPublishDate());
            } catch (Exception e) {
                e.printStackTrace();
                date = "-- --";
            }
            TVUtils.setText(mTvDesc, String.format("%s %s", bean.createor, date));
            itemView.setOnClickListener(v -> {
                Router.route(context, bean);
            });
        }
    }

    /**
     * Shows an activity with its image, title, createor text, a publish-date label and a sign-up
     * button whose text and background follow isCanSign.
     */
    public class ActivityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        public SimpleDraweeView img_icon;
        @BindView(R.id.tv_label)
        TextView mTvLabel;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_apply)
        TextView mTvApply;
        View itemView;

        public ActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

        public void update(GovNodeActivityBean bean) {
            mTvTitle.setText(bean.getTitle());
            mTvDesc.setText(bean.createor);
            // The numeric publishDate is turned into a string before formatting, and the label
            // reads the date followed by 发布. Unlike the news and policy rows, an exception from
            // the formatting is not caught here and leaves onBindViewHolder.
            mTvLabel.setText(String.format("%s发布", DateUtils.toMMddHHmm(String.valueOf(bean.publishDate))));
            SimpleImgUtils.simpleDesplay(img_icon, bean.img1);
            itemView.setOnClickListener(v -> Router.route(context, bean, true));
            // A null isCanSign counts as closed. The null check comes first so unboxing never sees
            // null, and only a true value gives the red sign-up-now button.
            if (bean.isCanSign != null && bean.isCanSign) {
                mTvApply.setText("立即报名");
                mTvApply.setBackgroundResource(R.drawable.button_circle_shape_red_2);
            } else {
                mTvApply.setText("报名截止");
                mTvApply.setBackgroundResource(R.drawable.button_circle_shape_gray);
            }
        }
    }
}

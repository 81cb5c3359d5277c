/*
 * Shows a list of category beans as RecyclerView rows, with each row's layout chosen by the bean's
 * integer type. getItemViewType and onCreateViewHolder inflate and bind one holder per type.
 * onBindViewHolder then switches on the same type and calls one initView method, which fills the
 * holder from the bean's GovServiceBean list. Type 1 builds two-cell rows by hand, type 2 hands
 * the cells to ImageGovServiceRecAdapter, and type 5 pages images through ImagePagerAdapter.
 * Clicks in type 1, 3 and 4 blocks go through onGovClike, and banner pages call Router.route
 * directly.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.bean.NewHomeCategorysChildBean;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtlibrary.widget.indicator.BannerViewPager;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the home-page category blocks. Each entry's getType() picks one of five layouts. Any
 * other type gets the type-1 layout and is bound as type 1 by onBindViewHolder's default case.
 */
public class NewHomeCategoryChildAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, held by reference and not copied; getItemCount, getItemViewType and every
     * bind read it directly.
     */
    List<NewHomeCategorysChildBean> data;
    Context mContext;

    public NewHomeCategoryChildAdapter(Context context, List<NewHomeCategorysChildBean> data) {

        this.data = data;
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type becomes the view type as is, so RecyclerView reuses holders only between
        // beans of equal type. Unknown values each get their own reuse pool, even though they
        // share the type-1 layout.
        return data.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Type numbers and layout names do not line up: type 3 inflates fragmet_home_category_5
        // and type 5 inflates fragmet_home_category_3, while 1, 2 and 4 use matching layouts.
        switch (viewType) {
            case 1:
                // attachToRoot is false because RecyclerView attaches item views itself; the
                // parent is passed only so the root's layout params are applied.
                view = LayoutInflater.from(mContext).inflate(R.layout.fragmet_home_category_1, parent, false);
                return new View1Hodler(view);
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.fragmet_home_category_2, parent, false);
                return new View2Hodler(view);
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.fragmet_home_category_5, parent, false);
                return new View3Hodler(view);
            case 4:
                view = LayoutInflater.from(mContext).inflate(R.layout.fragmet_home_category_4, parent, false);
                return new View4Hodler(view);
            case 5:
                view = LayoutInflater.from(mContext).inflate(R.layout.fragmet_home_category_3, parent, false);
                return new View5Hodler(view);
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.fragmet_home_category_1, parent, false);
                return new View1Hodler(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }
        // The type is read again and the holder's class is not checked. The casts below hold only
        // while the bean keeps the type its holder was created for: a type-2 holder rebound after
        // its bean became type 4 would fail the View4Hodler cast.
        int pos = data.get(position).getType();
        switch (pos) {
            case 1:
                initView1Holder((View1Hodler) viewHolder, data.get(position));
                break;
            case 2:
                initView2Holder((View2Hodler) viewHolder, data.get(position));
                break;
            case 3:
                initView3Holder((View3Hodler) viewHolder, data.get(position));
                break;
            case 4:
                initView4Holder((View4Hodler) viewHolder, data.get(position));
                break;
            case 5:
                initView5Holder((View5Hodler) viewHolder, data.get(position));
                break;
            default:
                // Unknown types such as 0 or 9 arrive here with a View1Hodler from
                // onCreateViewHolder's default branch, so this cast matches.
                initView1Holder((View1Hodler) viewHolder, data.get(position));
                break;
        }
    }

    private void initView5Holder(View5Hodler holder, NewHomeCategorysChildBean bean) {
        List<GovServiceBean> giftCategoryBeans = bean.getList();
        // Nothing is set when the list is null or empty, so a recycled holder keeps the title and
        // banner it showed for an earlier bean.
        if (giftCategoryBeans != null && giftCategoryBeans.size() > 0) {
            String title = bean.getCategoryName();
            // The two leading spaces are part of the shown title, as in types 1 and 2; a null name
            // shows as "  null", because string concatenation renders null that way.
            holder.tv_title.setText("  " + title);
            if (bean != null && bean.getList() != null) {
                // A new pager adapter is built on each bind over the bean's list, so the banner
                // always pages the bean just bound.
                ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(bean.getList());
                holder.banner.setAdapter(imagePagerAdapter);

            }

        }

    }

    /**
     * Three-image block that uses only entries 0, 1 and 2; extra entries are ignored. With two
     * entries, get(2) throws after the first two images and their click listeners are set.
     * The exception is discarded, so the third image is left as it was.
     */
    private void initView4Holder(View4Hodler holder, NewHomeCategorysChildBean newHomeCategorysChildBean) {
        List<GovServiceBean> govServiceBeans = newHomeCategorysChildBean.getList();

        // Returns without touching the views, so with no entries the three images keep whatever an
        // earlier bind set.
        if (govServiceBeans == null || govServiceBeans.size() == 0) {
            return;
        }
        try {
            holder.sdv1.setImageURI(govServiceBeans.get(0).getHomeImg());
            // Each listener looks up its entry by a fixed index when clicked, reading the same
            // list object the bean returned.
            holder.sdv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGovClike(govServiceBeans.get(0));
                }
            });
            holder.sdv2.setImageURI(govServiceBeans.get(1).getHomeImg());
            holder.sdv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGovClike(govServiceBeans.get(1));
                }
            });
            holder.sdv3.setImageURI(govServiceBeans.get(2).getHomeImg());
            holder.sdv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGovClike(govServiceBeans.get(2));
                }
            });
        } catch (Exception e) {

        }

    }

    private void initView3Holder(View3Hodler viewHodler, NewHomeCategorysChildBean newHomeCategorysChildBean) {
        List<GovServiceBean> giftCategoryBeans = newHomeCategorysChildBean.getList();
        // With no entries the image and click listener are cleared, so a recycled holder neither
        // shows nor routes an earlier bean's service.
        if (giftCategoryBeans == null || giftCategoryBeans.size() <= 0) {
            viewHodler.item_icon.setImageURI((String) null);
            viewHodler.item_icon.setOnClickListener(null);
            return;
        }
        // Only the first entry is shown; it is final so the listener below can capture it.
        final GovServiceBean beanService = giftCategoryBeans.get(0);
        SimpleImgUtils.simpleDesplay(viewHodler.item_icon, beanService.getHomeImg());
        viewHodler.item_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGovClike(beanService);
            }
        });
    }


    /**
     * Two-column grid. A fresh layout manager and adapter are set on every bind. A null list
     * shows an empty grid.
     */
    private void initView2Holder(View2Hodler viewHodler, NewHomeCategorysChildBean newHomeCategorysChildBean) {
        ImageGovServiceRecAdapter imageGovServiceAdapter = null;
        String categoryName = newHomeCategorysChildBean.getCategoryName();
        TVUtils.setText(viewHodler.title_name, "  " + categoryName);
        // The grid adapter gets the bean's own list, or a new empty list when that is null.
        imageGovServiceAdapter = new ImageGovServiceRecAdapter(newHomeCategorysChildBean.getList() == null ? new ArrayList<>() : newHomeCategorysChildBean.getList(), mContext);

        List<GovServiceBean> beans = newHomeCategorysChildBean.getList();

        // Span count 2 puts two services per row; 5 entries give rows of 2, 2 and 1.
        viewHodler.rv_item.setLayoutManager(new GridLayoutManager(mContext, 2));

        viewHodler.rv_item.setAdapter(imageGovServiceAdapter);
    }


    /**
     * Builds two-cell rows by hand inside item_box. A null list is treated as empty.
     */
    private void initView1Holder(final View1Hodler holder, NewHomeCategorysChildBean newHomeCategorysChildBean) {
        String categoryName = newHomeCategorysChildBean.getCategoryName();
        TVUtils.setText(holder.title_name, "  " + categoryName);

        List<GovServiceBean> giftCategoryBeans = newHomeCategorysChildBean.getList();
        // A null list counts as zero entries, which makes row zero and skips the loop, so getItem
        // never receives a null list.
        int showMaxSize = giftCategoryBeans == null ? 0 : giftCategoryBeans.size();
        //行数

        int row = showMaxSize / 2 + (showMaxSize % 2 != 0 ? 1 : 0);

        // Old rows are removed first; otherwise a recycled holder would stack new rows below the
        // previous bean's rows.
        holder.item_box.removeAllViews();
        for (int i = 0; i < row; i++) {
            int start = i * 2;
            // Row i takes entries 2i and 2i+1; in the last row of an odd-sized list getItem
            // returns null for the second index, and that cell stays invisible.
            GovServiceBean bean1 = getItem(giftCategoryBeans, start);
            GovServiceBean bean2 = getItem(giftCategoryBeans, start + 1);
            holder.item_box.addView(new ViewHodlerItem(bean1, bean2).itemView);
        }

    }

    private GovServiceBean getItem(List<GovServiceBean> beans, int i) {
        // Returns null when i is past the end instead of throwing; beans must not be null.
        if (beans.size() > i) {
            return beans.get(i);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holder for type 1 and for every unknown type: a title plus a LinearLayout that
     * initView1Holder fills with two-cell rows.
     */
    class View1Hodler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_govservice1)
        TextView title_name;
        @BindView(R.id.item_box)
        LinearLayout item_box;

        NewHomeCategorysChildBean bean;

        public View1Hodler(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

        private GovServiceBean getItem(List<GovServiceBean> beans, int i) {
            if (beans.size() > i) {
                return beans.get(i);
            }
            return null;
        }
    }

    /**
     * Holder for type 2: a title and a nested RecyclerView that is given a two-column grid on each
     * bind.
     */
    class View2Hodler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_govservice2)
        TextView title_name;
        @BindView(R.id.rv_item_newhome_service)
        RecyclerView rv_item;

        public View2Hodler(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Holder for type 3, inflated from fragmet_home_category_5; its one image shows the list's
     * first service.
     */
    class View3Hodler extends RecyclerView.ViewHolder {

        @BindView(R.id.item_icon_category_5)
        SimpleDraweeView item_icon;

        public View3Hodler(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Holder for type 4; sdv1 to sdv3 show list entries 0 to 2.
     */
    class View4Hodler extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_gov_service41)
        SimpleDraweeView sdv1;
        @BindView(R.id.sdv_gov_service42)
        SimpleDraweeView sdv2;
        @BindView(R.id.sdv_gov_service43)
        SimpleDraweeView sdv3;


        public View4Hodler(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Holder for type 5, inflated from fragmet_home_category_3: a title above an image banner.
     */
    class View5Hodler extends RecyclerView.ViewHolder {

        @BindView(R.id.item_home_category_3)
        BannerViewPager banner;
        @BindView(R.id.tv_govservice3)
        TextView tv_title;
        @BindView(R.id.server_btn)
        RelativeLayout rl;


        public View5Hodler(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * One row of two service cells, not a RecyclerView holder; initView1Holder creates one per row
     * and adds only its itemView to item_box.
     */
    public class ViewHodlerItem {

        @BindView(R.id.item_box_1)
        View item_box_1;
        @BindView(R.id.item_icon_1)
        SimpleDraweeView item_icon_1;
        @BindView(R.id.item_title_1)
        TextView item_title_1;
        @BindView(R.id.item_desc_1)
        TextView item_desc_1;
        @BindView(R.id.item_box_2)
        View item_box_2;
        @BindView(R.id.item_icon_2)
        SimpleDraweeView item_icon_2;
        @BindView(R.id.item_title_2)
        TextView item_title_2;
        @BindView(R.id.item_desc_2)
        TextView item_desc_2;

        View itemView;
        GovServiceBean bean1;
        GovServiceBean bean2;

        public ViewHodlerItem(GovServiceBean b1, GovServiceBean b2) {
            this.bean1 = b1;
            this.bean2 = b2;
            // Inflated with no parent, so the root's XML layout attributes are not applied and
            // item_box gives the row default params when it is added.
            this.itemView = View.inflate(mContext, R.layout.fragmet_home_category_1_item, null);
            ButterKnife.bind(this, itemView);
            // Both cells start INVISIBLE, which keeps their space, and only cells with a bean are
            // shown. A lone last service therefore keeps the first cell's place, and the second
            // slot stays blank but sized.
            item_box_1.setVisibility(View.INVISIBLE);
            item_box_2.setVisibility(View.INVISIBLE);

            if (b1 != null) {
                item_box_1.setVisibility(View.VISIBLE);
                SimpleImgUtils.simpleDesplay(item_icon_1, b1.getHomeImg());
                TVUtils.setText(item_title_1, b1.getTitle());
                TVUtils.setText(item_desc_1, b1.getDescription());
            }
            if (b2 != null) {
                item_box_2.setVisibility(View.VISIBLE);
                SimpleImgUtils.simpleDesplay(item_icon_2, b2.getHomeImg());
                TVUtils.setText(item_title_2, b2.getTitle());
                TVUtils.setText(item_desc_2, b2.getDescription());
            }

        }

        @OnClick(R.id.item_box_1)
        public void itemBox1Btn() {
            // A cell with no bean ignores the click.
            if (bean1 != null) {
                onGovClike(bean1);
            }
        }

        @OnClick(R.id.item_box_2)
        public void itemBox2Btn() {
            if (bean2 != null) {
                onGovClike(bean2);
            }
        }
    }

    /**
     * 服务的点击事件
     */
    public void onGovClike(GovServiceBean clickBean) {
        // Null beans are ignored; the adapter's context is the one passed to Router.route.
        if (clickBean!=null) {
            Router.route(mContext, clickBean);
        }




    }

    /**
     * Pages one image per service for the type-5 banner; the list is held by reference and must
     * not be null, which initView5Holder checks before building it.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private List<GovServiceBean> data;

        public ImagePagerAdapter(List<GovServiceBean> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            String url = data.get(position).getHomeImg();
            final View view = View.inflate(container.getContext(), R.layout.fragmet_home_banner_item, null);
            SimpleDraweeView img = view.findViewById(R.id.img_banner);
            // Stretches the fetched image to fill the view on both axes.
            img.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            //加载图片
            if (url != null) {
                img.setImageURI(url);
            } else {
                // With a null URL a bundled default image is shown, and CENTER_CROP is set on the
                // view itself.
                img.setImageResource(R.mipmap.home_banner_default_topimg);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Captures position and reads the bean when clicked, routing straight through
            // Router.route instead of onGovClike.
            view.setOnClickListener(v -> Router.route(mContext, data.get(position)));
            // PagerAdapter requires instantiateItem to add the page to the container itself;
            // without this the pager shows nothing for that page.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view returned by instantiateItem, so the cast holds.
            container.removeView((View) object);
        }
    }


}

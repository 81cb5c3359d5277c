/*
 * Fetches the home page's service categories over HTTP and fills a given LinearLayout with one
 * section per category. initData() sorts the returned categories by their sort value and passes
 * them to initViews(). initViews() empties the container, then adds a section chosen by category
 * type: 1 and 2 make titled sections with service rows, 3 makes a single-service block, and any
 * other type or a null type is skipped. Tapping a service goes through onGovClike() to Router. A
 * section header button instead posts a MainJumpEvent on the default EventBus.
 */
package com.cynerex.zjy.mainapp.view.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovHomeCategoryBean;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.event.MainJumpEvent;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeCategoryUtils {

    /**
     * The container that initViews() rebuilds; each category section view is added to it as a
     * child.
     */
    public LinearLayout category_box;
    /**
     * Taken from the container and used for every layout inflation and for routing, so the
     * sections share the container's context.
     */
    public Context context;

    public HomeCategoryUtils(LinearLayout category_box) {
        this.category_box = category_box;
        this.context = category_box.getContext();
    }

    /**
     * Calls from the HTTP listener are the only route to initViews(), so the container changes
     * only after a successful response.
     */
    public void initData(boolean is_look) {
        HttpUtils.getInstance().getGovApiServer().homeAllCategoryWithInfoItem(is_look).http(new OnHttpListener<List<GovHomeCategoryBean>>() {
            @Override
            public void onSuccess(HttpBean<List<GovHomeCategoryBean>> entity) {
                List<GovHomeCategoryBean> data = entity.getData();
                // 排序
                Collections.sort(data, (o1, o2) -> {
                    if (o1.getSort() == null) return o2.getSort() == null ? 0 : 1;
                    if (o2.getSort() == null) return -1;
                    return o1.getSort().compareTo(o2.getSort());
                });
                // Runs on the list after it has been sorted in place, so the section order on
                // screen follows the sort values.
                initViews(data);
            }

            @Override
            public void onFailure(HttpBean<List<GovHomeCategoryBean>> entity) {
            }
        });
    }

    /**
     * Lets callers pass a holder's view without checking it first; a null view is skipped.
     */
    private void addView(View view) {
        if (view != null) {
            category_box.addView(view);
        }
    }

    private void initViews(List<GovHomeCategoryBean> data) {
        // The lock is the class object and is shared by every instance, so rebuilds that run
        // through this method on different threads never interleave their clear and add steps.
        synchronized (HomeCategoryUtils.class) {
            // Emptying the container first means calling initData() again replaces the sections
            // instead of adding a second set.
            category_box.removeAllViews();
            for (GovHomeCategoryBean govHomeCategoryBean : data) {
                // Without this check, switching on a null Integer would throw when it is unboxed.
                if (govHomeCategoryBean.getType() == null) continue;
                switch (govHomeCategoryBean.getType()) {
                    case 1:
                        addView(new View1Hodler(govHomeCategoryBean).view);
                        break;
                    case 2:
                        addView(new View2Hodler(govHomeCategoryBean).view);
                        break;
                    case 3:
                        addView(new View3Hodler(govHomeCategoryBean).view);
                        break;
                    // Unknown types add nothing, so the sections shown can be fewer than the
                    // categories returned.
                    default:
                }
            }
        }
    }

    /**
     * A null item does nothing; any other item is passed to Router with this container's context.
     */
    public void onGovClike(GovServiceBean item) {
        if (item != null)
            Router.route(context, item);
    }

    /**
     * Returns null for an index past the end. This is how a row with an odd number of services
     * gets an empty second slot.
     */
    private GovServiceBean getItem(List<GovServiceBean> list, int index) {
        if (list.size() > index) {
            return list.get(index);
        }
        return null;
    }

    /**
     * Builds the section view for a type 1 category: a title plus rows of two services, each
     * service shown with icon, title and description.
     */
    class View1Hodler {
        @BindView(R.id.title_name)
        TextView title_name;
        @BindView(R.id.item_box)
        LinearLayout item_box;
        View view;
        GovHomeCategoryBean bean;

        public View1Hodler(GovHomeCategoryBean govHomeCategoryBean) {
            view = View.inflate(context, R.layout.fragmet_home_category_1, null);
            ButterKnife.bind(this, view);
            bean = govHomeCategoryBean;
            String categoryName = bean.getCategoryName();
            TVUtils.setText(title_name, categoryName);
            List<GovServiceBean> list = bean.getList();
            int size = list == null ? 0 : list.size();
            // Rounds up so that each pair of services gets one row. For example, size 5 gives 5/2
            // + 1 = 3 rows, and the last row holds index 4 with an empty second slot.
            int c = size / 2 + (size % 2 != 0 ? 1 : 0);
            item_box.removeAllViews();
            // With a null list, c is 0 and the loop never runs, so getItem() is never called on
            // null.
            for (int i = 0; i < c; i++) {
                GovServiceBean bean1 = getItem(list, 2 * i);
                GovServiceBean bean2 = getItem(list, 2 * i + 1);
                item_box.addView(new ViewHodlerItem(bean1, bean2).itemView);
            }
        }

        /**
         * Hides the outer getItem() within this holder and behaves the same way.
         */
        private GovServiceBean getItem(List<GovServiceBean> list, int index) {
            if (list.size() > index) {
                return list.get(index);
            }
            return null;
        }

        /**
         * Posts a jump request carrying the fixed code 3 and this category's linkId. Other code
         * receives the event and acts on it.
         */
        @OnClick(R.id.server_btn)
        public void serverBtn() {
            if (bean != null) {
                Integer linkId = bean.getLinkId();
                EventBus.getDefault().post(new MainJumpEvent(3, linkId));
            }
        }

        /**
         * One row of two services; a slot whose service is null stays in the layout but is not
         * shown.
         */
        class ViewHodlerItem {
            @BindView(R.id.item_icon_1)
            SimpleDraweeView item_icon_1;
            @BindView(R.id.item_title_1)
            TextView item_title_1;
            @BindView(R.id.item_desc_1)
            TextView item_desc_1;
            @BindView(R.id.item_icon_2)
            SimpleDraweeView item_icon_2;
            @BindView(R.id.item_title_2)
            TextView item_title_2;
            @BindView(R.id.item_desc_2)
            TextView item_desc_2;
            @BindView(R.id.item_box_1)
            View item_box_1;
            @BindView(R.id.item_box_2)
            View item_box_2;

            View itemView;
            GovServiceBean bean1;
            GovServiceBean bean2;

            public ViewHodlerItem(GovServiceBean bean1, GovServiceBean bean2) {
                this.bean1 = bean1;
                this.bean2 = bean2;
                itemView = View.inflate(context, R.layout.fragmet_home_category_1_item, null);
                ButterKnife.bind(this, itemView);
                // Both slots start hidden and are shown only when a service exists. INVISIBLE,
                // unlike GONE, keeps the empty slot's space, so a lone service stays in its own
                // column.
                item_box_1.setVisibility(View.INVISIBLE);
                item_box_2.setVisibility(View.INVISIBLE);
                if (bean1 != null) {
                    item_box_1.setVisibility(View.VISIBLE);
                    SimpleImgUtils.simpleDesplay(item_icon_1, bean1.getIcon());
                    TVUtils.setText(item_title_1, bean1.getTitle());
                    TVUtils.setText(item_desc_1, bean1.getDescription());
                }
                if (bean2 != null) {
                    item_box_2.setVisibility(View.VISIBLE);
                    SimpleImgUtils.simpleDesplay(item_icon_2, bean2.getIcon());
                    TVUtils.setText(item_title_2, bean2.getTitle());
                    TVUtils.setText(item_desc_2, bean2.getDescription());
                }
            }

            /**
             * The null check also covers a tap on a hidden slot, so an empty slot never starts
             * routing.
             */
            @OnClick(R.id.item_box_1)
            public void itemBox1Btn() {
                if (bean1 != null)
                    onGovClike(bean1);
            }

            @OnClick(R.id.item_box_2)
            public void itemBox2Btn() {
                if (bean2 != null)
                    onGovClike(bean2);
            }

        }

    }

    /**
     * Builds the section view for a type 2 category in the same way as View1Hodler. The difference
     * is that each service shows only its home image.
     */
    class View2Hodler {
        @BindView(R.id.title_name)
        TextView title_name;
        @BindView(R.id.item_box)
        LinearLayout item_box;
        View view;
        GovHomeCategoryBean bean;

        public View2Hodler(GovHomeCategoryBean govHomeCategoryBean) {
            // This uses the same section layout as type 1; only the row layout below differs.
            view = View.inflate(context, R.layout.fragmet_home_category_1, null);
            ButterKnife.bind(this, view);
            bean = govHomeCategoryBean;
            String categoryName = bean.getCategoryName();
            TVUtils.setText(title_name, categoryName);
            List<GovServiceBean> list = bean.getList();
            int size = list == null ? 0 : list.size();
            int c = size / 2 + (size % 2 != 0 ? 1 : 0);
            item_box.removeAllViews();
            for (int i = 0; i < c; i++) {
                // Calls the outer class's getItem(), because this holder does not define its own.
                GovServiceBean bean1 = getItem(list, 2 * i);
                GovServiceBean bean2 = getItem(list, 2 * i + 1);
                item_box.addView(new ViewHodlerItem(bean1, bean2).itemView);
            }
        }

        @OnClick(R.id.server_btn)
        public void serverBtn() {
            if (bean != null) {
                Integer linkId = bean.getLinkId();
                EventBus.getDefault().post(new MainJumpEvent(3, linkId));
            }
        }

        class ViewHodlerItem {
            @BindView(R.id.item_icon_1)
            SimpleDraweeView item_icon_1;
            @BindView(R.id.item_icon_2)
            SimpleDraweeView item_icon_2;
            @BindView(R.id.item_box_1)
            View item_box_1;
            @BindView(R.id.item_box_2)
            View item_box_2;

            View itemView;
            GovServiceBean bean1;
            GovServiceBean bean2;

            public ViewHodlerItem(GovServiceBean bean1, GovServiceBean bean2) {
                this.bean1 = bean1;
                this.bean2 = bean2;

                // This row layout shows images only, so the service's title and description are
                // not displayed.
                itemView = View.inflate(context, R.layout.fragmet_home_category_2_item, null);
                ButterKnife.bind(this, itemView);
                item_box_1.setVisibility(View.INVISIBLE);
                item_box_2.setVisibility(View.INVISIBLE);
                if (bean1 != null) {
                    item_box_1.setVisibility(View.VISIBLE);
                    // Uses getHomeImg() here, while type 1 rows use getIcon().
                    SimpleImgUtils.simpleDesplay(item_icon_1, bean1.getHomeImg());
                }
                if (bean2 != null) {
                    item_box_2.setVisibility(View.VISIBLE);
                    SimpleImgUtils.simpleDesplay(item_icon_2, bean2.getHomeImg());
                }
            }

            @OnClick(R.id.item_box_1)
            public void itemBox1Btn() {
                if (bean1 != null)
                    onGovClike(bean1);
            }

            @OnClick(R.id.item_box_2)
            public void itemBox2Btn() {
                if (bean2 != null)
                    onGovClike(bean2);
            }

        }

    }

    /**
     * Builds the block for a type 3 category, which keeps only the first service of the category's
     * list.
     */
    class View3Hodler {
        View view;
        private GovServiceBean beanService;

        public View3Hodler(GovHomeCategoryBean govHomeCategoryBean) {
            view = View.inflate(context, R.layout.fragmet_home_category_3, null);
            ButterKnife.bind(this, view);
            // The list may be null; the check below handles both a null list and an empty one.
            List<GovServiceBean> list = govHomeCategoryBean.getList();

            if (list != null && list.size() > 0) {
                beanService = list.get(0);
            } else {
                // An empty category still adds this view to the container, but GONE gives it no
                // space in the layout.
                view.setVisibility(View.GONE);
            }
        }

    }
}

/*
 * Builds the category blocks of a home screen into a LinearLayout. initView clears the parent,
 * then reads each child bean's type and creates the matching inner holder. Each holder inflates a
 * layout, binds its fields with ButterKnife, fills them from the bean's list of services, and
 * hands back its root view. Every click in any holder ends in onGovClike, which routes non-null
 * services through Router with the shared context. The inner holders read that context from the
 * outer instance, so they can only be created through an instance of this class.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.bean.NewHomeCategorysBean;
import com.cynerex.bean.NewHomeCategorysChildBean;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.jyrmtlibrary.widget.alipaygridview.widget.MyGridView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

import java.util.ArrayList;
import java.util.List;

public class NewHomeCategoryUtils {
    /**
     * Shared by every inner holder, both for inflating layouts and for routing clicks.
     */
    Context context;
    public NewHomeCategoryUtils(Context context){
        this.context = context;
    }

    /**
     * Rebuilds the parent from scratch on each call. Types 1 through 5 each map to one holder; any
     * other type is skipped with no view added.
     */
    public void initView(NewHomeCategorysBean bean, LinearLayout parentLayout){
        // Views are removed before the empty check, so a bean with a null or empty list leaves the
        // parent blank rather than showing stale blocks.
        parentLayout.removeAllViews();
        if(bean.getList() == null || bean.getList().size() == 0){
            return;
        }

        for(int i = 0; i < bean.getList().size(); i++){
            NewHomeCategorysChildBean itemBean  = bean.getList().get(i);
            int type = itemBean.getType();
            switch (type){
                case 1:
                    parentViewaddView(parentLayout, new View1Hodler(itemBean).view);
                    break;
                case 2:
                    parentViewaddView(parentLayout, new View2Hodler(itemBean).view);
                    break;
                case 3:
                    // Type 3 builds View3Hodler, which inflates fragmet_home_category_5, while
                    // type 5 inflates fragmet_home_category_3. The layout numbers do not match the
                    // type numbers.
                    parentViewaddView(parentLayout, new View3Hodler(itemBean).view);
                    break;
                case 4:
                    parentViewaddView(parentLayout, new View4Hodler(itemBean).view);
                    break;
                case 5:
                    parentViewaddView(parentLayout, new View5Hodler(itemBean).view);
                    break;
            }
        }
    }

    /**
     * A null view is skipped instead of being added to the parent.
     */
    public void parentViewaddView(LinearLayout parent, View view){
        if(view!=null){
            parent.addView(view);
        }
    }

    //类型1 :类别名称+政务服务列表（每行两个）
    class View1Hodler {
        View view;
        @BindView(R.id.tv_govservice1)
        TextView title_name;

        @BindView(R.id.item_box)
        LinearLayout item_box;

        NewHomeCategorysChildBean bean;
        /**
         * Lays the services out two per row. Each row is a ViewHodlerItem added to item_box.
         */
        public View1Hodler(NewHomeCategorysChildBean bean){
            view = View.inflate(context, R.layout.fragmet_home_category_1,null);
            ButterKnife.bind(this,view);
            this.bean = bean;

            String categoryName = bean.getCategoryName();
            // Two spaces are prepended to the category name before it is shown.
            TVUtils.setText(title_name, "  "+categoryName);

            List<GovServiceBean> govServiceBeans = bean.getList();
            // A null list counts as size zero. With zero rows getItem is never called, so the null
            // list is never dereferenced.
            final int size = govServiceBeans == null ? 0 : govServiceBeans.size();

            // Rounds up for odd counts. For example, a size of 5 gives 5/2 = 2 plus a remainder of
            // 1, so 3 rows start at positions 0, 2 and 4. In the last row, getItem(5) returns
            // null.
            int findyu = size%2;
            int itemSize = size/2;
            if(findyu != 0){
                itemSize +=1;
            }

            item_box.removeAllViews();
            for(int i = 0; i < itemSize; i++){
                int pos = i*2;
                GovServiceBean itemBean1 = getItem(govServiceBeans, pos);
                GovServiceBean itemBean2 = getItem(govServiceBeans, pos+1);
                ViewHodlerItem viewItem = new ViewHodlerItem(itemBean1, itemBean2);
                item_box.addView(viewItem.itemView);
            }
        }

        /**
         * Returns null when index is past the end. That is how an odd last row gets an empty
         * second slot.
         */
        private GovServiceBean getItem(List<GovServiceBean> govServiceBeans, int index){
            GovServiceBean itemBean = null;
            if(govServiceBeans.size() > index){
                itemBean = govServiceBeans.get(index);
            }
            return itemBean;
        }

        /**
         * One row of two service boxes. Either bean may be null, and a null bean leaves its box
         * blank and ignores clicks.
         */
        class ViewHodlerItem{
            View itemView;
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

            GovServiceBean bean1;
            GovServiceBean bean2;
            public ViewHodlerItem(GovServiceBean bean1,GovServiceBean bean2){
                this.bean1 = bean1;
                this.bean2 = bean2;
                itemView = View.inflate(context,R.layout.fragmet_home_category_1_item,null);
                ButterKnife.bind(this, itemView);

                // Both boxes start INVISIBLE, and only boxes with a bean are made visible.
                // INVISIBLE keeps the empty box's layout space, unlike GONE.
                item_box_1.setVisibility(View.INVISIBLE);
                item_box_2.setVisibility(View.INVISIBLE);


                if(bean1 != null){
                    item_box_1.setVisibility(View.VISIBLE);
                    SimpleImgUtils.simpleDesplay(item_icon_1, (bean1.getHomeImg()));
                    TVUtils.setText(item_title_1, bean1.getTitle());
                    TVUtils.setText(item_desc_1, bean1.getDescription());
                }

                if(bean2 != null){
                    item_box_2.setVisibility(View.VISIBLE);
                    SimpleImgUtils.simpleDesplay(item_icon_2, (bean2.getHomeImg()));
                    TVUtils.setText(item_title_2, bean2.getTitle());
                    TVUtils.setText(item_desc_2, bean2.getDescription());
                }
            }

            /**
             * The null guard is still needed because the click listener is attached even when the
             * box is hidden with no bean.
             */
            @OnClick(R.id.item_box_1)
            public void itemBox1Btn(){
                if(bean1 != null){
                    onGovClike(bean1);
                }

            }

            @OnClick(R.id.item_box_2)
            public void itemBox2Btn(){
                if(bean2 != null){
                    onGovClike(bean2);
                }
            }
        }
    }

    //类型2 ：类别名称+政务服务列表（网格）
    class View2Hodler{
        View view;
        @BindView(R.id.gv_item_newhome_service)
        MyGridView gv;
        @BindView(R.id.tv_govservice2)
        TextView title_name;
        NewHomeCategorysChildBean bean;
        /**
         * The adapter gets an empty list when the bean's list is null, so the grid shows no cells.
         */
        public View2Hodler(NewHomeCategorysChildBean bean){
            view = View.inflate(context, R.layout.fragmet_home_category_2,null);
            ButterKnife.bind(this,view);
            this.bean = bean;
            final ImageGovServiceAdapter adapter = new ImageGovServiceAdapter(bean.getList() == null ? new ArrayList<>() : bean.getList(),context);

            String categoryName = bean.getCategoryName();
            TVUtils.setText(title_name, "  "+categoryName);

            final List<GovServiceBean> list = bean.getList();

            gv.setAdapter(adapter);

            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                    // The position from the grid indexes the same list the adapter was given. When
                    // that list was null the grid has no cells, so this is not reached.
                    onGovClike(list.get(position));
                }
            });
        }
    }

    //类型3 :单个政务服务（图片）
    class View3Hodler{
        View view;
        @BindView(R.id.item_icon_category_5)
        SimpleDraweeView item_icon;
        private GovServiceBean beanService;
        /**
         * Shows only the first service of the list as a clickable image. Any further services are
         * ignored.
         */
        public View3Hodler(NewHomeCategorysChildBean bean){
            view = View.inflate(context,R.layout.fragmet_home_category_5,null);
            ButterKnife.bind(this,view);

            List<GovServiceBean> beans = bean.getList();
            if(beans!= null && beans.size()>0){
                beanService = beans.get(0);
                SimpleImgUtils.simpleDesplay(item_icon, beanService.getHomeImg());
                item_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGovClike(beanService);
                    }
                });
            }else{
                // With no services the whole block is hidden with GONE, so it takes no space in
                // the parent.
                view.setVisibility(View.GONE);
            }
        }
    }

    //类型4 ：三个政务服务（图片）
    class View4Hodler{
        View view;
        @BindView(R.id.sdv_gov_service41)
        SimpleDraweeView sdv1;
        @BindView(R.id.sdv_gov_service42)
        SimpleDraweeView sdv2;
        @BindView(R.id.sdv_gov_service43)
        SimpleDraweeView sdv3;
        NewHomeCategorysChildBean bean;
        /**
         * Fills up to three images from the first three services. With an empty or null list it
         * returns early, leaving images blank and with no listeners.
         */
        public View4Hodler(NewHomeCategorysChildBean bean){
            view = View.inflate(context,R.layout.fragmet_home_category_4,null);
            ButterKnife.bind(this,view);
            this.bean = bean;

            final List<GovServiceBean> govServiceBeans = bean.getList();
            if(govServiceBeans == null || govServiceBeans.size() == 0){
                return;
            }

            // Any exception while setting images or listeners is caught and dropped, so the block
            // is still added to the parent.
            try{
                sdv1.setImageURI(govServiceBeans.get(0).getHomeImg());
                if(govServiceBeans.size() > 1) sdv2.setImageURI(govServiceBeans.get(1).getHomeImg());
                if(govServiceBeans.size() > 2) sdv3.setImageURI(govServiceBeans.get(2).getHomeImg());

                sdv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGovClike(govServiceBeans.get(0));
                    }
                });
                // The listeners on sdv2 and sdv3 are set whatever the list size, and the size
                // checks inside them make a tap do nothing. For example, with two services sdv3
                // has no image and a tap on it does nothing.
                sdv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(govServiceBeans.size() > 1) onGovClike(govServiceBeans.get(1));
                    }
                });
                sdv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(govServiceBeans.size() > 2) onGovClike(govServiceBeans.get(2));
                    }
                });
            }catch (Exception e){
            }

        }
    }

    //类型5 ：单个政务服务（标题+图片）
    class View5Hodler{
        View view;

        @BindView(R.id.item_icon_category_3)
        SimpleDraweeView item_icon;
        @BindView(R.id.tv_govservice3)
        TextView tv_title;
        private GovServiceBean beanService;
        @BindView(R.id.server_btn)
        RelativeLayout rl;
        /**
         * Shows the first service's title and image. Only the icon, not rl, responds to clicks.
         */
        public View5Hodler(NewHomeCategorysChildBean bean){
            view = View.inflate(context,R.layout.fragmet_home_category_3,null);
            ButterKnife.bind(this,view);
            List<GovServiceBean> beans = bean.getList();
            if(beans!= null && beans.size()>0){
                beanService = beans.get(0);
                // The title is set directly with two leading spaces instead of through TVUtils,
                // unlike the other holders.
                tv_title.setText("  "+beans.get(0).getTitle());
                SimpleImgUtils.simpleDesplay(item_icon, beanService.getHomeImg());
                item_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGovClike(beanService);
                    }
                });
            }else{
                // An empty or null list hides the block with GONE, as in View3Hodler.
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The single exit point for every click in the holders. A null service is ignored, so callers
     * may pass unchecked beans.
     */
    public void onGovClike(GovServiceBean beanService) {
        if (beanService!=null) {
            Router.route(context, beanService);
        }
    }
}

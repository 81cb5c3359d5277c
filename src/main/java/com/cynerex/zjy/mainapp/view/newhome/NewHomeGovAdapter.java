/*
 * Shows a list of `GovServiceBean` entries as icon-and-title cells in a RecyclerView. Each entry
 * is drawn either from a local drawable (`retIdImg` set) or from a remote image URL. A remote
 * entry prefers `getIcon()` and falls back to `getHomeImg()`. A click on the entry whose local
 * icon is the custom-add image opens `NewCategoryActivity`, but only after a login check. A click
 * on a remote entry is passed to `Router.route` with the whole bean. The adapter keeps the
 * caller's list reference, so the caller changes the list and then calls a notify method to
 * refresh the cells.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovServiceBean;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.jyrmtlibrary.utils.TVUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;
import com.cynerex.zjy.mainapp.view.newhome.category.NewCategoryActivity;

import java.util.List;

public class NewHomeGovAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null, since `getItemCount` and `onBindViewHolder` read it directly.
     */
    private List<GovServiceBean> menuList;
    private Context context;

    public NewHomeGovAdapter(Context context, List<GovServiceBean> menuList) {
        this.context = context;
        this.menuList = menuList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the `layout_` parameters declared on the item
        // layout's root; RecyclerView then applies its default ones.
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragmet_home_items, null);
        return new ViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because `onCreateViewHolder` returns only `ViewHodler` instances.
        final ViewHodler hodler = (ViewHodler) holder;
        final GovServiceBean bean = menuList.get(position);
        TVUtils.setText(hodler.fragmet_service_items_child_name, bean.getTitle());
        // A non-null `retIdImg` marks a locally defined entry. It is an `Integer`, so it is
        // compared with null before it is unboxed.
        if (bean.retIdImg != null) {
            hodler.fragmet_service_items_child_img.setImageResource(bean.retIdImg);
            // The listener is set again on every bind because holders are recycled. Without this,
            // a recycled cell would keep the previous entry's action.
            hodler.ll.setOnClickListener(view -> {
                // `Integer == int` unboxes and compares numerically. Only the add-icon entry acts;
                // a click on any other local icon does nothing. A logged-out user gets a toast.
                if (bean.retIdImg != null && bean.retIdImg == R.mipmap.icon_home_custom_add) {
                    if (LoginManager.checkLoginState()) {
                        context.startActivity(new Intent(context, NewCategoryActivity.class));
                    } else {
                        T.show(context, "请先登录");
                    }
                }
            });


        } else {

            // Remote entries load their image through Fresco via `SimpleImgUtils`. When `icon` is
            // null, `homeImg` is shown instead.
            if (bean.getIcon() != null) {
                SimpleImgUtils.simpleDesplay(hodler.fragmet_service_items_child_img, bean.getIcon());
            } else {
                SimpleImgUtils.simpleDesplay(hodler.fragmet_service_items_child_img, bean.getHomeImg());
            }
            hodler.ll.setOnClickListener(view -> {
                if (bean == null) {
                    return;
                }
                if (bean.retIdImg != null && bean.retIdImg == R.mipmap.icon_home_custom_add) {
                    if (LoginManager.checkLoginState()) {
                        context.startActivity(new Intent(context, NewCategoryActivity.class));
                    }
                    return;
                }
                // Every remote entry reaches this line, and `Router` decides the destination from
                // the bean.
                Router.route(context, bean);
            });
        }
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.fragmet_service_items_child_img)
        public SimpleDraweeView fragmet_service_items_child_img;
        @BindView(R.id.fragmet_service_items_child_name)
        public TextView fragmet_service_items_child_name;
        @BindView(R.id.ll_item_new_home_gov)
        LinearLayout ll;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * RecyclerView adapter that shows one image per GovAdsBean. Tapping an item with an empty URL
 * claims a coupon, using the item's des value, if the user is logged in, and a toast reports the
 * outcome. Tapping an item that has a URL hands that URL to Router.codeJump. The list is kept by
 * reference, and the item count is its current size.
 */
package com.cynerex.zjy.mainapp.bianmin.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.bean.GovAdsBean;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.utils.Router;
import com.cynerex.zjy.mainapp.video.bean.VideoMainBean;

import java.util.List;

public class BianMinHomeQuanAdapter extends RecyclerView.Adapter {
    Context context;
    List<GovAdsBean> list;

    public BianMinHomeQuanAdapter(Context ctx, List<GovAdsBean> gov_list) {
        this.context = ctx;
        this.list = gov_list;
    }

    VideoMainBean liveMainBean;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_bianmin_home_quan, parent, false);
        return new BianMinHomeQuanAdapter.ContentHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {
        final BianMinHomeQuanAdapter.ContentHolder holder = (BianMinHomeQuanAdapter.ContentHolder) hold;
        // Because the adapter shares the caller's list, changes to that list must be followed by a
        // notify call before the next bind.
        final GovAdsBean bean = list.get(position);
        holder.sdv_pic.setImageURI(bean.getImg());
        holder.sdv_pic.setOnClickListener(v -> {
            // TextUtils.isEmpty is true for both null and an empty string, so an item with no URL
            // takes the coupon-claim path.
            if(TextUtils.isEmpty(bean.getUrl())){
                if (LoginManager.checkLoginState()) {
                    HttpUtils.getInstance().getGovApiServer().lingBianminQuan(bean.getDes()).http(new OnHttpListener() {
                        @Override
                        public void onSuccess(HttpBean bean) {
                            T.show(context,"领取成功");
                        }

                        @Override
                        public void onFailure(HttpBean bean) {
                            T.show(context,bean.getMsg());
                        }
                    });
                } else {
                    // When the user is not logged in, no request is sent; only a login prompt is
                    // shown.
                    T.show(context,"请先登录");
                }
            }else {
                // An item with a URL never triggers a claim; it only navigates.
                Router.codeJump(bean.getUrl(), context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv_pic;

        public ContentHolder(View inflate) {
            super(inflate);
            sdv_pic = inflate.findViewById(R.id.sdv_item_bianmin_quan);
        }
    }
}

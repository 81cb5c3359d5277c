/*
 * Binds one order awaiting review into a list row: the store name and logo come from the order
 * bean, and the row's button opens BianminCommentActivity for that order. The order id travels
 * under the key "order_id", the same key the activity reads as EXTRA_ORDER_ID, so the two strings
 * must stay in step.
 */
package com.cynerex.zjy.mainapp.newbianmin.mine.holder;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminMineOrderBean;
import com.cynerex.zjy.mainapp.newbianmin.order.BianminCommentActivity;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

@LayoutId(R.layout.item_bianmin_wait_comment)
public class BianminWaitCommentHolder extends CommonHolder<BianminMineOrderBean> {
    @ViewId(R.id.bt_item_bianmin_mine_comment)
    Button bt;
    @ViewId(R.id.sdv_item_bianmin_mine_comment)
    SimpleDraweeView sdv;
    @ViewId(R.id.tv_item_bianmin_mine_comment_name)
    TextView tv_name;


    @Override
    public void bindData(BianminMineOrderBean bianminMineOrderBean) {
        tv_name.setText(bianminMineOrderBean.getStoreName());
        sdv.setImageURI(bianminMineOrderBean.getStoreLogo());
        // The listener captures this row's bean; when a recycled row is bound to another order,
        // this call replaces the listener, so the button opens the newer order.
        bt.setOnClickListener((view) -> {
                    Intent intent = new Intent(getItemView().getContext(), BianminCommentActivity.class);
                    intent.putExtra("order_id",bianminMineOrderBean.getOrderId());
                    getItemView().getContext().startActivity(intent);
                }
        );
    }
}

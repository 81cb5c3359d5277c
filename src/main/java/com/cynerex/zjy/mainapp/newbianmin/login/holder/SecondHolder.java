/*
 * Shows one selectable service with its name and a checked or unchecked icon. Each tap on the row
 * flips the bean's status flag and swaps the icon to match. The flag lives on the bean, so the
 * choice survives rebinding and can be read back from the list data later.
 */
package com.cynerex.zjy.mainapp.newbianmin.login.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminServiceTypeBean;
import com.twiceyuan.commonadapter.library.LayoutId;
import com.twiceyuan.commonadapter.library.ViewId;
import com.twiceyuan.commonadapter.library.holder.CommonHolder;

@LayoutId(R.layout.item_service_choose)
public class SecondHolder extends CommonHolder<BianminServiceTypeBean.ServiceSecondBean> {

    @ViewId(R.id.tv_type_name)
    TextView tvName;
    @ViewId(R.id.image)
    public ImageView image_status;


    public void bindData(BianminServiceTypeBean.ServiceSecondBean bean) {
        tvName.setText(bean.productName);
        image_status.setVisibility(View.VISIBLE);
        boolean isCheck = bean.status;
        if (isCheck) {
            image_status.setImageResource(R.mipmap.isselect);
        } else {
            image_status.setImageResource(R.mipmap.unselect);
        }


        // Binding again replaces the row's click listener, so a recycled view only toggles the
        // bean it currently shows.
        getItemView().setOnClickListener(view->{
            if (bean.status) {
                bean.status = false;
                image_status.setImageResource(R.mipmap.unselect);
            } else {
                bean.status = true;
                image_status.setImageResource(R.mipmap.isselect);
            }
        });
    }

}

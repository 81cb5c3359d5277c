/*
 * Turns a list of payment-way beans into list rows, each showing the payment name, an icon loaded
 * from the bean's URI, and a check mark or an empty circle taken from the bean's checked flag. The
 * adapter keeps the caller's list by reference, so edits to it appear only once the list view is
 * told to refresh.
 */
package com.cynerex.zjy.mainapp.newbianmin.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminPayWayBean;

import java.util.List;

public class BianminPayWaysAdapter extends BaseAdapter {

  Context context;
  List<BianminPayWayBean> data;

  public BianminPayWaysAdapter(Context context, List<BianminPayWayBean> data) {
    this.context = context;
    this.data = data;
  }

  @Override
  public int getCount() {
    // A null list passed to the constructor throws here on the first layout pass.
    return data.size();
  }

  @Override
  public Object getItem(int position) {
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = View.inflate(context, R.layout.item_bianmin_pay_ways, null);
    TextView tv_name = view.findViewById(R.id.tv_bianmin_pay_ways_name);
    SimpleDraweeView sdv_ways = view.findViewById(R.id.sdv_bianmin_pay_ways);
    ImageView iv_icon = view.findViewById(R.id.iv_bianmin_pay_check);
    tv_name.setText("     " + data.get(position).getPaymentName());
    sdv_ways.setImageURI(data.get(position).getPaymentIcon());
    // Selection state lives only in the beans; whoever flips isChecked must refresh the adapter
    // for the mark to change.
    if (data.get(position).isChecked()) {
      iv_icon.setImageResource(R.mipmap.icon_bianmin_checked);
    } else {
      iv_icon.setImageResource(R.drawable.tv_gray_circle);
    }
    return view;
  }
}

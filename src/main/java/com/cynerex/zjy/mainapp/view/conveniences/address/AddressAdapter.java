/*
 * Shows a list of delivery addresses in a RecyclerView. setDatas replaces the list and refreshes,
 * onCreateViewHolder inflates one row layout, and onBindViewHolder hands the item at that position
 * to the holder's update. update fills the row and wires three clicks: delete and whole-row clicks
 * go to the AddressListener when one is set, and the edit click opens AddAddressActivity with the
 * item. Set the listener before rows are tapped, or those two clicks do nothing.
 */
package com.cynerex.zjy.mainapp.view.conveniences.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerex.bean.AddressItemBean;
import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.Judgment;
import com.cynerex.zjy.R;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Holds the very list object passed to setDatas, so changes a caller makes to that list show
     * after the next refresh.
     */
    public ArrayList<AddressItemBean> datas;

    /**
     * Decides whether the selection label appears: 1 shows it, and any other value hides it.
     */
    private int isUseAddress;

    public AddressListener listener;

    public void setListener(AddressListener listener) {
        this.listener = listener;
    }

    public AddressAdapter(Context context) {
        this.mContext = context;
        datas = new ArrayList<>();
    }

    /**
     * beans must not be null, since getItemCount calls size on whatever list is stored here.
     */
    public void setDatas(ArrayList<AddressItemBean> beans) {
        datas = beans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_address_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // Every row is created as an ItemViewHolder, so this cast holds for each position.
        viewHolder.update(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    interface AddressListener {
        void deleteItem(AddressItemBean addressItemBean);
        void clickItem(AddressItemBean addressItemBean);
    }

    class ItemViewHolder extends  RecyclerView.ViewHolder {

        @BindView(R.id.item_addr_name_tv)
        public TextView userName;
        @BindView(R.id.item_addr_phone_tv)
        public TextView userPhone;

        @BindView(R.id.item_addr_content_tv)
        public TextView addrContentTv;

        @BindView(R.id.address_select_tv)
        public TextView addrSelectTv;
        @BindView(R.id.edit_item)
        public View edit_item;
        @BindView(R.id.item_delete)
        public View item_delete;
        @BindView(R.id.item_addr_default_iv)
        ImageView item_addr_default_iv;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void update(final AddressItemBean addressItemBean) {
            userName.setText(addressItemBean.getConsignee());
            String phone = Judgment.getPhoneBySlip(addressItemBean.getPhone());
            userPhone.setText(phone);
            // An isDefault of 0 hides the default mark; any other value, such as 1, shows it.
            if (addressItemBean.getIsDefault() == 0) {
                item_addr_default_iv.setVisibility(View.GONE);
            } else {
                item_addr_default_iv.setVisibility(View.VISIBLE);
            }

            // The label is set to "已选择" only when the stored selected id is non-empty and equals
            // this item's id. Otherwise the label's text is left as it was.
            String select_address_id = LoginManager.getSelectAddress();
            if (!TextUtils.isEmpty(select_address_id)) {
                if (select_address_id.equals(addressItemBean.getUserAddressId())) {
                    addrSelectTv.setText("已选择");
                }
            }
            addrSelectTv.setVisibility(isUseAddress == 1 ? View.VISIBLE : View.GONE);
            // Region and address name are joined with no separator, e.g. "RegionX" and "Street 5"
            // give "RegionXStreet 5".
            addrContentTv.setText(addressItemBean.getRegionName() + addressItemBean.getAddressName());
            // Listeners are set again on every bind, so each click acts on the item this row shows
            // now and not on one from an earlier position.
            item_delete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.deleteItem(addressItemBean);
                }
            });
            edit_item.setOnClickListener(v -> AddAddressActivity.start(mContext, addressItemBean));
            itemView.setOnClickListener(v -> {
                if (listener != null){
                    listener.clickItem(addressItemBean);
                }
            });
        }
    }

}

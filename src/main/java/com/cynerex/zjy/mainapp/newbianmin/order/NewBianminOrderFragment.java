/*
 * Loads the user's convenience orders for one status tab and lists them. createView sets up the
 * adapter over the shared data list and calls initData. initData maps the tab title through
 * stateOf, fetches the list and, on success or failure, calls showList to redraw rows and the
 * empty note. The two EventBus subscribers rerun initData on the main thread. Each row takes its
 * label from stateText, and a tap opens the order detail by its id.
 */
package com.cynerex.zjy.mainapp.newbianmin.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtwebview.command.BianminRefreshEvent;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.event.ConvenienceUpdateOrderEvent;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminMineOrderBean;
import com.cynerex.zjy.mainapp.newbianmin.bean.BianminMineOrderListBean;
import com.cynerex.zjy.mainapp.view.conveniences.order.ConvenienceOrderDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One status tab of "my convenience orders". The "type" argument is the tab title; it picks the
 * order/list orderState filter (the codes the order list uses elsewhere: 1 all, 7 to pay, 3 to be
 * served, 2 to be confirmed, 5 to be rated, 6 cancelled). A row opens the order detail. The list
 * reloads when an order changes or a payment ends.
 */
public class NewBianminOrderFragment extends BaseFragment {

    @BindView(R.id.rv_bianmin_order)
    RecyclerView rv;
    @BindView(R.id.tv_bianmin_order_empty)
    TextView tv_empty;

    /**
     * The adapter reads this list directly, so it is cleared and refilled in place rather than
     * replaced.
     */
    final List<BianminMineOrderBean> data = new ArrayList<>();
    OrderAdapter adapter;

    /**
     * Null and unknown titles fall back to 1. For example, "待评价" gives 5, while "全部" or any other
     * string hits the default and also gives 1.
     */
    static int stateOf(String type) {
        if (type == null) return 1;
        switch (type) {
            case "待支付":
                return 7;
            case "待服务":
                return 3;
            case "待确认":
                return 2;
            case "待评价":
                return 5;
            case "已取消":
                return 6;
            default:
                return 1;
        }
    }

    @Override
    public void createView() {
        // The adapter is set before initData because showList, which both callbacks reach, calls
        // adapter.notifyDataSetChanged().
        setEventBus(true);
        adapter = new OrderAdapter();
        rv.setLayoutManager(new LinearLayoutManager(_act));
        rv.setAdapter(adapter);
        initData();
    }

    private void initData() {
        // Missing arguments and a missing "type" key both yield null, which stateOf turns into 1.
        String type = getArguments() == null ? null : getArguments().getString("type");
        HttpUtils.getInstance().getNewCilianService().findMineOrderList(stateOf(type))
                .http(new OnHttpListener<BianminMineOrderListBean>() {
                    @Override
                    public void onSuccess(HttpBean<BianminMineOrderListBean> bean) {
                        // The rows are replaced, not appended, so repeated reloads from the event
                        // handlers never duplicate them. A null page or null objs leaves the list
                        // empty.
                        data.clear();
                        if (bean.getData() != null && bean.getData().getObjs() != null) {
                            data.addAll(bean.getData().getObjs());
                        }
                        showList();
                    }

                    @Override
                    public void onFailure(HttpBean<BianminMineOrderListBean> bean) {
                        // On failure the previous rows stay. showList only redraws them and shows
                        // the empty note if nothing was loaded before.
                        showList();
                    }
                });
    }

    private void showList() {
        // tv_empty is null once the view binding is unbound, so a reply arriving after that is
        // dropped here instead of touching views that are gone.
        if (tv_empty == null) return;
        adapter.notifyDataSetChanged();
        tv_empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderChanged(ConvenienceUpdateOrderEvent event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEnded(BianminRefreshEvent event) {
        initData();
    }

    /** The status label of a row, after the order states the order screens use. */
    static String stateText(BianminMineOrderBean bean) {
        // A flow-2 order still at state 1 with payState 1 reads 待支付 before the switch. For
        // example, orderFlow 2, state 1 and payState 0 falls through to 待接单. States outside -1 to
        // 5 give an empty label.
        if (bean.orderFlow == 2 && bean.getOrderState() == 1 && bean.payState == 1) return "待支付";
        switch (bean.getOrderState()) {
            case -1:
                return "已取消";
            case 1:
                return "待接单";
            case 2:
                return "已接单";
            case 3:
                return "待服务";
            case 4:
                return "已完成";
            case 5:
                return "待付款";
            default:
                return "";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_bianmin_order;
    }

    /**
     * Reads straight from the fragment's data list, so every change to data must be followed by
     * notifyDataSetChanged, as showList does.
     */
    class OrderAdapter extends RecyclerView.Adapter<OrderHolder> {
        @NonNull
        @Override
        public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OrderHolder(LayoutInflater.from(_act).inflate(R.layout.item_new_bianmin_order, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
            BianminMineOrderBean bean = data.get(position);
            holder.tv_store.setText(bean.getStoreName());
            holder.tv_state.setText(stateText(bean));
            holder.sdv.setImageURI(bean.getStoreLogo());
            holder.tv_service.setText(bean.getServiceName());
            // A null order time shows only the prefix, never the text "null".
            holder.tv_time.setText("下单时间：" + (bean.getOrderTime() == null ? "" : bean.getOrderTime()));
            // Formats with two decimals in the default locale; for example, 12.5 shows ¥12.50.
            holder.tv_price.setText("¥" + String.format("%.2f", bean.getTotalPayAmount()));
            // The lambda captures this row's bean, so a recycled holder gets a fresh listener for
            // its new order on each bind.
            holder.itemView.setOnClickListener(v -> ConvenienceOrderDetailActivity.start(_act, bean.getOrderId()));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Looks its views up once per holder, so binding a row does no findViewById.
     */
    static class OrderHolder extends RecyclerView.ViewHolder {
        TextView tv_store, tv_state, tv_service, tv_time, tv_price;
        SimpleDraweeView sdv;

        OrderHolder(View itemView) {
            super(itemView);
            tv_store = itemView.findViewById(R.id.tv_item_bianmin_order_store);
            tv_state = itemView.findViewById(R.id.tv_item_bianmin_order_state);
            sdv = itemView.findViewById(R.id.sdv_item_bianmin_order);
            tv_service = itemView.findViewById(R.id.tv_item_bianmin_order_service);
            tv_time = itemView.findViewById(R.id.tv_item_bianmin_order_time);
            tv_price = itemView.findViewById(R.id.tv_item_bianmin_order_price);
        }
    }
}

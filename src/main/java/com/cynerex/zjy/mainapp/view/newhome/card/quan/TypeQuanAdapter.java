/*
 * Binds a list of MyQuanBean to coupon-card rows and sends each tap either to a listener set by
 * the screen or, if none is set, to finishing the host activity with RESULT_OK. The list passed in
 * is kept by reference, not copied, so the caller must call a notify method after changing it. The
 * click lambda reads the listener field at tap time, so a listener set after binding still takes
 * effect.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.quan;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.base.BaseInitActivity;
import com.cynerex.zjy.R;

import java.util.List;

/**
 * Usable coupons as coupon cards. By default a tap closes the screen with RESULT_OK (the caller
 * then takes the user on to pick a service); a screen that picks a coupon sets its own listener.
 */
public class TypeQuanAdapter extends RecyclerView.Adapter<TypeQuanAdapter.ViewHolder> {

    public interface OnQuanClickListener {
        void onQuanClick(int position, MyQuanBean bean);
    }

    private final BaseInitActivity activity;
    private final List<MyQuanBean> data;
    /**
     * Null by default and checked on every tap, so it can be set or replaced after rows are bound.
     */
    private OnQuanClickListener listener;

    public TypeQuanAdapter(BaseInitActivity activity, List<MyQuanBean> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setOnQuanClickListener(OnQuanClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_quan_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyQuanBean bean = data.get(position);
        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        holder.tv_title.setText(bean.getCouponName() + "");
        holder.tv_des.setText(bean.getLimitInfo());
        // A null dateInfo gives an empty line rather than the prefix on its own.
        holder.tv_date.setText(bean.getDateInfo() == null ? "" : "有效期：" + bean.getDateInfo());
        // Type 2 rows show no count. Other rows show one, e.g. verificationCount 3 gives "可核销3次".
        holder.tv_num.setText(bean.getType() == 2 ? "" : "可核销" + bean.getVerificationCount() + "次");
        // INVISIBLE rather than GONE keeps the badge's space whether or not it is shown.
        holder.iv_guoqi.setVisibility(bean.isToBeExpired() ? View.VISIBLE : View.INVISIBLE);
        holder.ll_quan.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition is read at tap time, so it reflects any moves since binding.
                // It can be NO_POSITION (-1) while the row is being removed.
                listener.onQuanClick(holder.getAdapterPosition(), bean);
            } else {
                // Without a listener the result carries no Intent, so the caller learns only that
                // a row was tapped, not which coupon.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to the constructor, which counts as 0 rows.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_des, tv_date, tv_num;
        LinearLayout ll_quan;
        ImageView iv_guoqi;

        ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_item_quan_title);
            tv_des = itemView.findViewById(R.id.tv_item_quan_des);
            tv_date = itemView.findViewById(R.id.tv_item_quan_date);
            tv_num = itemView.findViewById(R.id.tv_item_quan_num);
            ll_quan = itemView.findViewById(R.id.ll_item_quan);
            iv_guoqi = itemView.findViewById(R.id.iv_item_soon_guoqi);
        }
    }
}

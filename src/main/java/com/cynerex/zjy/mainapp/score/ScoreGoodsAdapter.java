/*
 * Feeds points-mall products to a staggered grid through the StaggedAdapter base, which holds the
 * items in datas after refresh. Each bound card shows the picture, the name and the text from
 * priceText. A click opens ScoreGoodsDetailActivity with the product id. priceText is also used by
 * the detail screen for its exchange button.
 */
package com.cynerex.zjy.mainapp.score;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.atech.staggedrv.StaggedAdapter;
import com.cynerex.jyrmtlibrary.base.BaseInitActivity;
import com.cynerex.zjy.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Points-mall goods in the two-column grid: picture, name and price (points, plus money when
 * there is a price). A tap opens the goods detail.
 */
public class ScoreGoodsAdapter extends StaggedAdapter<ScoreGoodsBean> {
    private final BaseInitActivity activity;

    public ScoreGoodsAdapter(BaseInitActivity activity, List<ScoreGoodsBean> data) {
        super(activity);
        this.activity = activity;
        // Loads the initial items into the base class's datas, which bindView reads by position.
        refresh(data);
    }

    @Override
    public RecyclerView.ViewHolder addViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_score_goods, parent, false));
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        ScoreGoodsBean bean = datas.get(position);
        h.sdv.setImageURI(bean.getImg());
        h.tv_name.setText(bean.getName());
        h.tv_price.setText(priceText(bean));
        // The listener captures this row's bean, so rebinding the holder for another product
        // replaces it with that product's id.
        h.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ScoreGoodsDetailActivity.class);
            intent.putExtra("id", bean.getId());
            activity.startActivity(intent);
        });
    }

    /** "100积分", or "100积分+¥9.9" when the goods also cost money. */
    static String priceText(ScoreGoodsBean bean) {
        // Points always appear, even when zero, e.g. "0积分".
        String text = bean.getIntegral() + "积分";
        if (!TextUtils.isEmpty(bean.getPrice())) {
            try {
                // A price of "0" or "0.00" adds nothing, and non-numeric text is ignored so only
                // the points show; otherwise the raw text is appended as given, so "9.90" stays
                // "9.90".
                if (Double.parseDouble(bean.getPrice()) > 0) text += "+¥" + bean.getPrice();
            } catch (NumberFormatException ignored) {
            }
        }
        return text;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdv;
        TextView tv_name, tv_price;

        ViewHolder(View itemView) {
            super(itemView);
            sdv = itemView.findViewById(R.id.sdv_item_score_goods);
            tv_name = itemView.findViewById(R.id.tv_item_score_goods_name);
            tv_price = itemView.findViewById(R.id.tv_item_score_goods_price);
        }
    }
}

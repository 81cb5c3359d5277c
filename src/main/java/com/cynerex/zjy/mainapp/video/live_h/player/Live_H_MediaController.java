/*
 * Builds, in code, an overlay for a live player: a top bar, a bottom bar with a scrolling row of
 * camera-seat buttons, a goods button and a fullscreen button, plus a message panel and a goods
 * panel layered on the sides. Button taps go to the screen's ClickListener, except goods, which
 * fetches the goods list itself and fills the goods panel. isVerital is set by changeHeight from
 * the current orientation and gates the goods button; showShop records which video sells goods.
 * Timed messages are hidden by a posted runnable that release and each new message cancel.
 */
package com.cynerex.zjy.mainapp.video.live_h.player;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.base.BaseInitActivity;
import com.cynerex.jyrmtlibrary.http.HttpUtils;
import com.cynerex.jyrmtlibrary.http.bean.HttpBean;
import com.cynerex.jyrmtlibrary.http.listener.OnHttpListener;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.mainapp.video.bean.GoodsListBean;
import com.cynerex.zjy.mainapp.video.bean.HomeVideoBean;
import com.cynerex.zjy.mainapp.video.bean.SeatBean;
import com.cynerex.zjy.mainapp.video.live_h.interact.MessageLayout;
import com.cynerex.zjy.mainapp.video.socket.SocketResBean;

import java.util.List;

/**
 * Controls over the old live player: back, share and fullscreen buttons, one button per camera
 * seat, and in fullscreen (isVerital) the room's pinned messages and a goods button that opens
 * the goods panel.
 */
public class Live_H_MediaController extends FrameLayout {

    /**
     * Implemented by the owning screen; playSeatVideo receives the index of the tapped seat in the
     * list given to the constructor.
     */
    public interface ClickListener {
        void doBack();

        void doshare();

        void dofull();

        void playSeatVideo(int position);
    }

    /**
     * True while the player is fullscreen (landscape).
     */
    public boolean isVerital;

    private final BaseInitActivity activity;
    private final ClickListener listener;
    private final MessageLayout messageLayout;
    private final GoodsLayout goodsLayout;
    private final TextView tv_shop;
    /**
     * The video whose goods are fetched; null until showShop, and while null the goods button
     * stays hidden and does nothing.
     */
    private HomeVideoBean shopVideo;

    /**
     * Posted on this view by showMessage to hide the panel once the message's duration ends.
     */
    private final Runnable hideMessage = new Runnable() {
        @Override
        public void run() {
            messageLayout.setVisibility(INVISIBLE);
        }
    };

    public Live_H_MediaController(BaseInitActivity activity, ClickListener listener, List<SeatBean> seats) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        // 8 dp by hand from the density, truncated; at density 2.75 this is 22 px.
        int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);

        LinearLayout top = new LinearLayout(activity);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(pad, pad, pad, pad);
        ImageView back = new ImageView(activity);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(v -> listener.doBack());
        top.addView(back);
        // Zero-width view with weight 1 that takes the spare width, pushing share to the right
        // edge.
        top.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        ImageView share = new ImageView(activity);
        share.setImageResource(android.R.drawable.ic_menu_share);
        share.setOnClickListener(v -> listener.doshare());
        top.addView(share);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(activity);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(pad, pad, pad, pad);
        HorizontalScrollView seatScroll = new HorizontalScrollView(activity);
        LinearLayout seatRow = new LinearLayout(activity);
        seatScroll.addView(seatRow);
        // Seat buttons are only built for two or more seats; with one seat or none the row stays
        // empty.
        if (seats != null && seats.size() > 1) {
            for (int i = 0; i < seats.size(); i++) {
                // A final copy of the index for the lambda, so each button reports its own
                // position.
                final int position = i;
                TextView seat = new TextView(activity);
                seat.setText(seats.get(i).getSeatname());
                seat.setTextColor(Color.WHITE);
                seat.setPadding(pad, 0, pad, 0);
                seat.setOnClickListener(v -> listener.playSeatVideo(position));
                seatRow.addView(seat);
            }
        }
        // Weight 1 lets the seat row use the width left over by the goods and fullscreen buttons.
        bottom.addView(seatScroll, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tv_shop = new TextView(activity);
        tv_shop.setText("商品");
        tv_shop.setTextColor(Color.WHITE);
        tv_shop.setPadding(pad, 0, pad, 0);
        // Starts hidden; showShop and changeHeight decide when it shows.
        tv_shop.setVisibility(GONE);
        tv_shop.setOnClickListener(v -> loadGoods());
        bottom.addView(tv_shop);
        ImageView full = new ImageView(activity);
        full.setImageResource(android.R.drawable.ic_menu_zoom);
        full.setOnClickListener(v -> listener.dofull());
        bottom.addView(full);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Message and goods panels are added last, so they draw above both bars.
        messageLayout = new MessageLayout(activity);
        messageLayout.setVisibility(INVISIBLE);
        addView(messageLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        goodsLayout = new GoodsLayout(activity);
        goodsLayout.setVisibility(INVISIBLE);
        addView(goodsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    /**
     * The room sells goods: the goods button appears (it is used in fullscreen).
     */
    public void showShop(HomeVideoBean video) {
        shopVideo = video;
        // Shows the button only if the player is fullscreen at this moment; otherwise changeHeight
        // shows it on the next switch to landscape.
        tv_shop.setVisibility(isVerital ? VISIBLE : GONE);
    }

    private void loadGoods() {
        // Without a video from showShop the tap does nothing.
        if (shopVideo == null) return;
        HttpUtils.getInstance().getVideoApiServer().getGoods(shopVideo.getId()).http(new OnHttpListener<GoodsListBean>() {
            @Override
            public void onSuccess(HttpBean<GoodsListBean> bean) {
                // A success without data leaves the panel as it was.
                if (bean.getData() == null) return;
                // The list and the caller's order info are passed together before the panel
                // animates in.
                goodsLayout.setModel(bean.getData().getList(), bean.getData().getMyorder());
                goodsLayout.startAnimation();
            }

            @Override
            public void onFailure(HttpBean<GoodsListBean> bean) {
                T.show(activity, "获取数据失败");
            }
        });
    }

    /**
     * A pinned message of the chat, shown over the fullscreen player for its duration (seconds).
     */
    public void showMessage(SocketResBean bean) {
        // The panel is shown first, then the hide timer is set from the duration.
        if (bean == null) return;
        messageLayout.setModel(bean);
        messageLayout.startAnimation();
        // A duration of "5" posts the hide after 5000 ms; one that is not an integer cancels any
        // pending hide and leaves the message up until changeHeight or release hides it.
        int seconds = 0;
        try {
            seconds = Integer.valueOf(bean.getDuration());
        } catch (Exception e) {
            removeCallbacks(hideMessage);
            return;
        }
        // Cancelling first keeps only the newest timer, so an older message's timer cannot cut a
        // newer one short.
        removeCallbacks(hideMessage);
        postDelayed(hideMessage, seconds * 1000L);
    }

    /**
     * Follows the screen's orientation: fullscreen (landscape) offers the goods and messages,
     * portrait hides them.
     */
    public void changeHeight() {
        // Re-read from the live configuration, so calling this after each rotation keeps isVerital
        // current.
        isVerital = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The goods button needs both landscape and a video from showShop.
        tv_shop.setVisibility(isVerital && shopVideo != null ? VISIBLE : GONE);
        if (!isVerital) {
            goodsLayout.setVisibility(INVISIBLE);
            messageLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * Cancels the hide timer, hides both panels and detaches this view from its parent, so the
     * owner can drop or rebuild the controller.
     */
    public void release() {
        removeCallbacks(hideMessage);
        messageLayout.setVisibility(INVISIBLE);
        goodsLayout.setVisibility(INVISIBLE);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}

/*
 * Builds a gift panel as a PopupWindow, with a four-column grid of gifts from GiftAdapter, a
 * quantity stepper from 1 to 99 and a send button. Sending needs a logged-in state and a selected
 * gift; it then passes the gift and quantity to GetGiftListener.sendGift and dismisses the window.
 * showAtTop places the panel above an anchor view and slides its content up.
 */
package com.cynerex.zjy.mainapp.video.gift;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynerex.jyrmtlibrary.loginmanager.LoginManager;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.bean.GiftBean;

import java.util.List;

public class GiftPopWindow extends PopupWindow {

    private Context context;
    private View popupView;
    RecyclerView rv;
    Button bt_send;
    GiftAdapter adapter;
    /**
     * This is the quantity to send; the stepper keeps it between 1 and 99, and it keeps its value
     * for as long as this window instance lives.
     */
    int select_num = 1;
    TextView tv_num;
    ImageView iv_back;
    List<GiftBean> data;
    ImageView tv_cut,tv_add;
    GetGiftListener listener;

    public GiftPopWindow(Context context,List<GiftBean> list ,GetGiftListener listener){
        super(context);
        this.context = context;
        this.listener = listener;
        this.data = list;
        initalize();
    }

    private void initalize() {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_gift,null);
        tv_add = popupView.findViewById(R.id.tv_gift_add);
        tv_cut = popupView.findViewById(R.id.tv_gift_cut);
        tv_num = popupView.findViewById(R.id.tv_gift_num);
        iv_back = popupView.findViewById(R.id.iv_gift_back);
        rv = popupView.findViewById(R.id.rv_gift);
        bt_send = popupView.findViewById(R.id.tv_gift_send);

        adapter = new GiftAdapter(context,data);

        tv_num.setText(""+select_num);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the count at 99, so a tap at 99 shows a toast and leaves the number
                // unchanged.
                if (select_num>=99){
                    T.show(context,"超出上线");
                    return;
                }
                select_num++;
                tv_num.setText(""+select_num);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower bound is 1, so a tap at 1 does nothing and shows no message.
                if (select_num>1){
                    select_num--;
                    tv_num.setText(""+select_num);
                }
            }
        });
        bt_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.checkLoginState()){
                    GiftBean giftBean = adapter.getSelectGift();
                    // When no gift is checked, the tap does nothing and the window stays open.
                    if (giftBean!=null){
                        listener.sendGift(giftBean,select_num);
                        dismiss();
                    }
                }else {
                    T.show(context,"请先登录");
                }

            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(context,4);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        setContentView(popupView);
        initWindow();
    }

    private void initWindow() {

        // The width is the full screen width in pixels and the height wraps the content.
        setWidth(context.getResources().getDisplayMetrics().widthPixels * 1);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
        update();

    }
    private TranslateAnimation animation;

    public void showAtTop(View parent) {
        // Slides the content from one parent height below to its final place (relative Y from 1 to
        // 0) over 200 ms, accelerating as it goes.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_PARENT, 0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);

        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Centers the panel horizontally on the anchor and puts its bottom at the anchor's top.
        // With the anchor at (0, 1200), 1080 wide, and content 1080 by 600, x = 0 + 540 - 540 = 0
        // and y = 1200 - 600 = 600.
        this.showAtLocation(parent,Gravity.NO_GRAVITY, location[0] + parent.getWidth() / 2 - popupView.getWidth() / 2, location[1] - popupView.getHeight());
        popupView.startAnimation(animation);
    }

    public interface GetGiftListener{
        /**
         * Receives the chosen GiftBean and the quantity, from 1 to 99.
         */
        void sendGift(GiftBean giftBean,int send_num);
    }
}

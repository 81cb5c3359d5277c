/*
 * Full-screen goods list panel built in a FrameLayout. The constructor inflates view_goods_list,
 * keeps the list container, the order link, the back button and the RecyclerView, and makes the
 * back button hide the panel. setModel must be called with the goods and an order link before the
 * list shows anything; it installs a fresh GoodsFullListAdapter and points the order text at that
 * link. startAnimation builds the slide-in for the container and makes the panel visible as it
 * starts, while disappear fades the whole panel and hides it when done.
 */
package com.cynerex.zjy.mainapp.video.live_h.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.bean.GoodsBean;
import com.cynerex.zjy.mainapp.video.gift.GiftAnimationUtil;

import java.util.List;

/**
 * 全屏商品列表布局
 */
public class GoodsLayout extends FrameLayout {
    private LayoutInflater mInflater;
    /**
     * Cleared when the entry set ends; read through isShowing().
     */
    private boolean isShowing=false;
    /**
     * Public so callers can reach the list directly; setModel replaces its adapter and layout
     * manager on every call.
     */
    public RecyclerView rv;
    LinearLayout anim_rl;
    SimpleDraweeView sdv_pic;
    TextView tv_goods_order;
    /**
     * Used by setModel and the order click, which build the adapter and open links with this
     * context.
     */
    Context mContext;
    ImageView iv_back;
    public GoodsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        mContext=context;
        initView();
    }
    public GoodsLayout(@NonNull Context context) {
        this(context, null);
        mContext=context;
    }
    private void initView(){
        // Inflated without attaching, then added once by addView at the end of this method.
        View temp = mInflater.inflate(R.layout.view_goods_list, this, false);
        anim_rl = (LinearLayout) temp.findViewById(R.id.ll_goods_list);
        tv_goods_order=temp.findViewById(R.id.tv_goods_order);
        iv_back=temp.findViewById(R.id.iv_back);
      rv=  temp.findViewById(R.id.rv_goods);
        // Back hides the panel at once with no animation, unlike disappear, and leaves it ready
        // for the next startAnimation.
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(INVISIBLE);
            }
        });
        addView(temp);
    }
    /**
     * Each call builds a new adapter and layout manager, so calling it again replaces the list
     * instead of appending; myorder is final because the click listener captures it.
     */
    public void setModel(List<GoodsBean> list, final String myorder) {
        GoodsFullListAdapter adapter=new GoodsFullListAdapter(mContext,list);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // Setting the listener again replaces the old one, so the order link is always the one
        // from the latest call.
        tv_goods_order.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewUtils.open("",myorder,mContext,"");
            }
        });
    }
    public boolean isShowing(){
        return isShowing;
    }

    /**
     * 进场动画，从左至右
     */
    public AnimatorSet startAnimation(){
        //进场动画
        ObjectAnimator objectAnimator=  GiftAnimationUtil.createFlyFromLtoR(anim_rl ,0,10, 400,new OvershootInterpolator() );
        // Visibility and alpha are restored as the slide starts because both the back button and
        // disappear leave the panel INVISIBLE.
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setVisibility(VISIBLE);
                setAlpha(1f);

            }
        });
        //整体动画 = 进场动画
        AnimatorSet set  = GiftAnimationUtil.startAnimation(objectAnimator);
        // The flag is cleared only when the whole set finishes.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isShowing=false;
            }

        });
        return set;
    }
    /**
     * 消失动画
     */
    public void disappear(){
        //透明度向上动画
        ObjectAnimator xmlAnimator=GiftAnimationUtil.createFadeAnimator(this, 0, -100, 300, 400);
        // Hiding waits for the end of the animation so it plays out visibly.
        xmlAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(INVISIBLE);
            }
        });
        // Runs right away, and nothing is returned to chain or cancel.
        xmlAnimator.start();
    }


}

/*
 * Shows one incoming socket message as an animated card inside a FrameLayout. The constructor
 * inflates the card and keeps its picture and two text views, setModel fills them from a
 * SocketResBean, and startAnimation builds the entry animation and returns it to the caller. The
 * isShowing flag becomes true when the entry animator starts and false when the whole set ends, so
 * callers can poll isShowing() to see whether the card is busy. disappear runs a separate fade on
 * the whole layout, hides it at the end, and leaves the flag alone.
 */
package com.cynerex.zjy.mainapp.video.live_h.interact;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.gift.GiftAnimationUtil;
import com.cynerex.zjy.mainapp.video.socket.SocketResBean;

/**
 * 礼物布局
 */
public class MessageLayout extends FrameLayout {
    private LayoutInflater mInflater;
    /**
     * True from the start of the entry animator until the returned set ends; read through
     * isShowing().
     */
    private boolean isShowing=false;

    RelativeLayout anim_rl;
    TextView tv1,tv2;
    SimpleDraweeView sdv_pic;
    public MessageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        initView();
    }
    public MessageLayout(@NonNull Context context) {
        this(context, null);
    }
    private void initView(){
        // Inflated with attachToRoot false and then added by addView below, so the card becomes a
        // single child of this layout.
        View temp = mInflater.inflate(R.layout.layout_message, this, false);
        // Only this inner container is moved by the entry animation, while disappear animates the
        // outer layout itself.
        anim_rl = (RelativeLayout) temp.findViewById(R.id.rl_message);
        tv1=temp.findViewById(R.id.tv_message1);
        tv2=temp.findViewById(R.id.tv_message2);
        sdv_pic=temp.findViewById(R.id.sdv_message);
        addView(temp);
    }
    /**
     * Expects a non-null bean: the photo goes to the image view, the name to the first text and
     * the price to the second.
     */
    public void setModel(SocketResBean bean) {
        sdv_pic.setImageURI(bean.getPhoto());
        tv1.setText(bean.getName());
        tv2.setText(bean.getPrice());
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
        // Visibility is restored as the entry begins because disappear leaves the layout
        // INVISIBLE, and setAlpha(1f) brings back full opacity in case an earlier animation
        // changed it.
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setVisibility(VISIBLE);
                setAlpha(1f);
                isShowing=true;
            }
        });
        //整体动画 = 进场动画
        AnimatorSet set  = GiftAnimationUtil.startAnimation(objectAnimator);
        // The flag is cleared on the end of the set rather than the single animator, so it stays
        // true for everything the helper put in the set.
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
        // Hiding waits for the animation to finish so the fade is seen, and a later startAnimation
        // makes the layout visible again.
        xmlAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(INVISIBLE);
            }
        });
        // Started here rather than returned, unlike startAnimation, so callers have no handle to
        // chain or cancel it.
        xmlAnimator.start();

    }


}

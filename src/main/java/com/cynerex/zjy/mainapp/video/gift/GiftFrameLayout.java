/*
 * Displays one sent-gift banner made of the sender's avatar, a name line, the gift image and an "x
 * N" count, and builds the animation set that plays it. setModel fills the views from a GiftBean.
 * startAnimation then hides the gift and count and returns an AnimatorSet combining a banner
 * fly-in, a gift fly-in, a repeating count scale and fades, which the caller must start. Listeners
 * share the starNum counter and the isShowing flag, and the set's end listener resets them to 1
 * and false.
 */
package com.cynerex.zjy.mainapp.video.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.bean.GiftBean;

public class GiftFrameLayout extends FrameLayout {
    public GiftFrameLayout(Context context) {
        this(context, null);
    }

    /**
     * 礼物几连击
     */
    int starNum = 1;

    /**
     * 连击数
     */
    int repeatCount = 0;

    /**
     * 是否正在展示动画
     */
    private boolean isShowing = false;
    private LayoutInflater mInflater;

    public GiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mInflater = LayoutInflater.from(context);
        initView();
    }

    LinearLayout anim_rl;
    TextView anim_nickname;
    TextView anim_sign;
    TextView anim_num;
    SimpleDraweeView anim_header;
    SimpleDraweeView anim_gift;

    private void initView() {
        // Inflated with attachToRoot false and then added explicitly, so the banner becomes a
        // single child of this layout.
        View view = mInflater.inflate(R.layout.layout_gift_show, this, false);

        anim_rl = view.findViewById(R.id.animation_person_rl);

        //昵称
        anim_nickname = view.findViewById(R.id.gift_usernickname_tv);

        //数量
        anim_num = view.findViewById(R.id.animation_num);

        //头像
        anim_header = view.findViewById(R.id.gift_userheader_iv);

        //礼物图片
        anim_gift = view.findViewById(R.id.animation_gift);

        //签名
        anim_sign = view.findViewById(R.id.gift_usersign_tv);

        addView(view);
    }

    public void hideView() {
        // INVISIBLE rather than GONE keeps the layout space, so the banner does not shift when the
        // gift and count reappear during the animation.
        anim_gift.setVisibility(View.INVISIBLE);
        anim_num.setVisibility(View.INVISIBLE);
    }

    public void setModel(GiftBean giftModel) {
        //设置连击数
        if (giftModel.getSelect_num() != 0) {
            repeatCount = giftModel.getSelect_num();
        }
        //设置昵称
        if (!TextUtils.isEmpty(giftModel.getGiftname())) {
            // The text is left unchanged when the gift name is empty, so a previous banner's text
            // can remain; the same holds for the user name below.
            anim_nickname.setText("送出了" + giftModel.getGiftname());
        }
        //设置签名
        if (!TextUtils.isEmpty(giftModel.getUsername())) {
            anim_sign.setText(giftModel.getUsername());
        }
        //设置礼物
        anim_gift.setImageURI(giftModel.getLogo());
        //设置头像
        anim_header.setImageURI(giftModel.getUser_avar());
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * 创建礼物动画集合（不自动播放）
     */
    public AnimatorSet startAnimation(int giftloop) {
        hideView();

        //头部飞入 的动画
        ObjectAnimator flyIn = GiftAnimationUtil.createFlyFromLtoR(anim_rl, -this.getWidth(), 0, 400, new OvershootInterpolator());
        flyIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                //设置view可见
                setVisibility(View.VISIBLE);
                //设置透明度
                setAlpha(1);
                //设置正在展示
                isShowing = true;

                //将数量也置为 1
                anim_num.setText("x 1");
            }
        });

        //礼物飞入 的动画
        ObjectAnimator gameFly = GiftAnimationUtil.createFlyFromLtoR(anim_gift, -this.getWidth(), 0, 400, new DecelerateInterpolator());
        // The gift image becomes visible when its fly-in starts, and the count becomes visible
        // only when that fly-in ends.
        gameFly.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);

                //设置礼物可见
                anim_gift.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);

                //设置数量可见
                anim_num.setVisibility(View.VISIBLE);
            }
        });

        //缩放动画
        ObjectAnimator objectAnimator = GiftAnimationUtil.scaleGiftNum(anim_num, giftloop - 1);
        // The scale animator is passed giftloop - 1, and each repeat pre-increments starNum and
        // shows it, so starting from 1, two repeats display x 2 and then x 3.
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);

                //设置数量
                anim_num.setText("x " + (++starNum));
            }
        });

        //透明度渐变 的动画
        ObjectAnimator alpha = GiftAnimationUtil.createFadeAnimator(this, 0f, -100.0f, 300, 400);
        // The frame is hidden when the fade-out ends and stays hidden until the next fly-in start
        // makes it visible again.
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);

                //隐藏view
                setVisibility(View.INVISIBLE);
            }
        });

        AnimatorSet animatorSet = GiftAnimationUtil.startAnimation(flyIn, gameFly, objectAnimator, alpha, GiftAnimationUtil.createFadeAnimator(this, 100.0f, 0f, 20, 0));
        // These values are reset here rather than in a child listener, so the counter and flag
        // clear only after the whole set has ended; isShowing lets callers tell whether a banner
        // is still playing.
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                //动画结束再次将 连击 归一
                starNum = 1;

                //恢复正在展示标志
                isShowing = false;

            }
        });
        return animatorSet;
    }
}

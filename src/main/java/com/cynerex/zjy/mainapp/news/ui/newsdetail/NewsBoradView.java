/*
 * A RelativeLayout that the user drags up and down and slides sideways between two horizontal
 * positions. onTouchEvent moves the view vertically by the finger's offset while the raw touch Y
 * stays inside maxTop..maxBottom. On release, a rightward swipe of more than 50 pixels calls
 * showOrHide, which toggles isShow and animates a shift of plus or minus the distance set by
 * setSmtoohDiscoust. After each drag or animation the position is written into layout params as
 * margins.
 */
package com.cynerex.zjy.mainapp.news.ui.newsdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

public class NewsBoradView extends RelativeLayout {
    View mView;
    Context mContext;

    public NewsBoradView(Context context) {
        super(context);
        init(context);
    }

    public NewsBoradView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);

    }

    public NewsBoradView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);

    }

    public NewsBoradView(Context context, AttributeSet attributeSet, int i, int i1) {
        super(context, attributeSet, i, i1);
        init(context);

    }

    /**
     * Raw screen Y bounds for dragging. While both are 0, every move below the top edge is
     * ignored, so dragging only works once a caller sets them.
     */
    public float maxTop;
    public float maxBottom;

    private void init(Context context) {
        mContext = context;
        mView = this;


    }

    boolean mNeedLayout = false, isShow = true;
    int mLeft = 0, mTop = 0, mRight = 0, mBottom = 0;


    private float downX, downY;
    private long downTime;

    int wid;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result of super is ignored, and true is returned while enabled, so this view takes
        // the whole gesture, including the later move and up events.
        super.onTouchEvent(event);
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float tempY = event.getRawY();

                // outside the allowed vertical range the view is not dragged
                if (maxTop > event.getRawY() || maxBottom < event.getRawY()) {
                    break;
                }


                // getY is relative to the view, which moves with each layout, so the offset is
                // measured from the original touch point inside it. Example: touched at y 40 and
                // now at y 55, the view moves down 15 pixels, and the finger is back at y 40
                // relative to it.
                float offsetY = event.getY() - downY;

                if (offsetY != 0) {
                    // The horizontal position is kept; only top and bottom shift.
                    int left = this.getLeft() + 0;
                    int right = this.getRight() + 0;
                    int top = (int) (this.getTop() + offsetY);
                    int bottom = (int) (this.getBottom() + offsetY);
                    layout(left, top, right, bottom);

                }

                break;
            case MotionEvent.ACTION_UP:
                //判断是否应该滚动将mView显示出来或隐藏起来
                float dis = event.getX() - downX;
                // Showing and hiding are both triggered by the same rightward swipe; a leftward
                // swipe, or one of 50 pixels or less, does nothing.
                if (dis > 50) {
                    showOrHide();
                }
                // Copies the current bounds into margins so that the parent's next layout keeps
                // the dragged position.
                LayoutParams layoutParams = new LayoutParams(this.getWidth(), this.getHeight());
                layoutParams.leftMargin = this.getLeft();
                layoutParams.topMargin = this.getTop();
                this.setLayoutParams(layoutParams);
                break;
        }
        return true;

    }


    public void setSmtoohDiscoust(int wid) {
        this.smtoohX = wid;
    }

    int smtoohX;

    /**
     * Example with smtoohX 200 and left 100: the first call moves the view to left 300 and clears
     * isShow, and the next call moves it back to 100.
     */
    public void showOrHide() {
        if (isShow) {
            smoothScrollTo(smtoohX);
            isShow = false;
        } else {
            smoothScrollTo(0 - smtoohX);
            isShow = true;
        }
    }


    private void smoothScrollTo(final int dstX) {
        // 缓慢滚动到指定位置
        TranslateAnimation anim = new TranslateAnimation(0, dstX, 0, 0);
        anim.setInterpolator(new OvershootInterpolator());
        anim.setDuration(500);
        anim.setStartOffset(0);
        // fillAfter holds the moved image on screen until onAnimationEnd moves the real bounds.
        // The animation is cleared before layout so the offset is not applied twice.
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {

                int x = NewsBoradView.this.getLeft() + dstX;
                int y = NewsBoradView.this.getTop();
                int width = NewsBoradView.this.getWidth();
                int height = NewsBoradView.this.getHeight();
                NewsBoradView.this.clearAnimation();
                NewsBoradView.this.layout(x, y, x + width, y + height);
                // Writes the new bounds as margins so the position survives the parent's next
                // layout.
                setRelativeViewLocation(NewsBoradView.this, x, y, NewsBoradView.this.getRight(), NewsBoradView.this.getBottom());

            }

        });
        this.startAnimation(anim);

    }


    private void setRelativeViewLocation(View view, int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(right - left, bottom - top);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        View parent = (View) view.getParent();
        // Pinned to all four parent edges, the view takes its size from the margins. In a parent
        // 1080 pixels wide, left 300 and right 900 give a left margin of 300 and a right margin of
        // 180.
        params.setMargins(left, top, parent.getWidth() - right, parent.getHeight() - bottom);
        view.setLayoutParams(params);
    }
}

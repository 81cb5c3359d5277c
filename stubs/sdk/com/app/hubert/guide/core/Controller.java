/*
 * Stand-in for the guide controller of the com.app.hubert newbie-guide library (UI library, not
 * served). show() lays a dimmed overlay over the activity, with holes over the highlighted views
 * and the pages' hint layouts; a tap moves to the next page and after the last one removes the
 * overlay. A label is shown at most showCounts times (counted in SharedPreferences); once used up,
 * show() does nothing.
 */
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {

    private static final String PREFS = "newbie_guide";

    private final Builder builder;
    private GuideLayout current;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final SharedPreferences sp = builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        final int shown = sp.getInt(builder.label, 0);
        if (shown >= builder.showCounts || builder.pages.isEmpty()) {
            return;
        }
        final ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        // Posted so the highlighted views have been laid out.
        decor.post(() -> {
            if (builder.activity.isFinishing()) {
                return;
            }
            sp.edit().putInt(builder.label, shown + 1).apply();
            index = 0;
            showPage(decor);
            if (builder.listener != null) {
                builder.listener.onShowed(this);
            }
        });
    }

    private void showPage(ViewGroup decor) {
        current = new GuideLayout(builder.activity, builder.pages.get(index));
        current.setOnClickListener(v -> {
            decor.removeView(current);
            index++;
            if (index < builder.pages.size()) {
                showPage(decor);
            } else {
                current = null;
                if (builder.listener != null) {
                    builder.listener.onRemoved(this);
                }
            }
        });
        decor.addView(current, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @SuppressLint("ViewConstructor")
    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF[] cached;

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            cached = new RectF[page.getHighLights().size()];
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 0; i < cached.length; i++) {
                GuidePage.HighLight h = page.getHighLights().get(i);
                cached[i] = bounds(h.view);
                if (h.relativeGuide != null && h.relativeGuide.layout != 0) {
                    View hint = inflater.inflate(h.relativeGuide.layout, this, false);
                    addView(hint, place(cached[i], h.relativeGuide.gravity, h.relativeGuide.padding, context));
                }
            }
            if (page.getLayoutRes() != 0) {
                addView(inflater.inflate(page.getLayoutRes(), this, false),
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }

        private static RectF bounds(View view) {
            if (view == null) {
                return null;
            }
            Rect r = new Rect();
            if (!view.getGlobalVisibleRect(r)) {
                return null;
            }
            return new RectF(r);
        }

        private static LayoutParams place(RectF target, int gravity, int padding, Context context) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (target == null) {
                lp.gravity = Gravity.CENTER;
                return lp;
            }
            int screenH = context.getResources().getDisplayMetrics().heightPixels;
            int screenW = context.getResources().getDisplayMetrics().widthPixels;
            switch (gravity) {
                case Gravity.TOP:
                    lp.gravity = Gravity.BOTTOM | Gravity.START;
                    lp.bottomMargin = (int) (screenH - target.top) + padding;
                    lp.leftMargin = (int) target.left;
                    break;
                case Gravity.LEFT:
                    lp.gravity = Gravity.TOP | Gravity.END;
                    lp.rightMargin = (int) (screenW - target.left) + padding;
                    lp.topMargin = (int) target.top;
                    break;
                case Gravity.RIGHT:
                    lp.gravity = Gravity.TOP | Gravity.START;
                    lp.leftMargin = (int) target.right + padding;
                    lp.topMargin = (int) target.top;
                    break;
                default:
                    lp.gravity = Gravity.TOP | Gravity.START;
                    lp.topMargin = (int) target.bottom + padding;
                    lp.leftMargin = (int) target.left;
                    break;
            }
            return lp;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.argb(0xb3, 0, 0, 0));
            int[] own = new int[2];
            getLocationOnScreen(own);
            for (int i = 0; i < cached.length; i++) {
                GuidePage.HighLight h = page.getHighLights().get(i);
                RectF r = h.options != null && h.options.fetchLocationEveryTime ? bounds(h.view) : cached[i];
                if (r != null) {
                    RectF local = new RectF(r);
                    local.offset(-own[0], -own[1]);
                    canvas.drawRoundRect(local, 12, 12, clear);
                }
            }
        }
    }
}

package com.cynerex.zjy.mainapp.newbianmin.main.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerex.zjy.R;

import java.util.List;

/**
 * Panel at the top of the screen listing filter choices (streets, sub-categories) in a
 * three-column grid; the checked choice is highlighted. A tap reports its position to the
 * listener and closes the panel; the close icon, a tap outside or back close it without a choice.
 */
public class AreaSelectPopWindow extends PopupWindow {
    @BindView(R.id.gv_pop_shequn_editor_group)
    GridView gv;
    @BindView(R.id.iv_pop_bianmin_area_close)
    ImageView iv_close;

    private final Activity activity;
    private final SelectListener listener;
    private final List<BianMinSelectTypeBean> data;
    private View popupView;

    public AreaSelectPopWindow(Activity activity, SelectListener listener, List<BianMinSelectTypeBean> data) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.data = data;
        initalize();
    }

    private void initalize() {
        popupView = LayoutInflater.from(activity).inflate(R.layout.pop_bianmin_area_select, null);
        ButterKnife.bind(this, popupView);
        gv.setNumColumns(3);
        gv.setAdapter(new BianminTypeAdapter(activity, data));
        gv.setOnItemClickListener((parent, view, position, id) -> {
            listener.getSelect(position);
            dismiss();
        });
        iv_close.setOnClickListener(v -> dismiss());
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Shows the panel at the top of the window that holds view, sliding down into place.
     */
    public void showAtTop(View view) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        showAtLocation(view, Gravity.TOP, 0, 0);
        popupView.startAnimation(animation);
    }

    /**
     * 选择框监听
     */
    public interface SelectListener {
        void getSelect(int select);
    }
}

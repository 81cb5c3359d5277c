/*
 * A list row that shows a credit item's name, project, method and unit, plus a right-hand label
 * that appears only for three names. Views are bound in onFinishInflate, and after that setData
 * fills them. A tap on the right-hand label passes its current text to the registered
 * EventCallBack, which the screen uses to pick a destination.
 */
package com.cynerex.zjy.mainapp.view.pages.creditManifest.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynerex.zjy.R;

public class CreditXinyiLayout extends LinearLayout {

    @BindView(R.id.tv_xinyi_name)
    TextView xinyiNameTv;
    @BindView(R.id.tv_iv_right)
    TextImageView xinyiRightTv;
    @BindView(R.id.tv_xinyi_project)
    TextView xinyiProjectTv;
    @BindView(R.id.tv_xinyi_method)
    TextView xinyiMethodTv;
    @BindView(R.id.tv_xinyi_unit)
    TextView xinyiUnitTv;

    private Context context;
    /**
     * Stays null until setEventCallBack is called; while it is null, taps on the label are
     * ignored.
     */
    EventCallBack eventCallBack;

    public CreditXinyiLayout(Context context) {
        this(context, null);
        init(context);
    }

    public CreditXinyiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public CreditXinyiLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setEventCallBack(EventCallBack eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here because the child views exist only once inflation has finished;
        // calling setData before this point would hit null fields.
        ButterKnife.bind(this, this);
        initView();
    }

    public void initView() {
        xinyiRightTv.setOnClickListener(v -> {
            // The label text is read at tap time, so it reflects the most recent setData call.
            String s = xinyiRightTv.getText().toString();
            if(eventCallBack == null)return;
            eventCallBack.eventClick(s);
        });
    }

    public void setData(String name, String project, String method, String unit){
        xinyiNameTv.setText(name);
        xinyiProjectTv.setText(project);
        xinyiMethodTv.setText(method);
        xinyiUnitTv.setText(unit);
        // The label is visible only for "信易阅", "信易医" and "信易租"; any other name hides it. Example:
        // "信易医" makes it visible, the branch below sets its text to "预约挂号", and a tap then sends
        // "预约挂号" to eventClick.
        xinyiRightTv.setVisibility(!"信易阅".equals(name)&&!"信易医".equals(name)&&!"信易租".equals(name) ?GONE :VISIBLE);
        if("信易阅".equals(name)){
            xinyiRightTv.setText("借阅证");
        }else if("信易医".equals(name)){
            xinyiRightTv.setText("预约挂号");
        }else if("信易租".equals(name)){
            xinyiRightTv.setText("公共自行车");
        }
    }

    private void init(Context context) {

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * Receives the right-hand label's text when that label is tapped.
     */
    public interface EventCallBack {
        void eventClick(String s);
    }
}

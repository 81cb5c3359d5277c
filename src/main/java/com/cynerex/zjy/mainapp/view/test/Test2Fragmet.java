/*
 * A test screen that shows a remote image and a sample dialog. Each press of the image button
 * loads the next address from a fixed list into the bound drawee view, wrapping back to the first.
 * The second button opens an OK/No dialog and toasts the region code it reports. Views and clicks
 * are wired by the matching binding class, so img_view can only be used once binding has run.
 */
package com.cynerex.zjy.mainapp.view.test;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtlibrary.utils.DigUtils;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.jyrmtlibrary.utils.T;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseFragment;
import com.cynerex.zjy.mainapp.utils.SimpleImgUtils;

public class Test2Fragmet extends BaseFragment {
    @BindView(R.id.img_view)
    public SimpleDraweeView img_view;
    @Override
    public void createView() {
        tUtils.setTitle("测试二");
    }

    /**
     * Displays urls[index] and then advances. The wrap check runs after the increment, so index
     * always stays within 0..length-1. With four entries, successive presses show entries 0, 1, 2,
     * 3, 0 and so on.
     */
    @OnClick(R.id.btn_img) public void btn_imgEvent(View view){
        L.i("加载图片");
        SimpleImgUtils.simpleDesplay(img_view,urls[index]);
        index++;
        if(urls.length<=index){
            index=0;
        }
    }
    String[] urls={
            "http://203.0.113.1/vita/attrFile/1133644660950966273/1133644660950966272",
            "http://203.0.113.1/vita/attrFile/1133647993589735425/1133647993589735424",
            "http://203.0.113.1/vita/attrFile/1133652549585346560/1133652549522432000",
            "http://203.0.113.1/vita/attrFile/1133653606352822273/1133653606352822272",
    };
    /**
     * The position in urls, shared across clicks. It starts at the first entry and is never reset
     * except by the wrap.
     */
    int index=0;
    @OnClick(R.id.btn_2) public void btn_2(View v){
        DigUtils.createDefaultOkNo(_this, "标题", "内容", new DigUtils.OnDialogListener() {
            @Override
            public void onSuccess(int region, String content) {
                // The region value from the dialog listener is shown unchanged, so the toast shows
                // whatever code the dialog passes back.
                T.show(_this,"选中:"+region);
            }
        });
    }
    @OnClick(R.id.btn_3) public void btn_3(View view){

    }
    @OnClick(R.id.btn_4) public void btn_4(View view){

    }
    @OnClick(R.id.btn_5) public void btn_5(View view){

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragmet_test2;
    }
}

/*
 * A TextView whose text comes from a format pattern read from the formatStr layout attribute;
 * setTxt fills the pattern's placeholders with its arguments through String.format.
 */
package com.cynerex.zjy.mainapp.view.pages.creditManifest.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cynerex.zjy.R;

/**
 * 带占位符的TextView用法：
 1.在values目录下新建attr.xml文件（如果项目已经有attr.xml，则直接在该文件下添加即可），格式如下：
 <?xml version="1.0" encoding="utf-8" ?>
 <resources>
 <declare-styleable name="PlaceHolderTextView">
 <!--formatStr属性名称,最好有包名，这样在其他项目中好辨识属于哪个具体项目的控件-->
 <attr name="formatStr" />
 </declare-styleable >
 </resources >

 2.在布局文件中：
 xmlns:app="http://schemas.android.com/apk/res-auto"
 app:formatStr="aaaa%sbbbb%scc"

 3.在代码中：
 placeHolderTextView.setTxt(1111,2222);
 效果：aaaa1111bbbb2222cc
 */
public class PlaceHolderTextView extends TextView {
    private final boolean DEBUG = false;
    private String formatStr;

    public PlaceHolderTextView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        // defStyleAttr is passed on so a theme style can also supply formatStr; a defStyleRes of 0
        // adds no default style.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PlaceHolderTextView, defStyleAttr, 0);
        try {
            // Index 0 is the first attribute declared in the PlaceHolderTextView styleable,
            // formatStr, and it stays null when the attribute is absent.
            formatStr = ta.getString(0);
        }finally {
            // recycle sits in finally so the TypedArray is returned even if reading it fails.
            ta.recycle();
        }
    }

    public PlaceHolderTextView(Context context){
        this(context, null);
    }

    public PlaceHolderTextView(Context context, AttributeSet attrs){
        this(context, attrs, 0);//调用本类其他的构造函数
    }

    public void setTxt(Object...objs){
        // Arguments fill the placeholders in order, e.g. pattern "a%sb%s" with 1 and 2 gives
        // "a1b2". String.format throws on a null pattern and on too few arguments, so formatStr
        // must be set in the layout.
        setText(String.format(formatStr, objs));
    }
}

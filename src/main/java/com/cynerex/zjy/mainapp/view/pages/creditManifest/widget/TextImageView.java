package com.cynerex.zjy.mainapp.view.pages.creditManifest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The tappable entry on the right of a credit row: a text label with its picture set as a
 * compound drawable in the layout (drawableLeft/Top/Right/Bottom).
 */
public class TextImageView extends TextView {

    public TextImageView(Context context) {
        this(context, null);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

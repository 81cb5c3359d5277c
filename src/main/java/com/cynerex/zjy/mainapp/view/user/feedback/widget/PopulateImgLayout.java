/*
 * Extends the box grid into an image picker: an add-button cell sits at the end, image cells
 * loaded from file paths are inserted before it, and each image has a close button that removes
 * it. pathList holds the paths in the same order as the image children, isAdded records whether
 * the add button is currently a child, and maxCount limits the number of cells. The add button is
 * removed when the cells reach maxCount and restored after a deletion, and the content listener is
 * told whether any image remains. Taps on the add button are forwarded to the listener set through
 * setMyImageOnClickListener.
 */
package com.cynerex.zjy.mainapp.view.user.feedback.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cynerex.jyrmtlibrary.utils.DensityUtils;
import com.cynerex.jyrmtlibrary.utils.L;
import com.cynerex.zjy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态填充图片的布局
 */

public class PopulateImgLayout extends BoxGridLayout {

    private final boolean DEBUG = false;

    private int addImgRes;

    private View.OnClickListener myImageOnClickListener;
    /**
     * Image paths in child order; index i matches child i because the add button, when present,
     * stays the last child.
     */
    private List<String> pathList = new ArrayList<>();

    /**
     * Number of cells allowed, add button included; defaults to the column count.
     */
    private int maxCount;
    private InputContentChangeListener mInputListener;
    /**
     * 布局的左右边距
     */
    protected int populateMargin;

    /**
     * True while the add button is a child; cleared when the last image slot replaces it.
     */
    private boolean isAdded;

    public PopulateImgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PopulateImgLayout, defStyleAttr, 0);
        try {
            // numColumns was already read by the super constructor, so it can serve as the default
            // here.
            maxCount = a.getInt(1, numColumns);
            addImgRes = a.getResourceId(0, R.mipmap.ic_add_img);
            populateMargin = a.getDimensionPixelSize(2, 0);
        } finally {
            a.recycle();
        }
        // The layout starts with the add button as its only child.
        populateImage(addImgRes);
    }

    public PopulateImgLayout(Context context) {
        this(context, null);
    }

    public PopulateImgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void populateImage(String path) {
        View mImageView = inflateImageView(path, 0);
        int childCount = getChildCount();
        //插入到添加按钮之前，达到最大数量时移除添加按钮
        if (childCount >= 1 && childCount <= maxCount) {
            int index = childCount - 1;
            if (childCount == maxCount) {
                removeViewAt(index);
                isAdded = false;
            }
            addView(mImageView, index);
            // The path is inserted at the same index as its view, keeping pathList aligned with
            // the children.
            pathList.add(index, path);
            onInputChange(true);
        }
    }

    public void clearAllPic() {
        removeAllViews();
        populateImage(addImgRes);
        // The live path list is cleared after the views are rebuilt with only the add button.
        getPathList().clear();
    }

    public void populateImage(int imgRes) {
        isAdded = true;
        View mImageView = inflateImageView(null, imgRes);
        int count = getChildCount();
        if (count != 0) {
            // Both branches append the view as the last child.
            addView(mImageView, count);
        } else {
            addView(mImageView);
        }
    }

    private void onInputChange(boolean isChange) {
        if (mInputListener != null) {
            mInputListener.onChange(isChange);
        }
    }

    public View inflateImageView(String path, int imgRes) {
        // Each cell is inflated fresh; a nonzero imgRes makes it the add button, otherwise it is
        // an image cell for path.
        final View mImageView = LayoutInflater.from(getContext()).inflate(R.layout.layout_comment_image, null);
        SimpleDraweeView mImage = (SimpleDraweeView) mImageView.findViewById(R.id.image);

        if (imgRes != 0) {
            // Square side from screen width: 1080 minus margin 60 minus 4 columns of spacing 20
            // leaves 940, so each of the 4 columns gets 235 pixels.
            int width = (DensityUtils.getScreenWidthPixel(getContext()) - populateMargin
                    - horizontalSpacing * numColumns) / numColumns;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mImage.getLayoutParams();
            params.width = width;
            params.height = width;
            params.rightMargin = horizontalSpacing;
            mImage.setLayoutParams(params);
            mImage.setImageResource(imgRes);
        }

        if (path != null) {
            setImageUri(path, mImage);
        }

        ImageView imageClose = (ImageView) mImageView.findViewById(R.id.close_button);
        // The add button hides its close button, while image cells show one that deletes their own
        // view.
        imageClose.setVisibility(imgRes != 0 ? View.GONE : View.VISIBLE);
        imageClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteView(mImageView);
            }
        });

        // Only the add button forwards taps to the external listener.
        if (imgRes != 0) {
            mImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myImageOnClickListener != null) {
                        myImageOnClickListener.onClick(v);
                    }
                }
            });
        }
        return mImageView;
    }

    public void setMyImageOnClickListener(OnClickListener listener) {
        myImageOnClickListener = listener;
    }


    private void deleteView(View deleteView) {
        // The path must go before the view, since removePath finds the index by scanning the
        // current children.
        removePath(deleteView);
        removeView(deleteView);
        //如果删除后数量为最大数量减一且没有添加按钮，则补上添加按钮
        if (getChildCount() == maxCount - 1 && !isAdded) {
            // With maxCount 3 and three images, deleting one leaves 2 children, so the add button
            // comes back.
            populateImage(addImgRes);
        }
        // Reports content while more than one child remains.
        onInputChange(getChildCount() > 1);
    }

    /**
     * 移除 List<String> 数据的图片
     */
    private void removePath(View deleteView) {
        // The child index equals the path index because the images precede the add button in the
        // same order as pathList.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) == deleteView) {
                if (isDebug()) {
                    L.i(String.format("pathList : %s \n"
                            + "remove index =  %d", pathList.toString(), i));
                }
                pathList.remove(i);
                break;
            }
        }
    }

    private void setImageUri(String path, SimpleDraweeView mImage) {
        // The path is appended to a file-scheme URI as a path segment.
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(
                new Uri.Builder()
                        .scheme("file")
                        .appendPath(path)
                        .build());
        //width:屏幕的宽度 - 左右边距 - 列数*水平间距
        int width = (DensityUtils.getScreenWidthPixel(getContext()) - populateMargin
                - horizontalSpacing * numColumns) / numColumns;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mImage.getLayoutParams();
        params.width = width;
        params.height = width;
        params.rightMargin = horizontalSpacing;
        mImage.setLayoutParams(params);
        // Fresco decodes the image at about the cell size rather than at full resolution.
        requestBuilder.setResizeOptions(new ResizeOptions(width, width));
        if (isDebug()) {
            L.i(String.format("mImage width :%d , height :%d", mImage.getLayoutParams().width
                    , mImage.getLayoutParams().height));
        }
        // Passing the old controller lets Fresco reuse it for the new request.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(requestBuilder.build())
                .setOldController(mImage.getController())
                .build();

        mImage.setController(controller);
    }

    /**
     * Returns the live list, so changes made by callers alter the layout's own record.
     */
    public List<String> getPathList() {
        return pathList;
    }

    public void setInputListener(InputContentChangeListener inputListener) {
        this.mInputListener = inputListener;
    }

    private boolean isDebug() {
        return DEBUG;
    }
}

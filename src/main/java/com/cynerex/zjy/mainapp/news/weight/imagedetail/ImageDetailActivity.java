/*
 * Shows a list of picture URLs as swipeable full-screen pages. onCreate reads the URLs from the
 * intent into paths, clamps the start page, then installs ImagePagerAdapter over paths and a page
 * listener that rewrites the title counter. The adapter builds one SimpleDraweeView per page when
 * the pager asks for it and removes it when the pager drops that page. Because the adapter's count
 * and the counter both read paths, it is filled before the adapter is attached.
 */
package com.cynerex.zjy.mainapp.news.weight.imagedetail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer. Extras: "image_paths", the picture URLs (a list, or a single URL as
 * text), and optionally "image_Index", the page to open on (0 when missing or out of range). The
 * title shows the page number; a tap on a picture closes the viewer.
 */
public class ImageDetailActivity extends BaseActivity {

    ViewPager vp;

    /**
     * Picture URLs in page order, shared by the adapter and the title counter.
     */
    protected final List<String> paths = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vp = findViewById(R.id.vp_image_detail);
        // Must run before the index check and setAdapter, which both depend on paths.size().
        readPaths();
        int index = getIntent().getIntExtra("image_Index", 0);
        // With 3 pictures, an index of 3 or -1 falls back to page 0; with no pictures any index
        // becomes 0.
        if (index < 0 || index >= paths.size()) {
            index = 0;
        }
        // The object returned by setBack() gets a black background to match the viewer.
        tUtils.setBack().setBackgroundColor(Color.BLACK);
        vp.setAdapter(new ImagePagerAdapter());
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        vp.setCurrentItem(index, false);
        // Called directly because when the pager is already on page 0 no selection event fires,
        // and the counter would stay blank.
        showIndex(index);
    }

    private void readPaths() {
        // A list adds each non-null element via toString(); a single String becomes one page; any
        // other type or a missing extra leaves paths empty.
        Serializable extra = getIntent().getSerializableExtra("image_paths");
        if (extra instanceof List) {
            for (Object o : (List<?>) extra) {
                if (o != null) {
                    paths.add(o.toString());
                }
            }
        } else if (extra instanceof String) {
            paths.add((String) extra);
        }
    }

    private void showIndex(int position) {
        // With no pictures the counter is cleared rather than reading "1/0".
        if (paths.isEmpty()) {
            tUtils.setTitle("");
        } else {
            // Positions are zero-based, so page 0 of 5 reads "1/5".
            tUtils.setTitle((position + 1) + "/" + paths.size());
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            SimpleDraweeView sdv = new SimpleDraweeView(container.getContext());
            sdv.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            sdv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            sdv.setImageURI(paths.get(position));
            // A tap anywhere on the picture closes the whole viewer, not just the page.
            sdv.setOnClickListener(v -> finish());
            container.addView(sdv);
            return sdv;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes a page the pager no longer keeps, so only pages near the current one stay
            // attached.
            container.removeView((View) object);
        }
    }
}

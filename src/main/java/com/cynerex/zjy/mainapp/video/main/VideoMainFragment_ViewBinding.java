package com.cynerex.zjy.mainapp.video.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.zgq.imgtablibrary.ImgTabLayout;

/**
 * Finds the tab layout and the pager in the source view and assigns them to the fragment's fields,
 * then clears those fields on unbind. findRequiredViewAsType throws if a view is missing or has
 * the wrong type.
 */
public class VideoMainFragment_ViewBinding implements Unbinder {
    private VideoMainFragment target;

    public VideoMainFragment_ViewBinding(VideoMainFragment target, View source) {
        this.target = target;

        target.tab = Utils.findRequiredViewAsType(source, R.id.video_tablayout, "field 'tab'", ImgTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        VideoMainFragment target = this.target;
        // Clearing target makes unbind single-use, so a second call throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.vp = null;
    }
}

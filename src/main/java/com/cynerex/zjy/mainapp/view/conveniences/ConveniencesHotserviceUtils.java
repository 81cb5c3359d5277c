package com.cynerex.zjy.mainapp.view.conveniences;

import android.widget.GridView;

import com.cynerex.zjy.mainapp.bianmin.main.HotserviceUtils;

/**
 * Hot-services grid of the v1 convenience home: the same two-column grid as the old convenience
 * module (product/hot-services, a tap opens the service detail).
 */
public class ConveniencesHotserviceUtils extends HotserviceUtils {

    public ConveniencesHotserviceUtils(GridView gridview, ConveniencesActivity activity) {
        super(gridview, activity);
    }
}

package com.cynerex.zjy.mainapp.view.conveniences;

import android.view.View;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.conveniences.search.ConveniencesSearchActivity;

/**
 * Title row of the v1 convenience home: back closes the screen, the search box opens the service
 * search.
 */
public class ConveniencesTitleUtils {
    public View title;
    public ConveniencesActivity activity;

    public ConveniencesTitleUtils(View title, ConveniencesActivity activity) {
        this.title = title;
        this.activity = activity;
        View back = title.findViewById(R.id.iv_back);
        if (back != null) back.setOnClickListener(v -> activity.finish());
        View search = title.findViewById(R.id.query_btn);
        if (search != null) search.setOnClickListener(v -> activity.toAct(ConveniencesSearchActivity.class));
    }
}

/*
 * Stand-in for a guide page of the com.app.hubert newbie-guide library (UI library, not served):
 * the views to highlight (each with an optional relative hint and options) and an optional
 * full-page hint layout.
 */
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    public static class HighLight {
        public final View view;
        public final RelativeGuide relativeGuide;
        public final HighlightOptions options;

        HighLight(View view, RelativeGuide relativeGuide, HighlightOptions options) {
            this.view = view;
            this.relativeGuide = relativeGuide;
            this.options = options;
        }
    }

    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        return addHighLight(view, null);
    }

    public GuidePage addHighLight(View view, RelativeGuide relativeGuide) {
        highLights.add(new HighLight(view, relativeGuide, null));
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        highLights.add(new HighLight(view, null, options));
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}

/*
 * Shows onboarding overlays with the NewbieGuide library, each highlighting one view and showing a
 * guide layout. Every overlay is registered under the caller's label with a show count of 1, so
 * the library displays it only once for that label. When an overlay is removed, a GuideEvent
 * carrying next_index is posted on the default EventBus, which lets a subscriber open the next
 * guide in a sequence. The three methods differ in where the guide layout goes: above the view,
 * below it, or as the page's own layout.
 */
package com.cynerex.zjy.mainapp.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.cynerex.zjy.mainapp.event.GuideEvent;

import org.greenrobot.eventbus.EventBus;

public class GuideViewUtils {

    public static void showGuideView(View view, int layoutId, Activity activity, final int next_index, String label){
        // isFetchLocationEveryTime(true) reads the view's position again whenever the highlight is
        // placed, so a view that moves or is laid out late is still outlined correctly.
        HighlightOptions options = new HighlightOptions.Builder()
                .isFetchLocationEveryTime(true)
                .build();
        NewbieGuide.with(activity)
                .setLabel(label)
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(view,new RelativeGuide(layoutId, Gravity.TOP,0))
                        .addHighLightWithOptions(view, options)
                ).setOnGuideChangedListener(new OnGuideChangedListener() {

            @Override
            public void onShowed(Controller controller) {

            }

            @Override
            public void onRemoved(Controller controller) {
                // Dismissing the overlay is the only point where the next step is announced.
                // next_index is final so that this anonymous listener can capture it.
                EventBus.getDefault().post(new GuideEvent(next_index));
            }
        }).build().show();
    }

    /**
     * Identical to showGuideView except that the layout sits below the highlighted view, using
     * Gravity.BOTTOM.
     */
    public static void showGuideViewBottom(View view, int layoutId, Activity activity, final int next_index, String label){
        HighlightOptions options = new HighlightOptions.Builder()
                .isFetchLocationEveryTime(true)
                .build();
        NewbieGuide.with(activity)
                .setLabel(label)
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(view,new RelativeGuide(layoutId, Gravity.BOTTOM,0))
                        .addHighLightWithOptions(view, options)
                ).setOnGuideChangedListener(new OnGuideChangedListener() {

            @Override
            public void onShowed(Controller controller) {

            }

            @Override
            public void onRemoved(Controller controller) {
                EventBus.getDefault().post(new GuideEvent(next_index));
            }
        }).build().show();
    }

    /**
     * Sets layoutId as the whole page's layout instead of anchoring it to the view, and uses the
     * default highlight with no extra options.
     */
    public static void showGuideView2(View view, int layoutId, Activity activity, final int next_index, String label){
        NewbieGuide.with(activity)
                .setLabel(label)
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(view)
                        .setLayoutRes(layoutId)
                ).setOnGuideChangedListener(new OnGuideChangedListener() {

            @Override
            public void onShowed(Controller controller) {

            }

            @Override
            public void onRemoved(Controller controller) {
                EventBus.getDefault().post(new GuideEvent(next_index));
            }
        }).build().show();
    }
}

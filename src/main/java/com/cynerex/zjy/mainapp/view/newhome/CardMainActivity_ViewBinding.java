/*
 * Connects CardMainActivity's tab and vp fields to the views with ids card_tablayout and vp_card,
 * and sets both back to null on unbind.
 */
package com.cynerex.zjy.mainapp.view.newhome;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cynerex.zjy.R;

public class CardMainActivity_ViewBinding implements Unbinder {
    private CardMainActivity target;

    public CardMainActivity_ViewBinding(CardMainActivity target) {
        // With only the activity given, the lookup starts at its window's decor view, so any view
        // in the layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public CardMainActivity_ViewBinding(CardMainActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type, and the quoted text
        // names the field in that error.
        target.tab = Utils.findRequiredViewAsType(source, R.id.card_tablayout, "field 'tab'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CardMainActivity target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.vp = null;
    }
}

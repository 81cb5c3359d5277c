package com.cynerex.zjy.mainapp.news.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynerex.jyrmtlibrary.http.Constants;
import com.cynerex.zjy.R;
import com.cynerex.zjy.Wait;
import com.cynerex.zjy.mainapp.view.MainActivity;

import org.robolectric.Robolectric;

import backend.Backend;

/** Opens the news hub the way a user does: the main screen, then its second bottom button. */
public final class NewsHub {
    public static final String NEWS = Constants.Host.newsAddress;

    private NewsHub() {
    }

    public static NewNewsFragment open(MainActivity main) {
        main.findViewById(R.id.main_btn2).performClick();
        Wait.until(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null);
        return (NewNewsFragment) main.getSupportFragmentManager().findFragmentByTag("1");
    }

    /** The hub with one channel tab of the given type from the server; returns that channel's page once shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T channel(Backend backend, String type, String id) {
        backend.ok(NEWS + "nav3/yaowentop",
                "{\"top\":[{\"id\":\"" + id + "\",\"title\":\"频道\",\"type\":\"" + type + "\"}]}");
        NewNewsFragment hub = open(Robolectric.buildActivity(MainActivity.class).setup().get());
        Wait.until(() -> {
            ViewPager vp = hub.getView().findViewById(R.id.vp_zx);
            return vp.getAdapter() != null && ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter())
                    .getItem(0).getView() != null;
        });
        ViewPager vp = hub.getView().findViewById(R.id.vp_zx);
        return (T) ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(0);
    }

    /** The row view at a list position, scrolled into place. */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        Wait.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first RecyclerView inside a view (list widgets that wrap one). */
    public static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = recycler(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}

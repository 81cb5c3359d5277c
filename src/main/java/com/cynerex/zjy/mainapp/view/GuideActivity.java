/*
 * Runs the first-launch guide, a full-screen pager of four images that stays hidden until the user
 * accepts the consent popup. When the user reaches the last image, a box appears with a button to
 * the main screen and links to the two agreements. onCreate wires the adapter, the page listener
 * and the popup, then shows the popup a moment later. The popup's ok callback is the only path
 * that makes the pager visible, and onDestroy dismisses a popup still on screen.
 */
package com.cynerex.zjy.mainapp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynerex.jyrmtlibrary.utils.AgreementUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.base.BaseActivity;
import com.cynerex.zjy.mainapp.utils.Router;

import org.xutils.x;

public class GuideActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.vp_banner)
    ViewPager vp;
    @BindView(R.id.btn_box)
    public View btn_box;
    /**
     * Order and count of the guide pages; its length drives getCount, the last-page check and the
     * clamp in instantiateItem.
     */
    int[] drawableId = new int[]{R.mipmap.guide_0, R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
    GuidePopWindow popWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so the no-title and
        // fullscreen setup comes ahead of super.onCreate. The bound views are used only after that
        // call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        btn_box.setVisibility(View.GONE);
        GuideAdapter adapter = new GuideAdapter();
        vp.setAdapter(adapter);
        popWindow = new GuidePopWindow(this, new GuidePopWindow.Listener() {
            @Override
            public void ok() {
                vp.setVisibility(View.VISIBLE);
            }
        });
        // These override the focusable and outside-touchable settings made in GuidePopWindow's own
        // setup, so a tap outside does not close it.
        popWindow.setFocusable(false);
        popWindow.setOutsideTouchable(false);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four images, only position 3 shows the button box; swiping back hides it
                // again.
                if (position == drawableId.length - 1) {
                    btn_box.setVisibility(View.VISIBLE);
                } else {
                    btn_box.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Stays hidden until GuidePopWindow calls ok after the user agrees.
        vp.setVisibility(View.GONE);
        // Showing is posted with a 100 ms delay instead of being done inside onCreate, so the
        // popup is attached once the activity's window is up.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                popWindow.showAtTop(vp);
            }
        }, 100);


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the popup window from outliving its activity.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
        super.onDestroy();
    }

    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return drawableId.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Clamps an out-of-range position to the last image, e.g. position 5 with four images
            // loads index 3.
            position = drawableId.length > position ? position : drawableId.length - 1;
            LayoutInflater inflater = LayoutInflater.from(_act);
            View item = inflater.inflate(R.layout.activity_guide_item, null);
            ImageView imgview = item.findViewById(R.id.imgview);
            imgview.setImageResource(drawableId[position]);
            container.addView(item);
            // The inflated view itself is the page key, which is why isViewFromObject compares by
            // identity and destroyItem casts it back to a View.
            return item;
        }
    }

    @OnClick(R.id.btn_jump_home)
    public void btn_jump_home() {
        toAct(MainActivity.class);
        // finish removes the guide, so going back from the main screen does not return here.
        finish();
    }

    @OnClick(R.id.settings_user_agreement)
    public void settings_user_agreement() {
        Router.opendWebView("用户协议", AgreementUtils.getAgreementUrl(), _act, null);
    }
    @OnClick(R.id.settings_intimacy_agreement)
    public void settings_intimacy_agreement() {
        Router.opendWebView("隐私条款", AgreementUtils.getIntimacyUrl(), _act, null);
    }
}

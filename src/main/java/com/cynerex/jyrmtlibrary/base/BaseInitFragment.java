/*
 * Base fragment with the same helpers as BaseInitActivity: title binding, launching activities
 * with string extras, and toggling EventBus registration, which onDestroy undoes. _act and _this
 * are never assigned here, so a subclass must set them before it calls toAct or getColorRes.
 */
package com.cynerex.jyrmtlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cynerex.jyrmtlibrary.R;
import com.cynerex.jyrmtlibrary.utils.TitleUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BaseInitFragment extends Fragment {
    public Activity _act;
    public Context _this;
    public TitleUtils tUtils;
    private boolean isEventBus = false;

    /**
     * Takes the root view as an argument, so it can run inside onCreateView before the view is
     * attached.
     */
    public void initTitleUtils(View rootView) {
        View v =rootView.findViewById(R.id.title_content);
        tUtils = new TitleUtils(getActivity(), v);
    }

    public void toAct(Class t) {
        toAct(null, t, null);
    }

    public void toAct(HashMap<String, String> values, Class t) {
        toAct(values, t, null);
    }

    public void toAct(Class t, Integer requestCode) {
        toAct(null, t, requestCode);
    }

    /**
     * A null requestCode calls startActivity; otherwise the result comes back to this fragment's
     * onActivityResult.
     */
    public void toAct(HashMap<String, String> values, Class t, Integer requestCode) {
        Intent in = new Intent(_this, t);
        if (values != null)
            for (Map.Entry<String, String> entry : values.entrySet()) {
                in.putExtra(entry.getKey().toString(), entry.getValue().toString());
            }
        if (requestCode == null)
            this.startActivity(in);
        else
            this.startActivityForResult(in, requestCode);
    }
    public void setEventBus(boolean yes) {
        isEventBus = yes;
        // Always unregisters first and then registers again only if yes is true, so calling with
        // true twice does not register twice.
        EventBus.getDefault().unregister(this);
        if (isEventBus) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes registration only when the flag is still true.
        if (isEventBus) EventBus.getDefault().unregister(this);

    }

    public int getColorRes(int id_res) {
        return _act.getResources().getColor(id_res);
    }
    /**
     * An empty hook that receives the root view; the base class never calls it.
     */
    public void mainEvetn(View rootView) {
    }
}

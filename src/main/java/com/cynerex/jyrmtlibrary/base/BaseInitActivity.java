/*
 * Base activity with shortcuts for subclasses. It sets self references in onCreate, binds the
 * title helper and launches activities with string extras. It also turns EventBus registration on
 * or off through a flag that onDestroy reads. _act and _this are null until onCreate, so the
 * helpers must be called after it.
 */
package com.cynerex.jyrmtlibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cynerex.jyrmtlibrary.R;
import com.cynerex.jyrmtlibrary.utils.TitleUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class  BaseInitActivity extends AppCompatActivity {
    public  BaseInitActivity _act;
    public Context _this;
    public TitleUtils tUtils;
    private boolean isEventBus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields point at this activity; toAct and getStringRes depend on them.
        _act = this;
        _this = this;
    }

    public void initTitleUtils() {
        // Call this after setContentView with a layout that contains R.id.title_content, or
        // findViewById returns null.
        View v = findViewById(R.id.title_content);
        tUtils = new TitleUtils(this, v);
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
     * Every overload ends here. A null requestCode calls startActivity; any number calls
     * startActivityForResult, so toAct(Foo.class, 5) returns to onActivityResult with code 5. Each
     * map entry becomes a string extra.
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

    /**
     * The calls go straight to EventBus with no guard, so true and false calls should alternate;
     * the flag tells onDestroy whether to unregister.
     */
    public void setEventBus(boolean yes) {
        isEventBus = yes;
        if (isEventBus) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if the last setEventBus call was true, so EventBus does not keep the
        // destroyed activity.
        if (isEventBus) EventBus.getDefault().unregister(this);

    }

    public String getStringRes(int id_res) {
        return _act.getString(id_res);
    }

    public int getColorRes(int id_res) {
        return _act.getResources().getColor(id_res);
    }


}

/*
 * Butter Knife binder for BianminLoginActivity: it looks up six required views by id and assigns
 * them to the activity's package-visible fields. unbind nulls those fields so the activity stops
 * holding them.
 */
package com.cynerex.zjy.mainapp.newbianmin.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class BianminLoginActivity_ViewBinding implements Unbinder {
    private BianminLoginActivity target;


    /**
     * Without an explicit source, views are found in the activity's decor view.
     */
    public BianminLoginActivity_ViewBinding(BianminLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id, or for typed lookups a view of the wrong class, makes
     * binding fail with a message naming the field.
     */
    public BianminLoginActivity_ViewBinding(BianminLoginActivity target, View source) {
        this.target = target;

        // The spacer is kept as a plain View, so it needs no type check.
        target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_login_phone, "field 'tv_phone'", TextView.class);
        target.ed_sms = Utils.findRequiredViewAsType(source, R.id.ed_bianmin_login_sms, "field 'ed_sms'", EditText.class);
        target.tv_sms = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_sms, "field 'tv_sms'", TextView.class);
        target.ed_psd = Utils.findRequiredViewAsType(source, R.id.ed_bianmin_login_psd, "field 'ed_psd'", EditText.class);
        target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_bianmin_login, "field 'bt_login'", Button.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local before nulling it, so the field clearing below still works. A
        // repeated call finds null and throws.
        BianminLoginActivity t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        t.view_top = null;
        t.tv_phone = null;
        t.ed_sms = null;
        t.tv_sms = null;
        t.ed_psd = null;
        t.bt_login = null;
    }
}

/*
 * Binds the views of the real-name authentication result screen to fields of AuthReslutActivity,
 * and unbinds them again. A constructor looks up each view by id inside a source view and assigns
 * it. unbind() sets the same eight fields to null. The binding keeps the activity as its target
 * until unbind() runs, and calling unbind() a second time throws.
 */
package com.cynerex.zjy.mainapp.view.auth;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

/**
 * @Description 用户实名认证结果
 */
public class AuthReslutActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null by unbind() so that a repeated
     * unbind() can be detected.
     */
    private AuthReslutActivity target;

    public AuthReslutActivity_ViewBinding(AuthReslutActivity target) {
        // The window's decor view is the search root, so the activity's layout must already be
        // set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public AuthReslutActivity_ViewBinding(AuthReslutActivity target, View source) {
        this.target = target;

        // The success and failed panels are bound as plain Views and their texts as TextView. Each
        // lookup fails with the quoted field name if the id is missing from source.
        target.real_name_authentication_result_success = Utils.findRequiredView(source, R.id.real_name_authentication_result_success, "field 'real_name_authentication_result_success'");
        target.auth_success_tv = Utils.findRequiredViewAsType(source, R.id.auth_success_tv, "field 'auth_success_tv'", TextView.class);
        target.auth_success_name = Utils.findRequiredViewAsType(source, R.id.auth_success_name, "field 'auth_success_name'", TextView.class);
        target.auth_success_identity = Utils.findRequiredViewAsType(source, R.id.auth_success_identity, "field 'auth_success_identity'", TextView.class);
        target.auth_success_date = Utils.findRequiredViewAsType(source, R.id.auth_success_date, "field 'auth_success_date'", TextView.class);

        target.real_name_authentication_result_failed = Utils.findRequiredView(source, R.id.real_name_authentication_result_failed, "field 'real_name_authentication_result_failed'");
        target.auth_failed_text = Utils.findRequiredViewAsType(source, R.id.auth_failed_text, "field 'auth_failed_text'", TextView.class);

        // The field name and the layout id differ here: bt_open_wallet is bound to
        // bt_auth_open_wallet.
        target.bt_open_wallet = Utils.findRequiredViewAsType(source, R.id.bt_auth_open_wallet, "field 'bt_open_wallet'", Button.class);

    }

    @Override
    public void unbind() {
        // Copying to a local lets this.target be reset first while the fields are still cleared
        // through the copy.
        AuthReslutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.real_name_authentication_result_success = null;
        target.auth_success_tv = null;
        target.auth_success_name = null;
        target.auth_success_identity = null;
        target.auth_success_date = null;
        target.real_name_authentication_result_failed = null;
        target.auth_failed_text = null;
        target.bt_open_wallet = null;
    }
}

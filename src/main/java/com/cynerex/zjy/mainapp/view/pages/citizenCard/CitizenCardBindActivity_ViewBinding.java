/*
 * Wires CitizenCardBindActivity's input fields, send-code label and bind button to the laid-out
 * views, and undoes this on unbind. The one-argument constructor searches the activity's decor
 * view. The two-argument one looks up each required view and throws if any id is missing or has
 * the wrong type.
 */
package com.cynerex.zjy.mainapp.view.pages.citizenCard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class CitizenCardBindActivity_ViewBinding implements Unbinder {
    private CitizenCardBindActivity target;

    private View tvSendCodeView;
    private View tvBindView;

    @UiThread
    public CitizenCardBindActivity_ViewBinding(CitizenCardBindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CitizenCardBindActivity_ViewBinding(final CitizenCardBindActivity target, View source) {
        this.target = target;

        target.etName=Utils.findRequiredViewAsType(source,R.id.et_name,"field 'etName'", EditText.class);
        target.etId=Utils.findRequiredViewAsType(source,R.id.et_id,"field 'etId'", EditText.class);
        target.etPhone=Utils.findRequiredViewAsType(source,R.id.et_phone,"field 'etPhone'", EditText.class);

        // tv_send_code is both a field and a click target. It is fetched once, cast to TextView
        // for the tvSendCode field, and given a debouncing listener that calls tv_send_code.
        tvSendCodeView = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'tv_send_code'");
        target.tvSendCode =Utils.castView(tvSendCodeView, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        tvSendCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_send_code();
            }
        });

        target.etVerification=Utils.findRequiredViewAsType(source,R.id.et_verification,"field 'etVerification'", EditText.class);

        tvBindView = Utils.findRequiredView(source, R.id.tv_bind, "method 'tv_bind'");
        tvBindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_bind();
            }
        });
    }

    @Override
    public void unbind() {
        CitizenCardBindActivity target = this.target;
        // The target is copied to a local before being cleared, so its fields can still be nulled.
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etId = null;
        target.etPhone = null;
        target.tvSendCode = null;
        target.etVerification = null;

        // Dropping both listeners stops the views from keeping the activity reachable through
        // target.
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        tvBindView.setOnClickListener(null);
        tvBindView = null;
    }
}

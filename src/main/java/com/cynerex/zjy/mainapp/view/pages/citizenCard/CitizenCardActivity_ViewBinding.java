/*
 * Binds CitizenCardActivity's annotated views and click targets to the laid-out views, and undoes
 * all of it on unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument one fills the five view fields, then gives each of the five clickable ids a
 * debouncing listener that calls the matching method. unbind clears the target's fields and every
 * listener.
 */
package com.cynerex.zjy.mainapp.view.pages.citizenCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class CitizenCardActivity_ViewBinding implements Unbinder {
    private CitizenCardActivity target;

    private View callTelImgView;
    private View callTelTextView;
    private View tvProfileView;
    private View tvReportLostView;
    private View tvUnbindView;

    @UiThread
    public CitizenCardActivity_ViewBinding(CitizenCardActivity target) {
        // Uses the window's decor view as the search root, so the lookups cover everything
        // inflated into the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CitizenCardActivity_ViewBinding(final CitizenCardActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is not of the given type,
        // and the quoted field name appears in the message.
        target.img_status=Utils.findRequiredViewAsType(source,R.id.img_status,"field 'img_status'", ImageView.class);
        target.imgAvatar =Utils.findRequiredViewAsType(source,R.id.img_avatar,"field 'imgAvatar'", SimpleDraweeView.class);
        target.tv_name=Utils.findRequiredViewAsType(source,R.id.tv_name,"field 'tv_name'", TextView.class);
        target.tv_id=Utils.findRequiredViewAsType(source,R.id.tv_id,"field 'tv_id'", TextView.class);
        target.tv_citizen_id=Utils.findRequiredViewAsType(source,R.id.tv_citizen_id,"field 'tv_citizen_id'", TextView.class);

        // The image and the text both forward to call(), so tapping either one starts the same
        // permission check and dial.
        callTelImgView = Utils.findRequiredView(source, R.id.call_tel_img, "method 'call'");
        callTelImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.call();
            }
        });
        callTelTextView = Utils.findRequiredView(source, R.id.call_tel_text, "method 'call'");
        callTelTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.call();
            }
        });
        tvProfileView = Utils.findRequiredView(source, R.id.tv_profile, "method 'tv_profile'");
        tvProfileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_profile();
            }
        });
        tvReportLostView = Utils.findRequiredView(source, R.id.tv_report_lost, "method 'tv_report_lost'");
        tvReportLostView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_report_lost();
            }
        });
        tvUnbindView = Utils.findRequiredView(source, R.id.tv_unbind, "method 'tv_unbind'");
        tvUnbindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_unbind();
            }
        });
    }

    @Override
    public void unbind() {
        CitizenCardActivity target = this.target;
        // The target is read into a local before the field is cleared, so the field nulling below
        // still has an object to work on. A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_status = null;

        target.imgAvatar = null;
        target.tv_name = null;
        target.tv_id = null;
        target.tv_citizen_id = null;

        // Removing the listeners matters because each one holds the activity through target.
        callTelImgView.setOnClickListener(null);
        callTelImgView = null;
        callTelTextView.setOnClickListener(null);
        callTelTextView = null;
        tvProfileView.setOnClickListener(null);
        tvProfileView = null;
        tvReportLostView.setOnClickListener(null);
        tvReportLostView = null;
        tvUnbindView.setOnClickListener(null);
        tvUnbindView = null;
    }
}

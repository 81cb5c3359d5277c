/*
 * Connects ConvenienceOrderDetailActivity's annotated fields and click methods to the views in its
 * layout. The constructor looks up each id under a root view and assigns it to the matching field.
 * Three buttons also get debounced listeners that call the activity's btn_cancelorder, btn_finish
 * and btn_toscore. unbind reverses this: it nulls every field and detaches those listeners. It can
 * run only once, and a second call throws.
 */
package com.cynerex.zjy.mainapp.view.conveniences.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.zjy.R;

public class ConvenienceOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private ConvenienceOrderDetailActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners, which hold a
     * reference to the target.
     */
    private View viewCancelOrder;
    private View viewFinish;
    private View viewToScore;

    public ConvenienceOrderDetailActivity_ViewBinding(ConvenienceOrderDetailActivity target) {
        // Uses the window's decor view as the root so any id in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ConvenienceOrderDetailActivity_ViewBinding(final ConvenienceOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field in the quoted text if the id
        // is not in the layout, so layout and field must stay in sync.
        target.view_top = Utils.findRequiredView(source, R.id.view_news_top, "field 'view_top'");
        target.ivStorePic = Utils.findRequiredViewAsType(source, R.id.iv_store_pic, "field 'ivStorePic'", ImageView.class);
        target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", SimpleDraweeView.class);
        target.tv_storeName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_storeName'", TextView.class);
        target.imgstatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgstatus'", ImageView.class);
        target.tv_servicename = Utils.findRequiredViewAsType(source, R.id.tv_servicename, "field 'tv_servicename'", TextView.class);
        target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tv_order_sn'", TextView.class);
        target.tv_ordertime = Utils.findRequiredViewAsType(source, R.id.tv_ordertime, "field 'tv_ordertime'", TextView.class);
        target.tv_response_time = Utils.findRequiredViewAsType(source, R.id.tv_response_time, "field 'tv_response_time'", TextView.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
        target.recepit = Utils.findRequiredViewAsType(source, R.id.recepit, "field 'recepit'", LinearLayout.class);
        target.tv_service_person = Utils.findRequiredViewAsType(source, R.id.tv_service_person, "field 'tv_service_person'", TextView.class);
        target.tv_serviceperson_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_serviceperson_contact'", TextView.class);
        target.cancelreason = Utils.findRequiredViewAsType(source, R.id.li_cancel_reason, "field 'cancelreason'", LinearLayout.class);
        target.tvcanceldetail = Utils.findRequiredViewAsType(source, R.id.tv_cancel_detail, "field 'tvcanceldetail'", TextView.class);
        target.tvcancelreason = Utils.findRequiredViewAsType(source, R.id.tv_cancelreason, "field 'tvcancelreason'", TextView.class);
        target.tvPayCailiao = Utils.findRequiredViewAsType(source, R.id.tv_pay_cailiao, "field 'tvPayCailiao'", TextView.class);
        target.tvPayFuwu = Utils.findRequiredViewAsType(source, R.id.tv_pay_fuwu, "field 'tvPayFuwu'", TextView.class);
        target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
        // The cancel button is found first as a plain View so the same reference can be cast into
        // the field and also receive the click listener; view is reused for each button.
        view = Utils.findRequiredView(source, R.id.btn_cancelorder, "field 'btn_cancelorder' and method 'btn_cancelorder'");
        target.btn_cancelorder = Utils.castView(view, R.id.btn_cancelorder, "field 'btn_cancelorder'", TextView.class);
        viewCancelOrder = view;
        // The debouncing listener ignores a click that comes too quickly after the previous one,
        // so a double tap does not open the cancel screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_cancelorder();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'btn_finish'");
        target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", TextView.class);
        viewFinish = view;
        // Same debounced wiring for finish, which keeps a double tap from sending the completion
        // request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_toscore, "field 'btn_toscore' and method 'btn_toscore'");
        target.btn_toscore = Utils.castView(view, R.id.btn_toscore, "field 'btn_toscore'", TextView.class);
        viewToScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_toscore();
            }
        });
        // The pay button is bound as a field only, because its click handler is set in the
        // activity's initDataShowView for each payment case.
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'tv_pay'", TextView.class);
        target.tv_wait_shop = Utils.findRequiredViewAsType(source, R.id.tv_wait_shop, "field 'tv_wait_shop'", TextView.class);
        target.tv_pay_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tv_pay_name'", TextView.class);
        target.tv_diff_pay = Utils.findRequiredViewAsType(source, R.id.tv_diff_pay, "field 'tv_diff_pay'", TextView.class);
    }

    @Override
    public void unbind() {
        ConvenienceOrderDetailActivity target = this.target;
        // Guards against a second unbind; the check comes before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that from this point the binding no longer refers to the activity.
        this.target = null;

        // Every field set in the constructor is nulled here; a new binding needs a matching line
        // in both places.
        target.view_top = null;
        target.ivStorePic = null;
        target.ivStoreLogo = null;
        target.tv_storeName = null;
        target.imgstatus = null;
        target.tv_servicename = null;
        target.tv_order_sn = null;
        target.tv_ordertime = null;
        target.tv_response_time = null;
        target.tv_username = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.tv_remark = null;
        target.tv_service_time = null;
        target.recepit = null;
        target.tv_service_person = null;
        target.tv_serviceperson_contact = null;
        target.cancelreason = null;
        target.tvcanceldetail = null;
        target.tvcancelreason = null;
        target.tvPayCailiao = null;
        target.tvPayFuwu = null;
        target.tvRealPay = null;
        target.btn_cancelorder = null;
        target.btn_finish = null;
        target.btn_toscore = null;
        target.tv_pay = null;
        target.tv_wait_shop = null;
        target.tv_pay_name = null;
        target.tv_diff_pay = null;

        // Removing the listeners drops their captured reference to the target before the stored
        // views are released.
        viewCancelOrder.setOnClickListener(null);
        viewCancelOrder = null;
        viewFinish.setOnClickListener(null);
        viewFinish = null;
        viewToScore.setOnClickListener(null);
        viewToScore = null;
    }
}

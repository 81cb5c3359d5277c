/*
 * Binds UnsubscribeActivity's three views by id and routes clicks on the cancellation button to
 * cancellation_acc_btn(); unbind() undoes both.
 */
package com.cynerex.zjy.mainapp.view.user.unsubscribe;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class UnsubscribeActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind(); a second unbind() sees the null and throws.
     */
    private UnsubscribeActivity target;

    /**
     * Same View as target.cancellation_acc_btn, kept here so unbind() can still detach its
     * listener after the activity's field is nulled.
     */
    private View viewCancellation;

    public UnsubscribeActivity_ViewBinding(UnsubscribeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UnsubscribeActivity_ViewBinding(final UnsubscribeActivity target, View source) {
        this.target = target;

        View view;
        // The activity declares these fields as View, so no cast is needed; the lookup only
        // requires that the id exists under source.
        target.unsubscribe_msg = Utils.findRequiredView(source, R.id.unsubscribe_msg, "field 'unsubscribe_msg'");
        view = Utils.findRequiredView(source, R.id.cancellation_acc_btn, "field 'cancellation_acc_btn' and method 'cancellation_acc_btn'");
        target.cancellation_acc_btn = view;
        viewCancellation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancellation_acc_btn();
            }
        });
        target.unsubscribe_success_msg = Utils.findRequiredView(source, R.id.unsubscribe_success_msg, "field 'unsubscribe_success_msg'");
    }

    @Override
    public void unbind() {
        UnsubscribeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unsubscribe_msg = null;
        // Nulling the field does not detach the listener, which is why viewCancellation is cleared
        // separately below.
        target.cancellation_acc_btn = null;
        target.unsubscribe_success_msg = null;

        viewCancellation.setOnClickListener(null);
        viewCancellation = null;
    }
}

/*
 * Binds FeedbackActivity's image layout, content field and phone field, and routes clicks on the
 * submit and phone-number views to feedback_submit and feedback_phone_tv through debounced
 * listeners. The two clickable views are kept only so unbind can remove their listeners. unbind
 * nulls the activity's fields and may run once.
 */
package com.cynerex.zjy.mainapp.view.user.feedback;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.view.user.feedback.widget.PopulateImgLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View feedbackSubmitView;
  private View feedbackPhoneView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Looks up and casts in one step, failing with the field description if the id is absent or
    // the view has another type.
    target.populateImgLayout = Utils.findRequiredViewAsType(source, R.id.feedback_populate_layout, "field 'populateImgLayout'", PopulateImgLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'content'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.feedback_user_phone_ev, "field 'phone'", EditText.class);
    // This view and the phone-number view have no activity field, so only their click handlers are
    // bound.
    view = Utils.findRequiredView(source, R.id.feedback_submit, "method 'feedback_submit'");
    feedbackSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback_submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_phone_tv, "method 'feedback_phone_tv'");
    feedbackPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback_phone_tv();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call fails here instead of on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.populateImgLayout = null;
    target.content = null;
    target.phone = null;

    feedbackSubmitView.setOnClickListener(null);
    feedbackSubmitView = null;
    feedbackPhoneView.setOnClickListener(null);
    feedbackPhoneView = null;
  }
}

/*
 * Wires AuthInputActivity to its layout: the constructor finds each required view, assigns it to
 * the activity's fields, attaches a debounced click listener calling faceIdentifyNextStep and two
 * text watchers that forward changes to the matching handlers, and resolves the app_label_3
 * colour. unbind reverses this by clearing the fields and detaching the listeners it kept, and it
 * may run only once.
 */
package com.cynerex.zjy.mainapp.view.auth;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynerex.zjy.R;

public class AuthInputActivity_ViewBinding implements Unbinder {
  private AuthInputActivity target;

  /**
   * Each view reference is kept only so unbind can detach the listener that was attached to it.
   */
  private View view7f09023a;

  private View view7f0902b4;

  private TextWatcher idIdentifyNameTextWatcher;

  private View view7f090238;

  private TextWatcher idNumberTextWatcher;

  public AuthInputActivity_ViewBinding(AuthInputActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AuthInputActivity_ViewBinding(final AuthInputActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.face_identify_tips = Utils.findRequiredViewAsType(source, R.id.face_identify_tips, "field 'face_identify_tips'", TextView.class);
    target.bind_phone_tv = Utils.findRequiredViewAsType(source, R.id.bind_phone_tv, "field 'bind_phone_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.face_identify_next_step, "field 'face_identify_next_step' and method 'faceIdentifyNextStep'");
    target.face_identify_next_step = Utils.castView(view, R.id.face_identify_next_step, "field 'face_identify_next_step'", Button.class);
    view7f09023a = view;
    // The debouncing listener ignores a click that follows too closely on one already being
    // handled, so a double tap does not start authentication twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.faceIdentifyNextStep(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_identify_name_et, "field 'id_identify_name_et' and method 'id_identify_name_et'");
    target.id_identify_name_et = Utils.castView(view, R.id.id_identify_name_et, "field 'id_identify_name_et'", EditText.class);
    view7f0902b4 = view;
    idIdentifyNameTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded; it passes the whole current text, which the handler
        // tests for emptiness.
        target.id_identify_name_et(p0);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(idIdentifyNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.face_identify_id_number_et, "field 'face_identify_id_number_et' and method 'face_identify_id_number_et'");
    target.face_identify_id_number_et = Utils.castView(view, R.id.face_identify_id_number_et, "field 'face_identify_id_number_et'", EditText.class);
    view7f090238 = view;
    idNumberTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.face_identify_id_number_et(p0);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(idNumberTextWatcher);
    target.special_tips = Utils.findRequiredViewAsType(source, R.id.special_tips, "field 'special_tips'", TextView.class);
    // The colour is resolved from the view's context at bind time, not read from a view.
    target.app_label_3 = ContextCompat.getColor(source.getContext(), R.color.app_label_3);
  }

  @Override
  public void unbind() {
    AuthInputActivity target = this.target;
    // A second call throws instead of touching views that are already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.face_identify_tips = null;
    target.bind_phone_tv = null;
    target.face_identify_next_step = null;
    target.id_identify_name_et = null;
    target.face_identify_id_number_et = null;
    target.special_tips = null;

    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
    ((TextView) view7f0902b4).removeTextChangedListener(idIdentifyNameTextWatcher);
    idIdentifyNameTextWatcher = null;
    view7f0902b4 = null;
    ((TextView) view7f090238).removeTextChangedListener(idNumberTextWatcher);
    idNumberTextWatcher = null;
    view7f090238 = null;
  }
}

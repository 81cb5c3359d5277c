/*
 * Shows a one-button guide as a dialog fragment and reports when the user closes it. onCreateView
 * sets up the dialog window, inflates the layout and wires the button; onKey swallows the back
 * key. A close listener set with setOnCloseClickListener before the tap is called first, then the
 * dialog dismisses itself.
 */
package hc.mhis.paic.com.essclibrary.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import hc.mhis.paic.com.essclibrary.R;

/**
 * The guide shown before a face check: how to hold the phone, with one button that closes it.
 * Outside touches and the back key cannot close it, so the button is the only way out.
 */
public class TipDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    private View mDialog;
    private OnCloseClickListener mOnCloseClickListener;
    private TextView tvKnow;

    public TipDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The title bar is removed before the content view is returned, while the window can still
        // change its features.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taps outside the dialog leave it open.
        getDialog().setCanceledOnTouchOutside(false);
        // Routes the dialog's key events to onKey so that the back key can be blocked.
        getDialog().setOnKeyListener(this);
        mDialog = inflater.inflate(R.layout.essc_dialog_tip, container);
        tvKnow = (TextView) mDialog.findViewById(R.id.tv_tip_know);
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap only dismisses the dialog.
                if (mOnCloseClickListener != null) {
                    mOnCloseClickListener.onCloseClick();
                }
                // Dismisses after the listener call, so the listener runs while the dialog is
                // still showing.
                TipDialog.this.dismiss();
            }
        });
        return mDialog;
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        this.mOnCloseClickListener = listener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key; every other key returns false and keeps its normal
        // handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}

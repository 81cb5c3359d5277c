/*
 * A modal dialog that offers exit or restart and forwards the tap to an onFaceExitListener before
 * dismissing. Neither the back key nor an outside touch can close it, so one of its two buttons is
 * the only way out. If no listener is set, a tap only dismisses.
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

public class FaceExitDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    private View mDialog;
    private onFaceExitListener mOnFaceExitListener;
    private TextView tvExit;
    private TextView tvReStart;

    public FaceExitDialog() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Runs before the layout is inflated, since a window feature must be requested before the
        // dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(this);
        mDialog = inflater.inflate(R.layout.essc_dialog_face_exit, container);
        tvExit = (TextView)mDialog.findViewById(R.id.tv_fed_out);
        tvReStart = (TextView)mDialog.findViewById(R.id.tv_fed_reset);
        initEvent();
        return mDialog;
    }

    private void initEvent() {
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFaceExitListener != null){
                    mOnFaceExitListener.exit();
                }
                // The dialog dismisses after the listener call, whether or not a listener is set;
                // the restart button below follows the same order.
                FaceExitDialog.this.dismiss();
            }
        });
        tvReStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFaceExitListener != null){
                    mOnFaceExitListener.restart();
                }
                FaceExitDialog.this.dismiss();
            }
        });
    }

    public interface onFaceExitListener{
        void exit();
        void restart();
    }

    public void setOnExitClickListener(onFaceExitListener listener){
        this.mOnFaceExitListener = listener;
    }
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true for BACK consumes both its down and up events, so the dialog stays open;
        // all other keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}

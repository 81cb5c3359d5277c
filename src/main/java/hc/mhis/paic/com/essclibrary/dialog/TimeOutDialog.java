/*
 * A modal retry dialog whose tag picks the tip text. It offers exit or re-detect through two
 * separate listener interfaces. The int constructor stores the tag in the arguments and onCreate
 * reads it back, so it survives recreation. Back and outside touches are blocked, and each button
 * dismisses only when its listener is set.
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

public class TimeOutDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    private View mDialog;
    private onExitClickListener onExitClickListener;
    private onReDetectClickListener onReDetectListener;
    private TextView tvExit;
    private TextView tvReStart;
    /**
     * Tag 1 and tag 0 each set their own tip text in onCreateView; any other value leaves tv_tip
     * as the layout defines it.
     */
    private int tag;
    public TimeOutDialog(int tag) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        setArguments(args);
    }

    /**
     * Used by the framework when it restores the dialog; the tag comes back from the arguments.
     */
    public TimeOutDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is absent, so arguments without a tag behave like tag 0;
        // null arguments throw here.
        tag = getArguments().getInt("tag");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(this);
        mDialog = inflater.inflate(R.layout.essc_dialog_time_out, container);
        tvExit = (TextView)mDialog.findViewById(R.id.tv_exit);
        tvReStart = (TextView)mDialog.findViewById(R.id.tv_re_start);

        TextView view = (TextView) mDialog.findViewById(R.id.tv_tip);
        if(tag == 1){
            view.setText("检测不通过，请重试一次");
        }else if(tag == 0){
            view.setText("操作超时");
        }
        initEvent();
        return mDialog;
    }

    private void initEvent() {
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnExitClickListener(onExitClickListener);
                // With no listener the tap does nothing and the dialog stays open, because dismiss
                // sits inside the null check; the re-detect button behaves the same way.
                if (onExitClickListener != null){
                    onExitClickListener.onExitClick();
                    TimeOutDialog.this.dismiss();
                }
            }
        });
        tvReStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnReDetectClickListener(onReDetectListener);
                if (onReDetectListener != null){
                    onReDetectListener.onReDetectClick();
                    TimeOutDialog.this.dismiss();
                }
            }
        });
    }

    public interface onExitClickListener{
        void onExitClick();
    }
    public interface onReDetectClickListener{
        void onReDetectClick();
    }

    public void setOnExitClickListener(onExitClickListener listener){
        this.onExitClickListener = listener;
    }
    public void setOnReDetectClickListener(onReDetectClickListener listener){
        this.onReDetectListener = listener;
    }
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // BACK is consumed on both key-down and key-up, so it cannot close the dialog; all other
        // keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}

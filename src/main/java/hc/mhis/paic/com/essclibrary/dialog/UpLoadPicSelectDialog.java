/*
 * Shows a bottom-anchored, full-width dialog with three choices: pick an image, take a photo, or
 * cancel. It forwards the WebView file-chooser callbacks to UploadFileUtils for whichever choice
 * is made. The window is set up in onCreateView before the layout is inflated, and its size and
 * background are set in onStart. The cancle flag tracks whether a button has already answered the
 * callbacks, so onDismiss answers them with a cancel only when the dialog closed some other way.
 */
package hc.mhis.paic.com.essclibrary.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.utils.UploadFileUtils;

public class UpLoadPicSelectDialog extends DialogFragment implements View.OnClickListener {


    private View mDialog;
    private TextView mTvUlpPhoto;
    private TextView mTvUlpTakephoto;
    private TextView mTvMapCancle;
    private ValueCallback<Uri> mUploadCallbackBelow;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Every button sets this to true before calling dismiss(), and onDismiss reads it, so the
     * callbacks get exactly one answer: from the button or from the dismissal fallback.
     */
    private boolean cancle = false;

    /**
     * Both callbacks are kept as given and handed on unchanged to every UploadFileUtils call
     * below.
     */
    public UpLoadPicSelectDialog(ValueCallback<Uri> uploadCallbackBelow, ValueCallback<Uri[]> uploadCallbackAboveL) {
        this.mUploadCallbackBelow = uploadCallbackBelow;
        this.mUploadCallbackAboveL = uploadCallbackAboveL;
    }

    /**
     * Used by the framework when it restores the dialog. The callbacks belong to the page that
     * asked and do not come back, so the restored dialog answers none.
     */
    public UpLoadPicSelectDialog() {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Width fills the screen and height wraps the content; the transparent background lets
            // the inflated layout's own background show.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), android.R.color.transparent));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // A window feature must be requested before content is added, which is why this runs
            // before inflation.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Touching outside closes the dialog without a button, so onDismiss sees cancle as
            // false and sends a cancel.
            getDialog().setCanceledOnTouchOutside(true);
            Window mWindow = getDialog().getWindow();
            WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
            mLayoutParams.gravity = Gravity.BOTTOM;
            mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setAttributes(mLayoutParams);
        }
        mDialog = inflater.inflate(R.layout.essc_dialog_uploadpic, container);
        initView(mDialog);
        return mDialog;
    }

    private void initView(View mDialog) {
        mTvUlpPhoto = mDialog.findViewById(R.id.tv_ulp_photo);
        mTvUlpPhoto.setOnClickListener(this);
        mTvUlpTakephoto = mDialog.findViewById(R.id.tv_ulp_takephoto);
        mTvUlpTakephoto.setOnClickListener(this);
        mTvMapCancle = mDialog.findViewById(R.id.tv_map_cancle);
        mTvMapCancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ulp_photo) {
            LogUtils.e("xiangce");
            UploadFileUtils.upLoadPic(getActivity(),
                    getActivity(),
                    mUploadCallbackBelow,
                    mUploadCallbackAboveL);
            // The flag is set before dismiss() because the resulting onDismiss checks it; without
            // it the cancel fallback would also fire after the picker was started.
            cancle = true;
            dismiss();
        } else if (v.getId() == R.id.tv_ulp_takephoto) {
            LogUtils.e("zhaoxiang");
            UploadFileUtils.upLoadTakePhoto(
                    getActivity(),
                    getActivity(),
                    mUploadCallbackBelow,
                    mUploadCallbackAboveL);
            cancle = true;
            dismiss();
        } else if (v.getId() == R.id.tv_map_cancle) {
            // The cancel button answers both callbacks with a cancel itself, then sets the flag so
            // onDismiss does not cancel a second time.
            UploadFileUtils.upLoadCancle(mUploadCallbackBelow, mUploadCallbackAboveL);
            cancle = true;
            dismiss();
        }
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        LogUtils.e("==============dissmiss===============");
        // Reached when the dialog closes by back press or outside touch. It ensures the callbacks
        // still get an answer.
        if(!cancle){
            LogUtils.e("==============dissmisscancle===============");
            UploadFileUtils.upLoadCancle(mUploadCallbackBelow, mUploadCallbackAboveL);
        }
    }
}

/*
 * A bottom sheet that opens an address through MapUtil, showing only the map rows that the
 * caller's list allows. The list and the address travel in the fragment arguments, so onCreate
 * reads them back both after the two-argument constructor and after the framework recreates the
 * dialog. Window size and position are set in onCreateView and onStart. Every row tap ends with
 * dismiss.
 */
package hc.mhis.paic.com.essclibrary.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.utils.MapUtil;

import java.util.ArrayList;

public class MapSelectDialog extends DialogFragment implements View.OnClickListener {

    private TextView mTvMapGaode;
    private TextView mTvMapBaidu;
    private TextView mTvMapCancle;
    private View mDialog;
    private ArrayList<String> mapList;
    private String mAddress;




    /**
     * The values are stored as arguments rather than fields, so they survive recreation; either
     * value may be null.
     */
    public MapSelectDialog(ArrayList<String> mapList, String address) {
        Bundle args = new Bundle();
        args.putStringArrayList("mapList", mapList);
        args.putString("address", address);
        setArguments(args);
    }

    /**
     * Used by the framework when it restores the dialog; the list and address come back from the
     * arguments.
     */
    public MapSelectDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set; creating the dialog through the empty constructor without
        // setArguments leaves getArguments() null, and this line then throws.
        mapList = getArguments().getStringArrayList("mapList");
        mAddress = getArguments().getString("address");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // The window takes full width and content height, and the transparent background
            // leaves only the inflated layout visible.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 去除dialog本身背景色
            getDialog().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), android.R.color.transparent));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Touching outside cancels this dialog, while the other dialogs in this package block
            // that.
            getDialog().setCanceledOnTouchOutside(true);
            Window win = getDialog().getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            // Bottom gravity with full width anchors the sheet to the bottom edge of the screen,
            // from edge to edge.
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            //这句话的目的是将修改完的属性值添加到Window窗口中，千万不要忘。
            win.setAttributes(params);
        }

        mDialog = inflater.inflate(R.layout.essc_dialog_mapselect, container);
        initView(mDialog);
        return mDialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_map_gaode) {
            LogUtils.e("gaode");
            // With a null or empty address the tap only dismisses and opens nothing; the
            // tv_map_baidu branch follows the same rule.
            if (!TextUtils.isEmpty(mAddress)) {
                MapUtil.openGaoDeMap(mAddress, getActivity());
            }
            dismiss();
        } else if (v.getId() == R.id.tv_map_baidu) {
            LogUtils.e("baidu");
            if (!TextUtils.isEmpty(mAddress)) {
                MapUtil.openBaiDuMap(mAddress, getActivity());
            }
            dismiss();
        } else if (v.getId() == R.id.tv_map_cancle) {
            dismiss();
        }
    }

    private void initView(View mDialog) {
        mTvMapGaode = (TextView) mDialog.findViewById(R.id.tv_map_gaode);
        mTvMapGaode.setOnClickListener(this);
        mTvMapBaidu = (TextView) mDialog.findViewById(R.id.tv_map_baidu);
        mTvMapBaidu.setOnClickListener(this);
        mTvMapCancle = (TextView) mDialog.findViewById(R.id.tv_map_cancle);
        mTvMapCancle.setOnClickListener(this);
        // Rows follow the codes in the list: ["gd"] shows tv_map_gaode and hides tv_map_baidu. A
        // null or empty list leaves both rows as the layout defines them, and duplicate codes
        // change nothing.
        if (mapList!=null&&mapList.size()>0){
            if (mapList.contains("gd")) {
                mTvMapGaode.setVisibility(View.VISIBLE);
            }else {
                mTvMapGaode.setVisibility(View.GONE);
            }
            if (mapList.contains("bd")){
                mTvMapBaidu.setVisibility(View.VISIBLE);
            }else {
                mTvMapBaidu.setVisibility(View.GONE);
            }
        }

    }

}

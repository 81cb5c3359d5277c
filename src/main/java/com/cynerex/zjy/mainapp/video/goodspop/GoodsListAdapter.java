/*
 * Binds a list of goods items into rows showing name, price and picture, and gives each row's buy
 * button a click handler. The click prepares the VideoPopManger singleton with this context, then
 * on Android 6.0 and later checks the overlay permission. If it is granted, the handler shows the
 * floating video window and opens the item's link in a web view. If it is missing while the static
 * isShow flag is true, it clears the flag and asks the user whether to open settings. If the flag
 * is already false, it just opens the link. Below 6.0 it shows the window and opens the link
 * directly.
 */
package com.cynerex.zjy.mainapp.video.goodspop;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynerex.jyrmtwebview.WebViewUtils;
import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.bean.GoodsBean;
import com.cynerex.zjy.mainapp.video.popvideo.VideoPopManger;

import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference, so the row count and contents follow later changes
     * to that list once the adapter is notified.
     */
    List<GoodsBean> list;
    Context context;

    public GoodsListAdapter(Context context, List<GoodsBean> datas) {
        this.context = context;
        this.list = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params, but not attached, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_goods_list, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ContentHolder contentHolder = (ContentHolder) holder;
        contentHolder.tv_name.setText(list.get(position).getName());
        // A price of 19.9 is shown as "￥ 19.9".
        contentHolder.tv_cost.setText("￥ "+list.get(position).getPrice());
        contentHolder.sdv.setImageURI(list.get(position).getIcon());
        contentHolder.bt_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setInfo must run before showPop so the manager has a context to build the
                // floating window with.
                VideoPopManger videoPopManger = VideoPopManger.getInstance();
                videoPopManger.setInfo(context);
                // Below Android 6.0 the overlay permission is granted at install, so no runtime
                // check is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(context)) {
                        // Clearing isShow means the prompt is shown once; while the flag stays
                        // false, later taps open the link without asking.
                        if (VideoPopManger.isShow) {
                            VideoPopManger.isShow = false;
                            //启动Activity让用户授权
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            // A non-cancelable dialog forces an explicit yes or no, so the link is
                            // never silently skipped.
                            builder.setCancelable(false);
                            builder.setTitle("直播小窗需要在应用设置中开启悬浮框权限,是否前往开启？");
                            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Declining still opens the item's link, just without the
                                    // floating window.
                                    WebViewUtils.open("", list.get(position).getLink(), context, "");
                                    dialog.dismiss();
                                }
                            });
                            // The null listener is replaced after show(), because getButton only
                            // returns a button once the dialog is shown.
                            builder.setPositiveButton("是", null);
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public void onClick(View v) {
                                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                                    // Precondition: the adapter's context must be an Activity, or
                                    // this cast throws.
                                    Activity activity = (Activity) context;
                                    if (currentapiVersion >= 26) {
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                        // The settings result comes back to this Activity's
                                        // onActivityResult with request code 2.
                                        activity.startActivityForResult(intent, 2);
                                    } else if (currentapiVersion >= 23) {
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                        // On 6.0 to 7.1 the package URI opens this app's own
                                        // overlay permission page.
                                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                        activity.startActivityForResult(intent, 2);
                                    }
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            WebViewUtils.open("", list.get(position).getLink(), context, "");
                        }
                    } else {
                        videoPopManger.showPop();
                        WebViewUtils.open("", list.get(position).getLink(), context, "");
                    }
                } else {
                    videoPopManger.showPop();
                    WebViewUtils.open("", list.get(position).getLink(), context, "");
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Shares the list passed to the constructor; an empty list gives no rows.
        return list.size();
    }

    /**
     * Looks up the row's views once, so each bind only sets values.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        SimpleDraweeView sdv;
        TextView tv_cost;
        Button bt_enter;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_goods_title);
            sdv = itemView.findViewById(R.id.sdv_goods_item);
            tv_cost = itemView.findViewById(R.id.tv_goods_price);
            bt_enter = itemView.findViewById(R.id.bt_goods_buy);
        }
    }


    /**
     * Holds the overlay permission name in a one-element array.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.SYSTEM_ALERT_WINDOW
    };


}

/*
 * Lists cling UPnP devices by friendly name and shows a check icon only on the row whose position
 * equals the stored selection, so at most one row is marked. select only stores a position and
 * does not redraw, so the caller must refresh the list itself, while reFresh clears the selection
 * back to -1 and redraws.
 */
package com.cynerex.zjy.mainapp.video.toupin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynerex.zjy.R;

import org.fourthline.cling.model.meta.Device;

public class DevicesAdapter extends ArrayAdapter<Device> {
    private LayoutInflater mInflater;

    /**
     * -1 means no row is selected, because list positions start at 0.
     */
    private int select_positon = -1;

    public DevicesAdapter(Context context) {
        super(context, 0);
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as it is, and a layout is inflated only when convertView is
            // null.
            convertView = mInflater.inflate(R.layout.devices_items, null);
        }

        Device device = getItem(position);
        if ((device != null) && (device != null)) {
            ((TextView) convertView.findViewById(R.id.tv_item_toupin_name)).setText(device.getDetails().getFriendlyName());

            ImageView iv_item_toupin_check = (ImageView) convertView.findViewById(R.id.iv_item_toupin_check);

            // Every bound row sets the icon's visibility again, so a recycled view that showed the
            // check hides it when reused. INVISIBLE keeps the icon's space in the layout.
            if (select_positon == position) {
                iv_item_toupin_check.setVisibility(View.VISIBLE);
            } else {
                iv_item_toupin_check.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    public void select(int select_positon) {
        this.select_positon = select_positon;
    }

    public void reFresh() {
        select_positon = -1;
        notifyDataSetChanged();
    }
}

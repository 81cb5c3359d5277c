/*
 * Adapter that shows a list of certificate types, one inflated row per entry with the type's name.
 * The list is held by reference, so a caller can change it and call notifyDataSetChanged.
 */
package com.cynerex.zjy.mainapp.view.newhome.card.certificate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynerex.jyrmtlibrary.base.BaseInitActivity;
import com.cynerex.zjy.R;

import java.util.List;

/**
 * The e-certificate types the user can add, one name per row.
 */
public class CertificateTypeAdapter extends BaseAdapter {
    private final BaseInitActivity activity;
    /**
     * Kept by reference, not copied; a null list gives no rows.
     */
    private final List<CertificateTypeBean> data;

    public CertificateTypeAdapter(BaseInitActivity activity, List<CertificateTypeBean> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Treats null as empty so the list can be set up before data arrives.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated with the activity as context and reused when the ListView passes
            // one back.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_certificate_type, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_item_certificate_type_name);
        // Only the name is shown; the type number is not displayed.
        name.setText(data.get(position).getName());
        return convertView;
    }
}

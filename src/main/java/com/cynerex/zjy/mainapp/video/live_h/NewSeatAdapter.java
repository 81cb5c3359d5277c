/*
 * Feeds a grid with one text cell per SeatBean in the list it was given, which it keeps by
 * reference rather than copying. Checked seats get the filled theme background and white text;
 * others get the outlined background and primary-colour text. Changes to the list or to a seat's
 * check flag show only after notifyDataSetChanged.
 */
package com.cynerex.zjy.mainapp.video.live_h;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynerex.zjy.R;
import com.cynerex.zjy.mainapp.video.bean.SeatBean;

import java.util.List;

/**
 * Camera seats (机位) of a live room in a grid. The checked seat is drawn in the theme colour;
 * the screen moves the check and calls notifyDataSetChanged.
 */
public class NewSeatAdapter extends BaseAdapter {
    private Context context;
    private List<SeatBean> seats;

    public NewSeatAdapter(Context context, List<SeatBean> seats) {
        this.context = context;
        this.seats = seats;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return seats == null ? 0 : seats.size();
    }

    @Override
    public SeatBean getItem(int position) {
        // Unlike getCount there is no null guard, so this is only safe for positions below
        // getCount.
        return seats.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells skip inflation; every cell is then fully repainted below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_seat, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.tv_item_live_seat);
        SeatBean seat = seats.get(position);
        tv.setText(seat.getSeatname());
        // Both branches set background and text colour, so a recycled cell never keeps the
        // previous seat's checked look.
        if (seat.isCheck()) {
            tv.setBackgroundResource(R.drawable.bg_rect_circle_theme);
            tv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tv.setBackgroundResource(R.drawable.bg_rect_theme_line_circle);
            tv.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        return convertView;
    }
}

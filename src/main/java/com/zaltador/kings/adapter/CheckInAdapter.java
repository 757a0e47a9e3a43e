/*
 * Backs a list of check-in rows, each a string map read through key names held on a
 * CheckInActivity field. Every getView call inflates a fresh row and holder, ignoring convertView.
 * It then shows either the date block or the done icon from the row's status and fills the day,
 * ordinal and month texts in the app typeface.
 */
package com.zaltador.kings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltador.kings.CheckInActivity;
import com.zaltador.kings.R;
import com.zaltador.kings.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckInAdapter extends BaseAdapter {
    Context context;
    /**
     * Held by reference, so changes to the caller's list show after notifyDataSetChanged.
     */
    ArrayList<HashMap<String, String>> items;
    private LayoutInflater inflater;
    /**
     * Supplies the map key names used in every lookup below.
     */
    CheckInActivity activity;

    public CheckInAdapter(CheckInActivity contex,
                          ArrayList<HashMap<String, String>> items) {
        this.context = contex;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's remark value, not the whole map.
        return items.get(position).get(activity.keyRemark);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflating anew for each position means rows are never recycled, and each one gets a new
        // holder.
        convertView = inflater.inflate(R.layout.raw_checkin, parent, false);
        CheckInViewHolder viewHolder = new CheckInViewHolder(convertView);
        HashMap<String, String> data = items.get(position);
        String status = (data.get(activity.keyStatus));


        // Status "0" shows the date and hides the tick, and "1" does the reverse; any other value
        // leaves the layout's default visibility.
        if (status.equals("0")) {
            (viewHolder.dateLayout).setVisibility(View.VISIBLE);
            (viewHolder.doneIcon).setVisibility(View.GONE);
        } else if (status.equals("1")) {
            (viewHolder.doneIcon).setVisibility(View.VISIBLE);
            (viewHolder.dateLayout).setVisibility(View.GONE);
        }

        viewHolder.dayText.setText(items.get(position).get(activity.keyDateday));
        viewHolder.descriptionText.setText(items.get(position).get(activity.keyDateOrdinal));
        viewHolder.monthText.setText(items.get(position).get(activity.keyDatemonth));

        // Set on every bind because the row was just inflated.
        viewHolder.descriptionText.setTypeface(UiHelper.getAppTypeface());
        viewHolder.dayText.setTypeface(UiHelper.getAppTypeface());
        viewHolder.monthText.setTypeface(UiHelper.getAppTypeface());
        return convertView;
    }

    /**
     * Looks up each view of one freshly inflated row once.
     */
    private class CheckInViewHolder {

        TextView monthText;
        TextView dayText;
        TextView descriptionText;
        ImageView moneyIcon;
        ImageView doneIcon;
        FrameLayout mainLayout;
        LinearLayout dateLayout;


        public CheckInViewHolder(View itemView) {
            this.monthText = (TextView) itemView.findViewById(R.id.tv_month);
            this.dayText = (TextView) itemView.findViewById(R.id.tv_date);
            this.descriptionText = (TextView) itemView.findViewById(R.id.tv_date_text);
            this.moneyIcon = (ImageView) itemView.findViewById(R.id.iv_money);
            this.doneIcon = (ImageView) itemView.findViewById(R.id.ivDone);
            this.mainLayout = (FrameLayout) itemView.findViewById(R.id.ll_MainLayout);
            this.dateLayout = (LinearLayout) itemView.findViewById(R.id.llytDate);
        }

    }

}

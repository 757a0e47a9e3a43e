/*
 * Lists notification messages in a ListView, each a string map whose text sits under the key held
 * by a NotificationActivity field. Rows are recycled through the view tag, and the holder sets the
 * app typeface on the message text once per inflated row.
 */
package com.zaltador.kings.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltador.kings.NotificationActivity;
import com.zaltador.kings.R;
import com.zaltador.kings.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationAdapter extends BaseAdapter {


    Context context;
    ArrayList<HashMap<String, String>> items;
    private LayoutInflater inflater;
    NotificationActivity activity;

    public NotificationAdapter(FragmentActivity contex,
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
        // Returns the message string rather than the map.
        return items.get(position).get(activity.NOTIFICATION_KEY);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        NotificationViewHolder viewHolder;
        // Only a null convertView inflates a row; a recycled one brings its holder in the tag.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.row_notification, parent, false);
            viewHolder = new NotificationViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (NotificationViewHolder) convertView.getTag();
        }
        // Rebound on every call so that a reused row shows this position's message.
        viewHolder.messageText.setText(items.get(position).get(activity.NOTIFICATION_KEY));


        return convertView;
    }

    private class NotificationViewHolder {

        private TextView messageText;
        LinearLayout mainLayout;


        public NotificationViewHolder(View itemView) {
            this.messageText = (TextView) itemView.findViewById(R.id.tv_Notification);
            this.mainLayout = (LinearLayout) itemView.findViewById(R.id.ll_MainLayout);
            this.messageText.setTypeface(UiHelper.getAppTypeface());
        }

    }

}

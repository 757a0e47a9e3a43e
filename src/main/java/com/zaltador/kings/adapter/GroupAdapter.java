/*
 * Lists group member names taken from string maps, reading each name under the key held by a
 * GroupActivity field. Views are recycled through the row tag, and the holder applies the app
 * typeface once, when a row is first inflated.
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

import com.zaltador.kings.GroupActivity;
import com.zaltador.kings.R;
import com.zaltador.kings.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupAdapter extends BaseAdapter {


    Context context;
    ArrayList<HashMap<String, String>> items;
    private LayoutInflater inflater;
    GroupActivity activity;

    /**
     * Any FragmentActivity is accepted, and the inflater is taken from it.
     */
    public GroupAdapter(FragmentActivity contex,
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
        // Returns the name string, the same value the row shows.
        return items.get(position).get(activity.userNameKey);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        GroupViewHolder viewHolder;
        // Only a null convertView inflates a new row; otherwise the holder stored in its tag is
        // reused.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.row_group, parent, false);
            viewHolder = new GroupViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        viewHolder.nameText.setText(items.get(position).get(activity.userNameKey));

        return convertView;
    }

    private class GroupViewHolder {

        private TextView nameText;
        private LinearLayout mainLayout;


        public GroupViewHolder(View itemView) {
            this.nameText = (TextView) itemView.findViewById(R.id.tv_UName);
            this.mainLayout = (LinearLayout) itemView.findViewById(R.id.ll_MainLayout);
            // Set once here rather than on each bind, since the typeface stays on the view when it
            // is recycled.
            this.nameText.setTypeface(UiHelper.getAppTypeface());
        }

    }

}

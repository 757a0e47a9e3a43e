/*
 * Shows navigation drawer rows, each with a MenuItem's name and icon in the row_drawer layout.
 * Rows are recycled: a new view and holder are made only when convertView is null, and the holder
 * is kept in the view's tag for later binds.
 */
package com.zaltador.kings.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltador.kings.R;
import com.zaltador.kings.model.MenuItem;

import java.util.List;

public class DrawerAdapter extends ArrayAdapter<MenuItem> {

    Context context;
    List<MenuItem> items;
    int layoutResId;
    private View selectedView;
    private int selectedPosition = 0;

    /**
     * getView inflates row_drawer itself, so the resourceId passed here does not change the row
     * layout.
     */
    public DrawerAdapter(Context context, int resourceId, List<MenuItem> items) {

        super(context, resourceId, items);
        this.context = context;
        this.items = items;
        this.layoutResId = resourceId;
    }

    /**
     * Records the chosen drawer position and the row view that was picked.
     */
    public void setSelection(int position, View view) {
        selectedPosition = position;
        selectedView = view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DrawerViewHolder holder;
        View view = convertView;

        if (view == null) {
            // The context must be an Activity, or this cast throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            holder = new DrawerViewHolder();
            view = inflater.inflate(R.layout.row_drawer, parent, false);
            holder.itemLayout = (LinearLayout) view.findViewById(R.id.itemLayout);
            holder.nameText = (TextView) view.findViewById(R.id.tv_itemName);
            holder.iconView = (ImageView) view.findViewById(R.id.iv_image);
            view.setTag(holder);
        } else {
            holder = (DrawerViewHolder) view.getTag();
        }

        // Binding runs on every call, new or recycled, so a reused row always shows the current
        // item.
        MenuItem item = items.get(position);
        holder.nameText.setText(item.getItemName());
        holder.iconView.setImageResource(item.getImgResId());

        return view;
    }

    private static class DrawerViewHolder {

        LinearLayout itemLayout;
        TextView nameText;
        ImageView iconView;
    }

}

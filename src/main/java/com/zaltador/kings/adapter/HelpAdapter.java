/*
 * Feeds a RecyclerView with help-chat messages, each a string map read through key names held on a
 * HelpActivity field. Every row inflates one layout that holds both a user bubble and an admin
 * bubble, and binding shows one of them and hides the other.
 */
package com.zaltador.kings.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltador.kings.HelpActivity;
import com.zaltador.kings.R;
import com.zaltador.kings.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class HelpAdapter  extends RecyclerView.Adapter<HelpAdapter.HelpViewHolder> {

    private ArrayList<HashMap<String, String>> items;
    private Context context;
    HelpActivity activity;


    public HelpAdapter(Context contex, ArrayList<HashMap<String, String>> items) {

        // The list is kept by reference; inflation uses the parent's context, not this one.
        this.context = contex;
        this.items = items;
    }


    public static class HelpViewHolder extends RecyclerView.ViewHolder {

        public TextView userMessageText;
        public TextView replyText;
        LinearLayout adminLayout;
        LinearLayout userLayout;

        public HelpViewHolder(View itemView) {
            super(itemView);

            this.userMessageText = (TextView) itemView.findViewById(R.id.tvUserMsg);
            this.replyText = (TextView) itemView.findViewById(R.id.tvReplay);
            this.adminLayout = (LinearLayout) itemView.findViewById(R.id.ll_adminmsg);
            this.userLayout = (LinearLayout) itemView.findViewById(R.id.ll_usermsg);

            userMessageText.setTypeface(UiHelper.getAppTypeface());
            // Set once per holder, since RecyclerView reuses holders across positions.
            replyText.setTypeface(UiHelper.getAppTypeface());
        }
    }


    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        final View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.row_help_support_new, viewGroup, false);
        return new HelpViewHolder(itemView);
    }

    /**
     * Status "1" shows the message as an admin reply, anything else as a user message
     */
    @Override
    public void onBindViewHolder(HelpViewHolder viewHolder, int position) {
        // Both layouts' visibility is set in each branch because a recycled holder may still carry
        // the other state from its last position.
        if (items.get(position).get(activity.statusKey).equals("1")) {
            (viewHolder.userLayout).setVisibility(View.GONE);
            (viewHolder.adminLayout).setVisibility(View.VISIBLE);
            viewHolder.replyText.setText(items.get(position).get(activity.msgKey));

        } else {
            (viewHolder.userLayout).setVisibility(View.VISIBLE);
            (viewHolder.adminLayout).setVisibility(View.GONE);
            // A missing message clears the text, so a recycled holder does not keep an earlier
            // row's message.
            if (items.get(position).get(activity.msgKey) != null) {
                viewHolder.userMessageText.setText(items.get(position).get(activity.msgKey));
            } else {
                viewHolder.userMessageText.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

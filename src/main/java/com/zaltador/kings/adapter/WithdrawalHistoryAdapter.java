/*
 * Shows withdrawal history in a RecyclerView, with an ad row at every position divisible by six
 * and a history row elsewhere. History rows read the WithdrawalItem at the adapter position, so
 * the list needs an entry at each ad index even though that entry is never read. Binding takes the
 * amount prefix, contact field and hour text from the wallet status. It takes the status icon and
 * the status text's visibility from the request status, and it reformats a wrapped date string.
 * Row taps go to an optional listener, and the context must be an Activity because ad loading
 * casts it.
 */
package com.zaltador.kings.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltador.kings.R;
import com.zaltador.kings.fragment.WithdrawalHistoryFragment;
import com.zaltador.kings.model.WithdrawalItem;
import com.zaltador.kings.util.UiHelper;

import java.util.List;

public class WithdrawalHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries at indices divisible by six are ad slots that are never read; every other index must
     * hold a WithdrawalItem or the cast while binding fails.
     */
    List<Object> items;
    Context context;
    WithdrawalHistoryFragment api;
    private LayoutInflater inflater;
    private OnWithdrawalItemClickListener listener;
    private static final int TYPE_AD = 1;
    private static final int TYPE_ITEM = 2;

    public WithdrawalHistoryAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            View itemView = inflater.inflate(R.layout.native_bottom, parent, false);
            return new BottomAdViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.row_withdrawal_history, parent, false);
            return new WithdrawalItemViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        if (viewType == TYPE_AD) {
            final BottomAdViewHolder adViewHolder = (BottomAdViewHolder) holder;
            // An ad is requested only while the placeholder is empty, so a recycled holder that
            // already shows content isn't reloaded.
            if (adViewHolder.placeholderLayout.getChildCount() <= 0) {
                UiHelper.loadNativeAd((Activity) context, adViewHolder.placeholderLayout);
            }

            // The first ad slot is collapsed and later ones are made visible again, because a
            // recycled holder may carry the hidden state from position 0.
            if (position == 0) {
                adViewHolder.placeholderLayout.setVisibility(View.GONE);
            } else {
                adViewHolder.placeholderLayout.setVisibility(View.VISIBLE);
            }
        } else if (viewType == TYPE_ITEM) {
            WithdrawalItemViewHolder itemViewHolder = (WithdrawalItemViewHolder) holder;
            WithdrawalItem item = (WithdrawalItem) items.get(position);
            String walletstatus = item.getWalletStatus();
            // Wallet status "0" shows a dollar prefix with the email, and "1" shows the Rs prefix
            // with the mobile number. Both use the coin value as the amount, and any other value
            // leaves these views as the recycled holder last had them.
            if (walletstatus.equals("0")) {
                itemViewHolder.amountText.setText("$" + item.getCoin());
                itemViewHolder.mobileText.setText(item.getEmail());
                itemViewHolder.statusText.setText(context.getString(R.string.PaypalHour));
            } else if (walletstatus.equals("1")) {
                itemViewHolder.amountText.setText(context.getString(R.string.Rs) + item.getCoin());
                itemViewHolder.mobileText.setText(item.getMobileNo());
                itemViewHolder.statusText.setText(context.getString(R.string.HistoryHour));
            }
            // The "/Date(" and ")/" wrapper is stripped before formatting, e.g. "/Date(123)/"
            // becomes "123"; a string without the wrapper passes through unchanged, and a null
            // date throws NullPointerException.
            String date = item.getDate();
            date = date.replace("/Date(", "");
            date = date.replace(")/", "");
            date = UiHelper.formatDate(date, "dd-MMM-yyyy");
            itemViewHolder.dateText.setText(date);

            String status = item.getStatus();

            // Only visibility changes here, since the hour text was already chosen by the wallet
            // status: "1" (pending) and "3" (fail) keep it visible and "2" (success) hides it. Any
            // other value leaves the icon and visibility from the recycled holder.
            if (status.equals("1")) {
                itemViewHolder.statusIcon.setBackground(context.getResources().getDrawable(R.drawable.pending));
                itemViewHolder.statusText.setVisibility(View.VISIBLE);
            } else if (status.equals("2")) {
                itemViewHolder.statusIcon.setBackground(context.getResources().getDrawable(R.drawable.success));
                itemViewHolder.statusText.setVisibility(View.GONE);
            } else if (status.equals("3")) {
                itemViewHolder.statusIcon.setBackground(context.getResources().getDrawable(R.drawable.fail));
                itemViewHolder.statusText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Ad slots occupy list indices too, so they are included in this count.
        return items.size();
    }

    public void setOnItemClickListener(OnWithdrawalItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // E.g. positions 0, 6 and 12 are ad rows and 1–5 and 7–11 are history rows.
        if (position % 6 == 0) {
            return TYPE_AD;
        }
        return TYPE_ITEM;
    }


    public class WithdrawalItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView statusIcon;
        private TextView amountText;
        private TextView dateText;
        private TextView mobileText;
        private LinearLayout mainLayout;
        private TextView statusText;

        WithdrawalItemViewHolder(View itemView) {
            super(itemView);
            statusText = (TextView) itemView.findViewById(R.id.tv_Status);
            amountText = (TextView) itemView.findViewById(R.id.tv_coin);
            dateText = (TextView) itemView.findViewById(R.id.tv_Date);
            mobileText = (TextView) itemView.findViewById(R.id.tv_MNo);
            statusIcon = (ImageView) itemView.findViewById(R.id.iv_status);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.ll_MainLayout);

            amountText.setTypeface(UiHelper.getAppTypeface());
            dateText.setTypeface(UiHelper.getAppTypeface());
            mobileText.setTypeface(UiHelper.getAppTypeface());

            // Whole-row taps are forwarded to the listener with a position that counts ad slots.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }

    }

    private class BottomAdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout placeholderLayout;

        public BottomAdViewHolder(View view) {
            super(view);
            placeholderLayout = (LinearLayout) view.findViewById(R.id.fl_adplaceholder);
        }

    }

    public interface OnWithdrawalItemClickListener {
        void onItemClick(View view, int position);
    }
}

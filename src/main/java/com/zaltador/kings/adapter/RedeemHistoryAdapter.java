/*
 * Shows redeem offers in a RecyclerView, mixing ad rows and offer rows by position: every position
 * divisible by four gets the bottom-ad layout, and every other position is bound from the
 * CoinRecord at that index of the shared list. Tapping an offer's main layout compares the stored
 * coin balance with the offer's coin cost. If the balance is enough, it opens the withdrawal
 * screen with the offer's coin, amount and status. Otherwise it shows a blocking
 * insufficient-balance dialog and plays a sound. Whole-row taps also go to an optional listener
 * set through setOnItemClickListener, and the context must be an Activity because ad loading casts
 * it.
 */
package com.zaltador.kings.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltador.kings.R;
import com.zaltador.kings.WithdrawalActivity;
import com.zaltador.kings.fragment.SpinFragment;
import com.zaltador.kings.fragment.WalletFragment;
import com.zaltador.kings.model.CoinRecord;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;

import java.util.List;

public class RedeemHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The entry at an ad index is never read, but it still counts toward getItemCount, so each
     * such index needs some entry to keep offers aligned; e.g. with six entries, positions 0 and 4
     * are ads and 1, 2, 3 and 5 must be CoinRecord objects.
     */
    List<Object> items;
    int type;
    WalletFragment api;
    private LayoutInflater inflater;
    private OnRedeemItemClickListener listener;
    /**
     * Each showInsufficientDialog call replaces this field, and the OK listener dismisses whatever
     * dialog the field holds when it is tapped.
     */
    private Dialog dialog;
    private static final int TYPE_AD = 1;
    private static final int TYPE_ITEM = 2;
    Context context;

    public RedeemHistoryAdapter(Context context, List<Object> items, int type) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            View itemView = inflater.inflate(R.layout.native_bottom, parent, false);
            return new BottomAdViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.row_reedem_history, parent, false);
            return new RedeemItemViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The view type comes from the same position rule as onCreateViewHolder, which is what
        // makes the holder casts below match.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_AD) {
            final BottomAdViewHolder adViewHolder = (BottomAdViewHolder) holder;
            // An ad is requested only while the placeholder has no children, so a recycled ad
            // holder that already shows content isn't reloaded on every bind.
            if (adViewHolder.placeholderLayout.getChildCount() <= 0) {
                UiHelper.loadNativeAd((Activity) context, adViewHolder.placeholderLayout);
            }

            // The first slot still gets an ad loaded but is collapsed, and every later ad slot is
            // set visible again, because a recycled holder may last have been hidden at position
            // 0.
            if (position == 0) {
                adViewHolder.placeholderLayout.setVisibility(View.GONE);
            } else {
                adViewHolder.placeholderLayout.setVisibility(View.VISIBLE);
            }
        } else if (viewType == TYPE_ITEM) {
            RedeemItemViewHolder itemViewHolder = (RedeemItemViewHolder) holder;
            final CoinRecord record = (CoinRecord) items.get(position);

            String status = record.getStatus();
            itemViewHolder.coinText.setText("Coin "+record.getCoin());

            // Status "1" uses the Rs string prefix with its icon and hour text, and "0" uses a
            // dollar prefix with the other icon and text. Any other value leaves the amount, icon
            // and status text as the recycled holder last had them, while the coin text is always
            // refreshed. A null status throws NullPointerException.
            if (status.equals("1")) {
                itemViewHolder.amountText.setText(context.getString(R.string.Rs) + record.getAmount());
                itemViewHolder.payIcon.setBackgroundResource(R.drawable.paytm);
                itemViewHolder.statusText.setText(R.string.PayoutHour);
            } else if (status.equals("0")) {
                itemViewHolder.amountText.setText("$" + record.getAmount());
                itemViewHolder.payIcon.setBackgroundResource(R.drawable.paypal_logo);
                itemViewHolder.statusText.setText(R.string.PayPalHour);
            }

            itemViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Both strings are parsed as base-10 ints, so a non-numeric balance or coin
                    // throws NumberFormatException; e.g. balance "500" and coin "300" opens the
                    // withdrawal screen, while balance "200" shows the dialog.
                    if (Integer.valueOf(AppPrefs.getBalance()) >= Integer.valueOf(record.getCoin())) {
                        Intent intent = new Intent(context, WithdrawalActivity.class);
                        intent.putExtra("coin", record.getCoin());
                        intent.putExtra("amount", record.getAmount());
                        intent.putExtra("status", record.getStatus());
                        context.startActivity(intent);
                    } else {
                        SpinFragment.context = context;
                        showInsufficientDialog("Insufficient Balance\n\n You need more Coin to get this offer. \n Please make more Coin.");
                        SpinFragment.playDialogueSound();
                    }

                }
            });


        }


    }


    @Override
    public int getItemCount() {
        // Ad slots occupy list indices too, so they are included in this count.
        return items.size();
    }

    public void setOnItemClickListener(OnRedeemItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // E.g. positions 0, 4 and 8 are ads, while 1–3 and 5–7 are offers.
        if (position % 4 == 0) {
            return TYPE_AD;
        }
        return TYPE_ITEM;
    }


    public class RedeemItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView coinText;
        TextView amountText;
        ImageView getButton;
        TextView statusText;
        ImageView payIcon;
        LinearLayout itemLayout;

        RedeemItemViewHolder(View itemView) {
            super(itemView);
            coinText = (TextView) itemView.findViewById(R.id.tv_coin);
            amountText = (TextView) itemView.findViewById(R.id.tv_amount);
            getButton = (ImageView) itemView.findViewById(R.id.tv_getbtn);
            statusText = (TextView) itemView.findViewById(R.id.tv_text);
            payIcon = (ImageView) itemView.findViewById(R.id.iv_paytmpal);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_MainLayout);
            // Taps on the whole row only reach the external listener; the withdrawal flow comes
            // from the click listener put on itemLayout during binding.
            itemView.setOnClickListener(this);

            coinText.setTypeface(UiHelper.getAppTypeface());
            amountText.setTypeface(UiHelper.getAppTypeface());
            statusText.setTypeface(UiHelper.getAppTypeface());

        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The reported position counts ad slots, and it can be RecyclerView.NO_POSITION
                // while the holder's position is pending a layout update.
                listener.onItemClick(view, getAdapterPosition());
            }
        }

    }

    private class BottomAdViewHolder extends RecyclerView.ViewHolder {
        public BottomAdViewHolder(View view) {
            super(view);
            // onBindViewHolder checks this container's child count to decide whether to request an
            // ad.
            placeholderLayout = (LinearLayout) view.findViewById(R.id.fl_adplaceholder);
        }

        LinearLayout placeholderLayout;
    }

    public interface OnRedeemItemClickListener {
        void onItemClick(View view, int position);
    }

    private void showInsufficientDialog(String txtvalue) {
        // Back presses and outside touches are both ignored, so only the OK text closes the
        // dialog; the transparent window background leaves only the inflated layout's own drawing
        // visible.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.insufficient_dialogue);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);

        TextView tvok = (TextView) dialog.findViewById(R.id.tv_ok);
        TextView msg_payout = (TextView) dialog.findViewById(R.id.tv_withdrawalmsg);
        msg_payout.setText(txtvalue);
        LinearLayout llwithdrawal = (LinearLayout) dialog.findViewById(R.id.ll_main);
        UiHelper.applyTypeface(llwithdrawal);
        tvok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}

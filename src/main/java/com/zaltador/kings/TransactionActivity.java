/*
 * Shows the withdrawal history for the user id in AppPrefs as a vertical RecyclerView list, and
 * loads a banner and shows an interstitial on open. onCreate binds views and animates the status
 * bar colour, then calls loadTransactions only when the network check passes. The response
 * callback copies the records into items, inserts a CoinRecord placeholder at every sixth index,
 * and gives that mixed list to a new WithdrawalHistoryAdapter. Either the list or the no-message
 * text is shown, depending on whether any record came back.
 */
package com.zaltador.kings;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zaltador.kings.adapter.WithdrawalHistoryAdapter;
import com.zaltador.kings.model.CoinRecord;
import com.zaltador.kings.model.WithdrawalHistoryResponse;
import com.zaltador.kings.model.WithdrawalItem;

import java.util.ArrayList;
import java.util.List;

public class TransactionActivity extends AppCompatActivity {

    public static String KEY_MOBILE_NO = "key_mobile_no";
    public static String KEY_COIN = "key_coin";
    public static String KEY_STATUS = "key_status";
    public static String KEY_DATE = "key_date";

    ImageView backButton;
    RecyclerView historyList;
    TextView noMessageText;
    LinearLayout mainLayout;
    LinearLayout bannerLayout;
    WithdrawalHistoryAdapter adapter;
    /**
     * Holds WithdrawalItem records and CoinRecord placeholders together, hence Object; the adapter
     * is constructed with this same list.
     */
    List<Object> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);

        initViews();
        com.zaltador.kings.util.UiHelper.loadBannerAd(bannerLayout, this, "0");
        com.zaltador.kings.util.UiHelper.showInterstitial();

        // When the check fails nothing is requested, and neither the list nor the no-message text
        // changes visibility.
        if (com.zaltador.kings.util.UiHelper.checkNetwork(this, true)) {
            loadTransactions();
        }
    }

    private void initViews() {
        mainLayout = (LinearLayout) findViewById(R.id.llytMain);
        bannerLayout = (LinearLayout) findViewById(R.id.ll_banner);
        historyList = (RecyclerView) findViewById(R.id.lv_whistory);
        noMessageText = (TextView) findViewById(R.id.tv_nomsg);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == backButton) {
                    finish();
                }
            }
        });


        com.zaltador.kings.util.UiHelper.applyTypeface(mainLayout);

        // Window.getStatusBarColor and ObjectAnimator.ofArgb need API 21, so older devices keep
        // their default status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int colorFrom = getWindow().getStatusBarColor();
            int colorTo = ContextCompat.getColor(this, R.color.status_bar);
            ObjectAnimator.ofArgb(getWindow(), "statusBarColor", colorFrom, colorTo).start();
        }

    }


    /**
     * The request goes to the endpoint path and user id held in AppPrefs. The progress indicator
     * is hidden whether the call succeeds, returns an error response or fails.
     */
    private void loadTransactions() {
        com.zaltador.kings.util.UiHelper.showProgress(this);
        String url = com.zaltador.kings.util.AppPrefs.getWithdrawalArray();
        String uid = com.zaltador.kings.util.AppPrefs.getUId();

        Appcontroller.getInstance().getApi().getWithdrawalHistory(url, uid).enqueue(new Callback<WithdrawalHistoryResponse>() {

            @Override
            public void onResponse(Call<WithdrawalHistoryResponse> call, Response<WithdrawalHistoryResponse> response) {
                // A non-2xx response only hides the progress, with no message to the user.
                if (response.isSuccessful()) {
                    com.zaltador.kings.util.UiHelper.hideProgress();
                    // The flag is compared as the text "true"; any other value shows the server's
                    // message as a toast and leaves the list untouched.
                    if (response.body().getFlag().equals("true")) {
                        // Each successful load builds a fresh list rather than appending to an
                        // earlier one.
                        items = new ArrayList<>();
                        List<WithdrawalItem> listItem = response.body().getData();
                        items.addAll(listItem);
                        // Visibility is chosen from the record count alone, before placeholders go
                        // in.
                        if (items.size() == 0) {
                            noMessageText.setVisibility(View.VISIBLE);
                            historyList.setVisibility(View.GONE);
                        } else {
                            historyList.setVisibility(View.VISIBLE);
                            noMessageText.setVisibility(View.GONE);
                        }

                        // Insert a placeholder item at every sixth position
                        // Placeholders land at index 0, 6, 12 and so on, while the list grows, so no
                        // record is left on a placeholder's index. Example: 11 records get inserts
                        // at 0, 6 and 12, 14 entries in all. An empty list gets none.
                        for (int i = 0; i < items.size(); i++) {
                            if (i % 6 == 0) {
                                items.add(i, new CoinRecord());
                            }
                        }

                        // Layout manager and adapter are created anew per response;
                        // setHasFixedSize tells RecyclerView that item changes won't alter its own
                        // size.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TransactionActivity.this, LinearLayoutManager.VERTICAL, false);
                        historyList.setHasFixedSize(true);
                        historyList.setLayoutManager(linearLayoutManager);
                        adapter = new WithdrawalHistoryAdapter(TransactionActivity.this, items);
                        historyList.setAdapter(adapter);
                    } else {
                        com.zaltador.kings.util.UiHelper.showToast(response.body().getMessage());
                    }
                } else {
                    com.zaltador.kings.util.UiHelper.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<WithdrawalHistoryResponse> call, Throwable t) {
                // Covers network errors and failures to build the request or parse the body; the
                // throwable's message is shown as a toast.
                com.zaltador.kings.util.UiHelper.hideProgress();
                com.zaltador.kings.util.UiHelper.showToast(t.getMessage());
            }
        });
    }
}

/*
 * Shows the wallet screen. It displays the saved balance at once, then, if the network check
 * passes, fetches the balance and redeem records from the server, saves and shows the new balance,
 * and fills a RecyclerView. Before the list goes to RedeemHistoryAdapter, a blank CoinRecord is
 * inserted at every fourth position. The static playBackSound uses the application context, so it
 * can be called when no fragment is attached.
 */
package com.zaltador.kings.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltador.kings.Appcontroller;
import com.zaltador.kings.R;
import com.zaltador.kings.TransactionActivity;
import com.zaltador.kings.adapter.RedeemHistoryAdapter;
import com.zaltador.kings.model.BalanceListResponse;
import com.zaltador.kings.model.CoinRecord;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends Fragment {



    View rootView;
    TextView coinText;
    RecyclerView transactionList;


    LinearLayout mainLayout, bannerLayout;

    ImageView backButton, transactionButton;

    /**
     * Rebuilt on each successful load. It holds the server's CoinRecord entries plus the blank
     * ones inserted by loadTransactions.
     */
    List<Object> transactions;
    RedeemHistoryAdapter transactionAdapter;

    /**
     * Shared across instances. playBackSound releases the old player before making a new one, so
     * only one back sound plays at a time.
     */
    public static MediaPlayer backSoundPlayer;
    public static String keyCoin = "key_coin";
    public static String keyStatus = "key_status";
    public static String keyAmount = "key_amount";
    public Context context;





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
        // Runs first so that coinText shows the saved balance while the request is in flight.
        initViews();

        UiHelper.loadBannerAd(bannerLayout, getActivity(), "0");
        // When checkNetwork reports no connection, no request is sent, and the screen keeps the
        // saved balance and an empty list.
        if (UiHelper.checkNetwork(getActivity(), true)) {
            loadTransactions();
        }
        return rootView;
    }

    private void initViews() {

        context = getActivity();

        transactionList = (RecyclerView) rootView.findViewById(R.id.lv_wallet);
        mainLayout = (LinearLayout) rootView.findViewById(R.id.llytMain);
        bannerLayout = (LinearLayout) rootView.findViewById(R.id.ll_banner);
        transactionButton = (ImageView) rootView.findViewById(R.id.iv_transaction);
        coinText = (TextView) rootView.findViewById(R.id.tv_coin);
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);


        UiHelper.applyTypeface(mainLayout);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == backButton) {
                    getActivity().finish();
                }
            }
        });

        transactionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent trans = new Intent(getActivity(), TransactionActivity.class);
                startActivity(trans);
            }

        });

        // Shows the last saved balance until loadTransactions replaces it.
        coinText.setText(AppPrefs.getBalance());
        UiHelper.applyTypeface(mainLayout);
    }

    public static void playBackSound() {

        if (backSoundPlayer != null) {
            backSoundPlayer.release();
        }
        // The application context lets this run from static code without an attached fragment.
        backSoundPlayer = MediaPlayer.create(Appcontroller.getOrCreateInstance().getApplicationContext(), R.raw.back_sound);
        backSoundPlayer.start();
    }

    /**
     * Requests the balance and records. With flag "true" it saves the balance, shows any non-empty
     * message, builds the list and sets a new adapter. With any other flag it shows the message.
     * An HTTP error only hides the progress indicator.
     */
    private void loadTransactions() {
        UiHelper.showProgress(getActivity());
        Appcontroller.getInstance().getApi()
                .fetchWallet(AppPrefs.getRedeemArray(), AppPrefs.getUId())
                .enqueue(new Callback<BalanceListResponse>() {
                    @Override
                    public void onResponse(Call<BalanceListResponse> call, Response<BalanceListResponse> response) {
                        if (response.isSuccessful()) {
                            UiHelper.hideProgress();
                            if (response.body().getFlag().equals("true")) {
                                AppPrefs.setBalance(response.body().getBalance());
                                // Read back from AppPrefs, so the screen shows the value that was
                                // just saved.
                                coinText.setText(AppPrefs.getBalance());
                                // An empty message is not shown.
                                if (!response.body().getMessage().equals("")) {
                                    UiHelper.showToast(response.body().getMessage());
                                }

                                transactions = new ArrayList<>();
                                List<CoinRecord> coinRecords = response.body().getCoinRecords();
                                transactions.addAll(coinRecords);

                                // Insert an empty record at every fourth position
                                // Blanks go at indices 0, 4, 8…, while the list grows, so no
                                // record is left on a blank's index. With 7 records blanks land
                                // at 0, 4 and 8, giving 10 entries. With no records, nothing is
                                // inserted.
                                for (int i = 0; i < transactions.size(); i++) {
                                    if (i % 4 == 0) {
                                        transactions.add(i, new CoinRecord());
                                    }
                                }

                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                transactionList.setHasFixedSize(true);
                                transactionList.setLayoutManager(layoutManager);

                                // Each load sets a new adapter, replacing any from an earlier
                                // load.
                                transactionAdapter = new RedeemHistoryAdapter(getActivity(), transactions, 1);
                                transactionList.setAdapter(transactionAdapter);
                            } else {
                                UiHelper.showToast(response.body().getMessage());
                            }

                        } else {
                            UiHelper.hideProgress();

                        }
                    }

                    @Override
                    public void onFailure(Call<BalanceListResponse> call, Throwable throwable) {
                        UiHelper.hideProgress();
                        UiHelper.showToast(throwable.getMessage());

                    }
                });
    }

}

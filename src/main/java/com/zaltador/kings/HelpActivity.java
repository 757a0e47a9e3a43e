/*
 * Shows a list of help messages from the server and lets the user post a new question. loadHelp
 * fetches the list, rebuilds the adapter each time and scrolls to the last item. sendQuestion
 * posts the trimmed input. On a "true" status it clears the box and calls loadHelp("0"), which
 * refreshes the list without a second progress dialog. helpList is created in initViews before any
 * request, so the visibility check after a response always has a list.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zaltador.kings.adapter.HelpAdapter;
import com.zaltador.kings.model.FlagMessageResult;
import com.zaltador.kings.model.StatusListResponse;
import com.zaltador.kings.model.StatusMessage;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelpActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView sendButton;
    ImageView backButton;
    TextView emptyText;

    /**
     * Written in onClick just before sendQuestion reads it; it holds the trimmed text that is
     * sent.
     */
    private String question = "";

    private EditText helpInput;

    /**
     * Replaced by a new adapter on every successful load, not updated in place.
     */
    private HelpAdapter helpAdapter = null;

    private RecyclerView helpRecyclerView;
    private RecyclerView.LayoutManager layoutManager;

    LinearLayout mainLayout, bannerLayout;

    /**
     * Each entry maps statusKey to the message's status field and msgKey to its text.
     */
    public ArrayList<HashMap<String, String>> helpList;
    public static String statusKey = "key_status";
    public static String msgKey = "key_msg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int colorFrom = getWindow().getStatusBarColor();
            int colorTo = ContextCompat.getColor(this, R.color.status_bar);
            ObjectAnimator.ofArgb(getWindow(), "statusBarColor", colorFrom, colorTo).start();
        }

        initViews();
        UiHelper.loadBannerAd(bannerLayout, HelpActivity.this, "0");
        if (UiHelper.checkNetwork(this, true)) {
            loadHelp("1");
        }
        UiHelper.showInterstitial();
    }


    // "1" shows the progress dialog, "0" reloads silently
    private void loadHelp(String showProgress) {

        // Any value other than "1" skips the dialog, but every response path still calls
        // hideProgress.
        if (showProgress.equals("1")) {
            UiHelper.showProgress(this);
        }

        Call<StatusListResponse> call = Appcontroller.getInstance().getApi().
                getStatusList(AppPrefs.getChatList(), AppPrefs.getUId());
        call.enqueue(new Callback<StatusListResponse>() {
            @Override
            public void onResponse(Call<StatusListResponse> call, Response<StatusListResponse> response) {
                if (response.isSuccessful()) {

                    UiHelper.hideProgress();

                    // On any other status, the previous helpList and adapter stay, so the earlier
                    // messages remain visible.
                    if (response.body().getStatus().equals("true")) {

                        List<StatusMessage> messages = response.body().getData();
                        // Rebuilt from scratch, so a reload shows exactly the server's current
                        // list.
                        helpList = new ArrayList<>();

                        for (int i = 0; i < messages.size(); i++) {
                            String status_id = response.body().getData().get(i).getStatus();
                            String status_msg = response.body().getData().get(i).getMessage();


                            HashMap<String, String> persons = new HashMap<String, String>();
                            persons.put(statusKey, status_id);
                            persons.put(msgKey, status_msg);

                            helpList.add(persons);
                        }

                        helpAdapter = new HelpAdapter(HelpActivity.this, helpList);
                        helpRecyclerView.setAdapter(helpAdapter);
                        // Jumps to the last index so the newest message is in view; five messages
                        // scroll to position 4.
                        helpRecyclerView.scrollToPosition(helpRecyclerView.getAdapter().getItemCount() - 1);

                    }
                } else {
                    UiHelper.hideProgress();
                }
                // Runs after both successful and non-2xx responses, using the list from initViews
                // or from the last load; an empty data array shows the empty text.
                if (helpList.size() > 0) {
                    helpRecyclerView.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);
                } else {
                    helpRecyclerView.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<StatusListResponse> call, Throwable t) {
                UiHelper.hideProgress();
                UiHelper.showToast(t.getMessage());
            }
        });
    }

    private void initViews() {
        // Created here, before loadHelp runs, so the size check in the callback never sees null.
        helpList = new ArrayList<>();

        mainLayout = findViewById(R.id.ll_MainLayout);
        bannerLayout = findViewById(R.id.ll_banner);
        backButton = findViewById(R.id.iv_back);
        emptyText = findViewById(R.id.tvDataNotFound);

        helpRecyclerView = findViewById(R.id.rv_help_list);
        helpInput = findViewById(R.id.edt_help_text);
        sendButton = findViewById(R.id.ibSendHelp);

        // Vertical and not reversed, so the view starts at the top; the scroll after each load
        // brings the last item into view.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        helpRecyclerView.setLayoutManager(layoutManager);

        sendButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        UiHelper.applyTypeface(mainLayout);
    }

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            // Trimmed, so input made only of spaces counts as empty and is not sent.
            question = String.valueOf(helpInput.getText()).trim();
            // The sound plays on every press, including one with an empty question.
            MainActivity.playButtonSound();
            if (question.isEmpty()) {
                UiHelper.showToast("type your question..");
            } else {
                // The keyboard is hidden only when a question is actually sent.
                UiHelper.hideKeyboard(sendButton, this);
                sendQuestion();
            }
        } else if (v == backButton) {
            finish();
        }
    }

    private void sendQuestion() {

        UiHelper.showProgress(this);

        Call<FlagMessageResult> call = Appcontroller.getInstance().getApi().addFeedback(AppPrefs.getAddFeedback(), AppPrefs.getUId(), question);
        call.enqueue(new Callback<FlagMessageResult>() {
            @Override
            public void onResponse(Call<FlagMessageResult> call, Response<FlagMessageResult> response) {
                if (response.isSuccessful()) {
                    UiHelper.hideProgress();
                    // On success the box is cleared and the list reloaded quietly; on any other
                    // status the typed text stays and the server's message is shown.
                    if (response.body().getStatus().equals("true")) {
                        helpInput.setText("");
                        loadHelp("0");
                    } else {
                        UiHelper.showToast(response.body().getMessage());
                    }
                } else {
                    // A non-2xx response hides the progress dialog and keeps the typed question.
                    UiHelper.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<FlagMessageResult> call, Throwable t) {
                UiHelper.hideProgress();
                UiHelper.showToast(t.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

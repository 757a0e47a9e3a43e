/*
 * Shows the server's notification list for the stored user, fetched once in onCreate if the
 * network check passes, under a banner ad and with a back button. A 2xx reply with flag "true" is
 * turned into a list of one-entry maps, each holding a NewsItem's news text under
 * NOTIFICATION_KEY, and that list is handed to a new NotificationAdapter. After each HTTP reply,
 * either the list view or the not-found text is shown, depending on whether any entries exist.
 */
package com.zaltador.kings;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import retrofit2.Callback;
import retrofit2.Response;

import com.zaltador.kings.adapter.NotificationAdapter;
import com.zaltador.kings.model.ItemListResponse;
import com.zaltador.kings.model.NewsItem;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotificationActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Map key under which each notification's news text is stored.
     */
    public static String NOTIFICATION_KEY = "key_notification";
    LinearLayout mainLayout;
    LinearLayout bannerLayout;
    ImageView backButton;
    TextView emptyText;
    private ListView notificationList;
    /**
     * Starts as an empty list in initViews and is replaced by a fresh list on each reply with flag
     * "true".
     */
    public ArrayList<HashMap<String, String>> notifications;
    NotificationAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int colorFrom = getWindow().getStatusBarColor();
            int colorTo = android.support.v4.content.ContextCompat.getColor(this,R.color.status_bar);
            ObjectAnimator.ofArgb(getWindow(), "statusBarColor", colorFrom, colorTo).start();
        }

        initViews();
        UiHelper.loadBannerAd(bannerLayout,this,"0");
        // Without network no request is sent, and the list and the not-found text keep their
        // layout visibility.
        if (UiHelper.checkNetwork(this, true)) {
            loadNotifications();
        }
    }

    private void initViews() {

        notifications = new ArrayList<>();

        emptyText = (TextView) findViewById(R.id.tvDataNotFound);
        backButton = (ImageView) findViewById(R.id.iv_back);
        notificationList = (ListView) findViewById(R.id.lv_Notification);
        mainLayout = (LinearLayout) findViewById(R.id.ll_MainLayout);
        bannerLayout = (LinearLayout) findViewById(R.id.ll_banner);

        UiHelper.applyTypeface(mainLayout);

        backButton.setOnClickListener(this);
    }

    private void loadNotifications() {
        UiHelper.showProgress(this);
        Appcontroller.getInstance()
                .getApi()
                .getNotifications(AppPrefs.getNews(), AppPrefs.getUId() )
                .enqueue(new Callback<ItemListResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<ItemListResponse> call, Response<ItemListResponse> response) {

                        if (response.isSuccessful()) {

                            try {
                                // Progress is hidden before the body is read, so an exception
                                // while building the list still leaves no spinner.
                                UiHelper.hideProgress();
                                if (response.body().getFlag().equals("true")) {
                                    List<NewsItem> listData = response.body().getData();
                                    // A new list on every reply, so entries are never appended to
                                    // old ones. Each NewsItem becomes one map holding only its
                                    // news text.
                                    notifications = new ArrayList<>();
                                    for (int i = 0; i < listData.size(); i++) {
                                        String news = response.body().getData().get(i).getNews();

                                        HashMap<String, String> newsMap = new HashMap<>();
                                        newsMap.put(NOTIFICATION_KEY, news);

                                        notifications.add(newsMap);
                                    }
                                    adapter = new NotificationAdapter(NotificationActivity.this, notifications);
                                    notificationList.setAdapter(adapter);

                                }
                            } catch (Exception e) {
                                // An exception while building, such as a missing body or data
                                // list, is printed, and the visibility step below still runs on
                                // whatever notifications holds.
                                e.printStackTrace();
                            }
                        } else {
                            UiHelper.hideProgress();
                        }

                        // Runs after every HTTP reply. With 0 entries, for example a non-2xx reply
                        // or a flag other than "true" on the first load, the not-found text shows
                        // instead of the list.
                        if (notifications.size() > 0) {
                            notificationList.setVisibility(View.VISIBLE);
                            emptyText.setVisibility(View.GONE);
                        } else {
                            notificationList.setVisibility(View.GONE);
                            emptyText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<ItemListResponse> call, Throwable t) {
                        // A failed call hides the progress and toasts the message; the visibility
                        // step is not reached.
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

    @Override
    public void onClick(View v) {

        // The back button closes this screen and returns to the one below it.
        if (v == backButton) {
            finish();
        }
    }


}

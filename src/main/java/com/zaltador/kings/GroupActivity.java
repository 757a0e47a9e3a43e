/*
 * Fetches the user's group summary from the server and shows it as a list, or an empty-state panel
 * when the server returns nothing. onCreate binds the views and starts loadGroups only when the
 * network check passes. loadGroups enqueues an asynchronous Retrofit call and turns each returned
 * member into a two-key map. It then switches visibility and loads either a banner or a native ad.
 * The pending call is kept in a field so onDestroy can cancel it, and onFailure suppresses the
 * toast for that cancellation. The next button opens the invite screen.
 */
package com.zaltador.kings;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zaltador.kings.adapter.GroupAdapter;
import com.zaltador.kings.model.UserDataResponse;
import com.zaltador.kings.model.UserSummary;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupActivity extends AppCompatActivity implements View.OnClickListener {

    View rootView;
    GroupAdapter groupAdapter;
    TextView emptyText;
    LinearLayout mainLayout, noGroupLayout, nativeAdLayout, bannerLayout;
    ListView groupListView;
    TextView nextButton;
    ImageView backButton;
    /** The group request, cancelled when the screen is destroyed. */
    Call<UserDataResponse> call;

    /**
     * Null until a response with status "true" arrives; each entry maps userNameKey and
     * userCountKey to that member's values.
     */
    public ArrayList<HashMap<String, String>> groupList;
    /**
     * Public and static, so code outside this class can read row values with the same keys.
     */
    public static String userNameKey = "key_username";
    public static String userCountKey = "key_usercount";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        UiHelper.showInterstitial();

        // getStatusBarColor and ofArgb exist only from API 21, so older devices keep the default
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int colorFrom = getWindow().getStatusBarColor();
            int colorTo = ContextCompat.getColor(this, R.color.status_bar);
            ObjectAnimator.ofArgb(getWindow(), "statusBarColor", colorFrom, colorTo).start();
        }

        initViews();
        // When the check returns false, no request is made and the list and empty panel keep their
        // layout defaults.
        if (UiHelper.checkNetwork(this, true)) {
            loadGroups();
        }
    }

    private void initViews() {
        mainLayout = findViewById(R.id.ll_MainLayout);
        noGroupLayout = findViewById(R.id.ll_NoGroup);
        bannerLayout = findViewById(R.id.ll_banner);
        nativeAdLayout = findViewById(R.id.llnative);
        groupListView = findViewById(R.id.lv_Group);
        emptyText = findViewById(R.id.tvDataNotFound);
        nextButton = findViewById(R.id.tv_next);
        backButton = findViewById(R.id.iv_back);


        UiHelper.applyTypeface(mainLayout);

        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Still null when the network check failed and loadGroups never ran.
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }


    private void loadGroups() {

        UiHelper.showProgress(this);

        // Kept in the field rather than a local so onDestroy can cancel it while it is in flight.
        call = Appcontroller.getInstance().getApi().getUserData(AppPrefs.getNetwork(), AppPrefs.getUId());
        call.enqueue(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        // The progress dialog is hidden before parsing, so an exception below
                        // cannot leave it showing.
                        UiHelper.hideProgress();
                        // Any status other than the exact string "true" leaves groupList as it
                        // was.
                        if (response.body().getStatus().equals("true")) {
                            List<UserSummary> members = response.body().getData();
                            // Replaced on each response rather than appended to, so the list
                            // mirrors the latest server data.
                            groupList = new ArrayList<>();
                            for (int i = 0; i < members.size(); i++) {
                                String userName = response.body().getData().get(i).getUserName();
                                String userCount = response.body().getData().get(i).getUserCount();

                                HashMap<String, String> persons = new HashMap<String, String>();
                                persons.put(userNameKey, userName);
                                persons.put(userCountKey, userCount);

                                groupList.add(persons);
                            }

                            groupAdapter = new GroupAdapter(GroupActivity.this, groupList);
                            groupListView.setAdapter(groupAdapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The list stays null when the server reports no data
                    if (groupList != null && groupList.size() > 0) {

                        UiHelper.loadBannerAd(bannerLayout, GroupActivity.this, "0");
                        groupListView.setVisibility(View.VISIBLE);
                        noGroupLayout.setVisibility(View.GONE);
                    } else {
                        UiHelper.loadNativeAd(GroupActivity.this, nativeAdLayout);
                        groupListView.setVisibility(View.GONE);
                        noGroupLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-2xx response only hides the progress dialog; the views are left as
                    // they were.
                    UiHelper.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<UserDataResponse> call, Throwable t) {
                UiHelper.hideProgress();
                // A cancellation from onDestroy also arrives here, and no toast is shown for it.
                if (!call.isCanceled()) {
                    UiHelper.showToast(t.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == nextButton) {
            // This activity is not finished, so back returns here from the invite screen.
            MainActivity.playButtonSound();
            startActivity(new Intent(this, InviteActivity.class));
        }
    }
}

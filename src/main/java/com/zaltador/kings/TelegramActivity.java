/*
 * Shows a Telegram join screen with a banner ad and a native ad. Tapping join opens the configured
 * link in the Telegram app and stores the launch time. When the activity resumes, the time spent
 * away decides whether a reward claim is sent to the server, and the server's message is shown in
 * a dialog. waitingForTelegram and the stored timer link onClick to onResume.
 */
package com.zaltador.kings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zaltador.kings.reward.WalletBalanceResponse;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;

import java.util.Calendar;

public class TelegramActivity extends AppCompatActivity implements View.OnClickListener
{
    LinearLayout mainLayout,bannerLayout,nativeLayout;
    Button joinButton;
    TextView telegramText;
    ImageView backButton;
    Dialog withdrawalDialog;
    /**
     * Set only after Telegram was launched and cleared on the next resume, so one launch leads to
     * at most one reward check.
     */
    boolean waitingForTelegram = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telegram);

        bindViews();

        UiHelper.loadBannerAd(bannerLayout,this,"1");
        UiHelper.loadNativeAd(this, nativeLayout);
    }

    private void bindViews()
    {
        mainLayout = (LinearLayout)findViewById(R.id.ll_MainLayout);
        nativeLayout = (LinearLayout)findViewById(R.id.llnative);
        bannerLayout = (LinearLayout) findViewById(R.id.ll_banner);
        joinButton = (Button)findViewById(R.id.bt_join1);
        telegramText = (TextView)findViewById(R.id.tele_text);
        backButton = (ImageView)findViewById(R.id.iv_back);

        UiHelper.applyTypeface(mainLayout);

        joinButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Shows the text stored from the "t_text" key of the "API" node.
        telegramText.setText(AppPrefs.getTText());
    }

    @Override
    public void onClick(View v)
    {
        if(v == joinButton)
        {
            MainActivity.playButtonSound();
            // When Telegram is not installed, only a toast appears; nothing is launched and no
            // timer is stored.
            if (isAppInstalled(this,"org.telegram.messenger"))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(AppPrefs.getTLink()));
                // Binding the intent to the Telegram package makes only that app handle the link.
                intent.setPackage("org.telegram.messenger");
                startActivity(intent);
                waitingForTelegram = true;
                // The launch time is kept in AppPrefs in milliseconds and read back in onResume.
                AppPrefs.setTelegramTimer(Calendar.getInstance().getTimeInMillis());
            }
            else
            {
                UiHelper.showToast("Please Install Telegram App");
            }
        }
        if(v == backButton)
        {
            finish();
        }
    }

    @Override
    protected void onResume()
    {
        // Example: launched at 10000 ms and resumed at 16500 ms gives 6 s, which claims. Resumed
        // at 15900 ms, integer division gives 5, which does not claim.
        if(waitingForTelegram)
        {
            waitingForTelegram = false;
            long startMillis = AppPrefs.getTelegramTimer();
            long nowMillis = Calendar.getInstance().getTimeInMillis();
            long diff = (nowMillis - startMillis)/1000;
            // The timer is reset whether or not the reward is claimed.
            AppPrefs.setTelegramTimer(0);
            // Reward only when the user stayed in Telegram for more than five seconds.
            if( diff > 5)
            {
                claimReward();
            }
        }
        super.onResume();
    }

    /**
     * Reports an app as installed when getPackageInfo finds it, and as not installed when that
     * call throws NameNotFoundException.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Posts the stored telegram path and user id. Status "true" updates the balance and plays a
     * coin sound; any other status still shows the server message; a non-2xx response only hides
     * the progress.
     */
    private void claimReward()
    {
        UiHelper.showProgress(this);
        Appcontroller.getInstance().getApi().claimTelegramReward(AppPrefs.getTelegram(), AppPrefs.getUId()).enqueue(new Callback<WalletBalanceResponse>() {
            @Override
            public void onResponse(Call<WalletBalanceResponse> call, Response<WalletBalanceResponse> response) {
                if(response.isSuccessful()) {
                    UiHelper.hideProgress();
                    if (response.body().getStatus().equals("true")) {
                        AppPrefs.setBalance(response.body().getBalance());
                        UiHelper.playSound(R.raw.reward_coin);
                        showWithdrawalDialog(response.body().getMessage());
                    } else {
                        showWithdrawalDialog(response.body().getMessage());
                    }
                } else {
                    UiHelper.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<WalletBalanceResponse> call, Throwable t) {
                UiHelper.hideProgress();
                UiHelper.showToast(t.getMessage());
            }
        });
    }

    /**
     * Builds a new dialog on every call; it cannot be cancelled, so only its OK button closes it.
     */
    private void showWithdrawalDialog(String text) {
        withdrawalDialog = new Dialog(TelegramActivity.this);
        withdrawalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        withdrawalDialog.setContentView(R.layout.withdrawal_dialogue);
        withdrawalDialog.setCancelable(false);
        withdrawalDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        withdrawalDialog.setCanceledOnTouchOutside(false);

        TextView okButton = (TextView)withdrawalDialog.findViewById(R.id.tv_ok);
        TextView withdrawalText = (TextView)withdrawalDialog.findViewById(R.id.tv_withdrawalmsg);

        withdrawalText.setText(text);

        LinearLayout mainLayout = (LinearLayout) withdrawalDialog.findViewById(R.id.ll_main);

        UiHelper.applyTypeface(mainLayout);

        okButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                MainActivity.playButtonSound();
                withdrawalDialog.dismiss();
            }
        });
        withdrawalDialog.show();
    }
}

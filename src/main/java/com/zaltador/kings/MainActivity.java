/*
 * Home menu that sends each of eight labels to a screen. Watch, share, check-in and notification
 * open their own activities, while payout, spin, rate-us and reward open Activity_Home with a PAY
 * extra naming the tab. Every tap first plays the button sound and a bounce animation on the
 * tapped label. State is shared through statics: mediaPlayer holds the current sound player and
 * appContext the live instance. onResume reads the rewarded ads kept by CheckInActivity and
 * SpinFragment and shows at most one that has loaded. Back opens a dialog that only its yes
 * button, which finishes the activity, or its no button can close.
 */
package com.zaltador.kings;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltador.kings.fragment.SpinFragment;
import com.zaltador.kings.util.UiHelper;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout mainLayout;
    private LinearLayout menuLayout;
    private LinearLayout footerLayout;
    private TextView payoutText;
    private TextView watchText;
    private TextView spinText;
    private TextView shareText;
    private TextView rateUsText;
    private TextView rewardText;
    private TextView checkinText;
    private TextView notificationText;
    /**
     * Rebuilt on every back press by showExitDialog, and kept in a field so the button listeners
     * can dismiss it.
     */
    private Dialog exitDialog;

    /**
     * Static so playButtonSound can be called from dialog listeners. Every play releases the player
     * held here and replaces it with a new one.
     */
    public static MediaPlayer mediaPlayer;

    /**
     * Set in initViews to this activity and cleared when it is destroyed. playDialogueSound and
     * showExitDialog need it, so a MainActivity must have been created first; playButtonSound falls
     * back to the application.
     */
    public static Context appContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        initViews();


        hasUsageStatsPermission();

    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still points at this instance, so a newer MainActivity that
        // has already set appContext keeps it.
        if (appContext == this) {
            appContext = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {


        // The dialog is built and shown before the sound starts; both rely on appContext.
        showExitDialog();
        playDialogueSound();
    }

    @Override
    protected void onResume() {

        try {

            // Limits each resume to one ad. A loaded CheckInActivity ad wins, and then the
            // SpinFragment ad is skipped.
            Boolean pending = false;

            if (CheckInActivity.rewardAd != null) {
                if (CheckInActivity.rewardAd.isLoaded()) {
                    // The markers are set before show(), so they already hold "main" while the ad
                    // plays.
                    CheckInActivity.adResult = "main";
                    SpinFragment.pendingAction = "main";
                    CheckInActivity.rewardAd.show();
                    pending = true;
                }
            }

            if (!pending) {
                if (SpinFragment.rewardedAd != null) {
                    if (SpinFragment.rewardedAd.isLoaded()) {
                        SpinFragment.pendingAction = "main";
                        SpinFragment.rewardedAd.show();
                    }
                }
            }

        } catch (NullPointerException e) {
            // A NullPointerException in the ad checks is printed and dropped, so super.onResume is
            // still reached.
            e.printStackTrace();
        }
        super.onResume();


    }

    private void playDialogueSound() {

        // Releases the previous player before creating the next, so the static field never holds
        // more than one live player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // appContext must already have been set by initViews, because this method has no fallback.
        mediaPlayer = MediaPlayer.create(appContext, R.raw.dialogue_sound);
        mediaPlayer.start();
    }


    /**
     * Loads the bounce animation fresh, gives it the damped oscillation interpolator, plays the
     * button sound and starts it on payoutText. tapToAnimate1 to tapToAnimate7 repeat these steps
     * on the other labels, in the order onClick tests them.
     */
    public void tapToAnimate(View view) {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Use custom animation interpolator to achieve the bounce effect
        DampedOscillationInterpolator interpolator = new DampedOscillationInterpolator(0.2, 20);

        animation.setInterpolator(interpolator);


        playButtonSound();
        payoutText.startAnimation(animation);

    }

    /**
     * Same steps as tapToAnimate, applied to watchText.
     */
    public void tapToAnimate1(View view) {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Use custom animation interpolator to achieve the bounce effect
        DampedOscillationInterpolator interpolator = new DampedOscillationInterpolator(0.2, 20);

        animation.setInterpolator(interpolator);


        playButtonSound();
        watchText.startAnimation(animation);

    }

    /**
     * Same steps as tapToAnimate, applied to spinText.
     */
    public void tapToAnimate2(View view) {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Use custom animation interpolator to achieve the bounce effect
        DampedOscillationInterpolator interpolator = new DampedOscillationInterpolator(0.2, 20);

        animation.setInterpolator(interpolator);


        playButtonSound();
        spinText.startAnimation(animation);


    }

    public void tapToAnimate3(View view) {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Use custom animation interpolator to achieve the bounce effect
        DampedOscillationInterpolator interpolator = new DampedOscillationInterpolator(0.2, 20);

        animation.setInterpolator(interpolator);


        playButtonSound();
        shareText.startAnimation(animation);


    }

    public void tapToAnimate4(View view) {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Use custom animation interpolator to achieve the bounce effect
        DampedOscillationInterpolator interpolator = new DampedOscillationInterpolator(0.2, 20);

        animation.setInterpolator(interpolator);


        playButtonSound();
        rateUsText.startAnimation(animation);


    }

    public void tapToAnimate5(View view) {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Use custom animation interpolator to achieve the bounce effect
        DampedOscillationInterpolator interpolator = new DampedOscillationInterpolator(0.2, 20);

        animation.setInterpolator(interpolator);


        playButtonSound();
        rewardText.startAnimation(animation);


    }

    public void tapToAnimate6(View view) {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Use custom animation interpolator to achieve the bounce effect
        DampedOscillationInterpolator interpolator = new DampedOscillationInterpolator(0.2, 20);

        animation.setInterpolator(interpolator);


        playButtonSound();
        checkinText.startAnimation(animation);


    }

    public void tapToAnimate7(View view) {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Use custom animation interpolator to achieve the bounce effect
        DampedOscillationInterpolator interpolator = new DampedOscillationInterpolator(0.2, 20);

        animation.setInterpolator(interpolator);


        playButtonSound();
        notificationText.startAnimation(animation);


    }

    // Helper Methods
    ///////////////////////////////////////////////////////////////////////////
    private void showFragment(Fragment fragment, String title) {


        // commit() schedules the replacement for later, so setTitle runs before the fragment is
        // attached. If building or committing the transaction throws, the exception is printed and
        // the title stays as it was.
        try {
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_contentframe, fragment).
                    commit();


            setTitle(title);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initViews() {

        // Set first so the sound and dialog helpers have this activity as their context as soon as
        // the views exist.
        appContext = this;

        mainLayout = (LinearLayout) findViewById(R.id.ll_MainLayout);
        payoutText = (TextView) findViewById(R.id.tv_payout);
        watchText = (TextView) findViewById(R.id.tv_watch);
        spinText = (TextView) findViewById(R.id.tv_spin);
        shareText = (TextView) findViewById(R.id.tv_share);
        rateUsText = (TextView) findViewById(R.id.tv_rateus);
        rewardText = (TextView) findViewById(R.id.tv_reward);
        checkinText = (TextView) findViewById(R.id.tv_checkin);
        notificationText = (TextView) findViewById(R.id.tv_notification);

        UiHelper.applyTypeface(mainLayout);

        // Window.getStatusBarColor and ObjectAnimator.ofArgb need API 21, hence the guard. The bar
        // fades from its current colour to status_bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int colorFrom = getWindow().getStatusBarColor();
            int colorTo = android.support.v4.content.ContextCompat.getColor(this, R.color.status_bar);
            ObjectAnimator.ofArgb(getWindow(), "statusBarColor", colorFrom, colorTo).start();

        }

        // All eight labels report to the single onClick below, which tells them apart by
        // reference.
        payoutText.setOnClickListener(this);
        watchText.setOnClickListener(this);
        spinText.setOnClickListener(this);
        shareText.setOnClickListener(this);
        rateUsText.setOnClickListener(this);
        rewardText.setOnClickListener(this);
        checkinText.setOnClickListener(this);
        notificationText.setOnClickListener(this);
    }


    // USAGE PERMISSIONS
    ///////////////////////////////////////////////////////////////////////////
    private boolean hasUsageStatsPermission() {

        // Returns true only when the platform reports PACKAGE_USAGE_STATS as granted to this
        // package.
        return android.support.v4.content.ContextCompat.checkSelfPermission(this,
                "android.permission.PACKAGE_USAGE_STATS") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Code 101 matches requestUsageStatsPermission. A denial immediately requests again, so
        // the dialog returns after each refusal.
        if (requestCode == 101) {

            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                requestUsageStatsPermission();

            }
        }
    }

    /**
     * Asks for the permission by its string name under request code 101.
     */
    private void requestUsageStatsPermission() {

        ActivityCompat.requestPermissions(this,
                new String[]{"android.permission.PACKAGE_USAGE_STATS"},
                101);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Both orientations lead to sensor portrait, so a turn to landscape brings the screen back
        // to portrait, with the sensor still choosing between upright and upside-down.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * Static, and plays through appContext or else the application, so other classes and listeners
     * can call it without an instance, even in a process where no MainActivity has run.
     */
    public static void playButtonSound() {

        // Releasing first means a single player stays alive no matter which screen or dialog
        // played the last sound.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(appContext != null ? appContext : Appcontroller.getInstance(), R.raw.button_sound);
        mediaPlayer.start();
    }

    @Override
    public void onClick(View v) {
        // Each branch animates and sounds first, then navigates. The four Activity_Home branches
        // differ only in the tab string they pass.
        if (v == payoutText) {
            tapToAnimate(v);
            openHomeActivity(getString(R.string.payout));
        } else if (v == watchText) {
            tapToAnimate1(v);
            startActivity(new Intent(this, WatchVideoActivity.class));
        } else if (v == spinText) {
            tapToAnimate2(v);
            openHomeActivity(getString(R.string.Spin));
        } else if (v == shareText) {
            tapToAnimate3(v);
            startActivity(new Intent(this, InviteActivity.class));
        } else if (v == rateUsText) {
            tapToAnimate4(v);
            openHomeActivity(getString(R.string.More));
        } else if (v == rewardText) {
            tapToAnimate5(v);
            openHomeActivity(getString(R.string.Reward));
        } else if (v == checkinText) {
            tapToAnimate6(v);
            startActivity(new Intent(this, CheckInActivity.class));
        } else if (v == notificationText) {
            tapToAnimate7(v);
            startActivity(new Intent(this, NotificationActivity.class));
        }
    }

    private void openHomeActivity(String tabIdentifier) {
        Intent intent = new Intent(this, Activity_Home.class);
        // PAY carries the label returned by getString, so its value follows the device language,
        // not a fixed key.
        intent.putExtra("PAY", tabIdentifier);
        startActivity(intent);
    }

    private void showExitDialog() {

        // Built on appContext, which initViews set to this activity.
        exitDialog = new Dialog(appContext);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.exit_dialoge);
        // Neither back nor a touch outside closes it, so only the two buttons dismiss it.
        exitDialog.setCancelable(false);
        // A transparent window background leaves only the layout's own drawing visible around the
        // dialog.
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        exitDialog.setCanceledOnTouchOutside(false);
        LinearLayout exitMainLayout = (LinearLayout) exitDialog.findViewById(R.id.ll_main);
        ImageView yesButton = (ImageView) exitDialog.findViewById(R.id.iv_yes);
        ImageView noButton = (ImageView) exitDialog.findViewById(R.id.iv_no);

        UiHelper.applyTypeface(exitMainLayout);


        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.playButtonSound();
                exitDialog.dismiss();
                // The dialog is dismissed before finish, so it is closed before its activity goes
                // away.
                finish();

            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.playButtonSound();
                exitDialog.dismiss();

            }
        });

        exitDialog.show();
    }

}

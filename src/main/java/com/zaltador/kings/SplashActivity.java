/*
 * Shows a full-screen splash and, only when a network is available, copies ad settings and server
 * endpoint paths from the "Value" and "API" nodes of Firebase Realtime Database into AppPrefs. It
 * then calls the home-data endpoint to refresh server texts, the balance and the latest version. A
 * stored user id sets loggedIn, and the home-data call then starts at once from onCreate with
 * whatever path AppPrefs already holds. Otherwise the call waits until the "API" listener has
 * stored fresh paths. The response decides between an update dialog and moving on to LoginActivity
 * or MainActivity.
 */
package com.zaltador.kings;

import io.fabric.sdk.android.Fabric;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.c.a.g_2;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zaltador.kings.model.AppConfig;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;

import java.security.MessageDigest;

public class SplashActivity extends AppCompatActivity
{
    /**
     * Passed to requestPermissions and compared again in onRequestPermissionsResult; any int works
     * as long as both sides use the same value.
     */
    int permissionRequestCode = 23;
    /**
     * Set in onCreate from the stored user id and read by the "API" listener, so a returning user
     * does not get a second home-data call from the listener.
     */
    Boolean loggedIn = false;
    /**
     * Token sent with the home-data request, taken from AppPrefs or, when that is empty, from
     * FirebaseInstanceId.
     */
    String fcmToken = "";
    LinearLayout mainLayout;
    /**
     * Static, so it keeps the ad app id that was stored before the latest "Value" update and can
     * be compared with the new one.
     */
    public static String previousAdAppId = "";

    /**
     * Without a network only the layout, Crashlytics, the full-screen flag and the certificate
     * loop run, so the splash stays on screen and nothing navigates away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Fabric.with(this, new Crashlytics());
        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        UiHelper.applyTypeface(mainLayout);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if(UiHelper.checkNetwork(this,true))
        {
            // A non-empty user id marks a returning user, whose home-data request is started
            // before the database has been read.
            if(!AppPrefs.getUId().isEmpty())
            {
                loggedIn = true;
                checkVersionAndProceed();
            }
            g_2.a(this);
            // Firebase is initialised before fetchRemoteConfig, which needs
            // FirebaseDatabase.getInstance().
            FirebaseApp.initializeApp(this);
            fetchRemoteConfig();
            UiHelper.loadInterstitial();
        }

        // Computes the hash of each signing certificate; the result is not used.
        try {
            for (Signature signature : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                new String(Base64.encode(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Attaches two persistent listeners that are never removed in this class, so each callback
     * runs on the first read and again every time its node changes, overwriting the AppPrefs
     * values each time.
     */
    private void fetchRemoteConfig()
    {
        final FirebaseDatabase firebase = FirebaseDatabase.getInstance();
        // Each known child key of "Value" fills one local. Unknown keys are ignored. A missing key
        // leaves an empty string, and that empty string is then written to AppPrefs, replacing the
        // earlier value.
        firebase.getReference("Value").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                // Prints the whole snapshot to standard output on every update.
                System.out.println(dataSnapshot.getValue());
                String app_id = "";
                String banner = "";
                String blockbanner = "";
                String full = "";
                String anative = "";
                String sec = "";
                String video = "";

                // Keys are compared exactly and case-sensitively; a value is turned into text with
                // toString, so a number child becomes its decimal text.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    if (snapshot.getKey().equals("app_id"))
                    {
                        app_id = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("banner"))
                    {
                        banner = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("blockbanner"))
                    {
                        blockbanner = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("full"))
                    {
                        full = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("native"))
                    {
                        anative = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("sec"))
                    {
                        sec = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("video"))
                    {
                        video = snapshot.getValue().toString();
                    }
                }

                try {
                    // The old id is read before setAppId overwrites it. With a stored id "A" and a
                    // new id "A", MobileAds is not initialised again; with a new id "B" it is
                    // initialised with "B".
                    previousAdAppId = AppPrefs.getAppId();
                    AppPrefs.setAppId(app_id);
                    AppPrefs.setAdb(banner);
                    AppPrefs.setAdbBu(blockbanner);
                    AppPrefs.setAdf(full);
                    AppPrefs.setAdn(anative);
                    AppPrefs.setSec(sec);
                    AppPrefs.setVideo(video);
                    if( !previousAdAppId.equals(AppPrefs.getAppId()) )
                    {
                        // Initialises the ads SDK with the Appcontroller instance as context and
                        // the newly stored app id.
                        MobileAds.initialize(Appcontroller.getOrCreateInstance(), AppPrefs.getAppId());
                    }
                }
                catch (Exception e) {
                    // An exception here skips the setters that follow it, but values already
                    // written stay in AppPrefs.
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Only logs the error; AppPrefs keeps whatever values it held before.
                Log.e("Error", "fire:-" + databaseError.getMessage());
            }
        });

        // The "API" node supplies endpoint paths and display settings. Every local defaults to an
        // empty string except app_size ("0") and max_click ("5"), which are written when those
        // keys are absent.
        firebase.getReference("API").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                System.out.println(dataSnapshot.getValue());
                String url = "";
                String auth = "";
                String register = "";
                String redeemArray = "";
                String withdrawalArray = "";
                String withdrawalCoin = "";
                String homeData = "";
                String watchVideo = "";
                String playSpin = "";
                String playVideo = "";
                String pendingSpin = "";
                String checkOffer = "";
                String offerComplete = "";
                String app_size = "0";
                String maxClick = "5";
                String chatList = "";
                String news = "";
                String addFeedback = "";
                String network = "";
                String telegram = "";
                String tLink = "";
                String tText = "";
                String rateUs = "";
                String checkVideo = "";
                String submitVideo = "";
                String checkin = "";
                String claimcheckin = "";
                String versionCode = "";
                String versionText = "";
                String forceUpdate = "";

                // Same exact-match loop as for "Value"; a key not listed here is ignored.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    if (snapshot.getKey().equals("url"))
                    {
                        url = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("PlayVideo"))
                    {
                        playVideo = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("PlaySpin"))
                    {
                        playSpin = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("PendingSpin"))
                    {
                        pendingSpin = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("auth"))
                    {
                        auth = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("register"))
                    {
                        register = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("RedeemArray"))
                    {
                        redeemArray = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("withdrawalArray"))
                    {
                        withdrawalArray = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("WithdrawalCoin"))
                    {
                        withdrawalCoin = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("HomeData"))
                    {
                        homeData = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("WatchVideo"))
                    {
                        watchVideo = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("CheckOffer"))
                    {
                        checkOffer = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("OfferComplete"))
                    {
                        offerComplete = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("app_size"))
                    {
                        app_size = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("max_click"))
                    {
                        maxClick = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("ChatList"))
                    {
                        chatList = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("AddFeedback"))
                    {
                        addFeedback = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("News"))
                    {
                        news = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("Network"))
                    {
                        network = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("telegram"))
                    {
                        telegram = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("t_link"))
                        {
                        tLink = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("t_text"))
                        {
                        tText = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("RateUs"))
                    {
                        rateUs = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("CheckVideo"))
                    {
                        checkVideo = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("SubmitVideo"))
                    {
                        submitVideo = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("checkin"))
                    {
                        checkin = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals("claimcheckin"))
                    {
                        claimcheckin = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals(" version_code"))
                    {
                        versionCode = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals(" version_text"))
                    {
                        versionText = snapshot.getValue().toString();
                    }
                    else if (snapshot.getKey().equals(" force_update"))
                    {
                        forceUpdate = snapshot.getValue().toString();
                    }
                }

                try {
                    // Writes every value in a fixed order, including empty strings for keys the
                    // node did not contain.
                    AppPrefs.setUrl(url);
                    AppPrefs.setAuth(auth);
                    AppPrefs.setRegister(register);
                    AppPrefs.setRedeemArray(redeemArray);
                    AppPrefs.setWithdrawalCoin(withdrawalCoin);
                    AppPrefs.setWithdrawalArray(withdrawalArray);
                    AppPrefs.setHomeData(homeData);
                    AppPrefs.setWatchVideo(watchVideo);
                    AppPrefs.setPendingSpin(pendingSpin);
                    AppPrefs.setPlayVideo(playVideo);
                    AppPrefs.setPlaySpin(playSpin);
                    AppPrefs.setCheckOffer(checkOffer);
                    AppPrefs.setOfferComplete(offerComplete);
                    AppPrefs.setAppSize(app_size);
                    // Integer.valueOf throws NumberFormatException for text such as "5x". The
                    // catch below then skips setChatList through setClaimCheckin and the
                    // checkVersionAndProceed call for that update.
                    AppPrefs.setMaxAdClick(Integer.valueOf(maxClick));
                    AppPrefs.setChatList(chatList);
                    AppPrefs.setAddFeedback(addFeedback);
                    AppPrefs.setNews(news);
                    AppPrefs.setNetwork(network);
                    AppPrefs.setTelegram(telegram);
                    AppPrefs.setTLink(tLink);
                    AppPrefs.setTText(tText);
                    AppPrefs.setRateUs(rateUs);
                    AppPrefs.setCheckVideo(checkVideo);
                    AppPrefs.setSubmitVideo(submitVideo);
                    AppPrefs.setCheckin(checkin);
                    AppPrefs.setClaimCheckin(claimcheckin);

                    // A user without a stored id gets the home-data call here, after the paths are
                    // saved, so the request uses the HomeData path just read. Because the listener
                    // is persistent, each later change of the node starts another call while
                    // loggedIn stays false.
                    if( !loggedIn )
                    {
                        checkVersionAndProceed();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Posts the home-data request with the stored path, user id and token, and shows progress
     * until a response arrives. It stores the returned texts and version data only when the HTTP
     * call succeeds and the body status is the string "true".
     */
    private void checkVersionAndProceed()
    {
        // The token is requested from FirebaseInstanceId only when AppPrefs holds an empty one.
        fcmToken = AppPrefs.getGcmId();
        if(fcmToken.isEmpty() || fcmToken == null)
        {
            fcmToken = FirebaseInstanceId.getInstance().getToken();
        }
        UiHelper.showProgress(this);
        Appcontroller.getInstance().getApi().getHomeData(AppPrefs.getHomeData(), AppPrefs.getUId(),fcmToken).enqueue(new Callback<AppConfig>() {
            @Override
            public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
                UiHelper.hideProgress();
                // A non-2xx response, or a status other than "true", only hides the progress; no
                // screen is opened and the splash stays.
                if(response.isSuccessful())
                {
                    if(response.body().getStatus().equals("true"))
                    {
                        AppPrefs.setShareMsg(response.body().getShareMsg());
                        AppPrefs.setRateUs1(response.body().getRateUs1());
                        AppPrefs.setRateUs2(response.body().getRateUs2());
                        AppPrefs.setRateUs3(response.body().getRateUs3());
                        AppPrefs.setInvite1(response.body().getInvite1());
                        AppPrefs.setInvite2(response.body().getInvite2());
                        AppPrefs.setInvite3(response.body().getInvite3());
                        AppPrefs.setHelp1(response.body().getHelp1());
                        AppPrefs.setHelp2(response.body().getHelp2());
                        AppPrefs.setHelp3(response.body().getHelp3());
                        AppPrefs.setHelp4(response.body().getHelp4());
                        AppPrefs.setHelp5(response.body().getHelp5());
                        AppPrefs.setHelp6(response.body().getHelp6());
                        AppPrefs.setHelp7(response.body().getHelp7());
                        AppPrefs.setVersionCode(response.body().getVersionCode());
                        AppPrefs.setVersionText(response.body().getVersionText());
                        AppPrefs.setForceUpdate(response.body().getForceUpdate());
                        AppPrefs.setBalance(response.body().getBalance());
                        // Stays 0 if the package lookup below throws.
                        int currentVersionCode = 0;
                        // An empty or non-numeric version code announces no update.
                        int latestVersionCode = 0;
                        try {
                            // With the latest code "13" this gives 13. An empty or non-numeric
                            // text leaves it at 0.
                            latestVersionCode = Integer.parseInt(AppPrefs.getVersionCode());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        try {
                            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                             // Example: installed 12 and latest 13 shows the dialog; installed 13
                             // and latest 13 skips it and the check below navigates on.
                             currentVersionCode = pinfo.versionCode;
                            if( currentVersionCode < latestVersionCode)
                            {
                                AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                                builder.setMessage(AppPrefs.getVersionText());
                                // Not cancelable, so Back or a tap outside cannot close the dialog
                                // without choosing a button.
                                builder.setCancelable(false);
                                // A force_update of "0" offers both Update and Not Now. Any other
                                // value offers only Update, so the dialog gives no way past the
                                // splash.
                                if(AppPrefs.getForceUpdate().equals("0"))
                                {
                                    // Opens the store app through a market: URI and falls back to
                                    // the web store page when no activity can handle that URI.
                                    builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            String packageName = getPackageName();
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                                        .parse("market://details?id=" + packageName)));
                                            } catch (ActivityNotFoundException e) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                                        .parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                            }
                                        }
                                    });
                                    // Not Now routes the same way as an up-to-date app: to login
                                    // without a user id, otherwise to the main screen.
                                    builder.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which)
                                        {
                                            Intent intent;
                                            if(AppPrefs.getUId().isEmpty())
                                            {
                                                intent = new Intent(getApplicationContext(),LoginActivity.class);
                                            }
                                            else
                                            {
                                                intent = new Intent(getApplicationContext(),MainActivity.class);
                                            }
                                            // CLEAR_TOP together with finish() removes the splash,
                                            // so Back does not return to it.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();

                                            dialog.cancel();
                                        }
                                    });
                                }
                                else
                                {
                                    // Forced update: the same store link as the optional case, but
                                    // no button leads into the app.
                                    builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            String packageName = getPackageName();
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                                        .parse("market://details?id=" + packageName)));
                                            } catch (ActivityNotFoundException e) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                                        .parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                            }
                                        }
                                    });
                                }
                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                            }
                        } catch (PackageManager.NameNotFoundException e)
                        {
                            e.printStackTrace();
                        }

                        // False exactly when the dialog was shown, so in that case navigation
                        // waits for a dialog button. An equal or newer installed version goes
                        // straight on.
                        if( currentVersionCode >= latestVersionCode)
                        {
                            Intent intent;
                            if(AppPrefs.getUId().isEmpty())
                            {
                                intent = new Intent(getApplicationContext(),LoginActivity.class);
                            }
                            else
                            {
                                intent = new Intent(getApplicationContext(),MainActivity.class);
                            }
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AppConfig> call, Throwable t) {
                // Hides the progress and shows the error text; nothing retries and the splash
                // stays.
                UiHelper.hideProgress();
                UiHelper.showToast(t.getMessage());
            }
        });
    }

    /**
     * True only when both READ_EXTERNAL_STORAGE and READ_PHONE_STATE are granted.
     */
    private boolean hasPermissions()
    {
        int res;
        res = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int res2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        return (res == PackageManager.PERMISSION_GRANTED && res2 == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Asks for both permissions in one request under permissionRequestCode; the answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestPermissions()
    {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE))
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, permissionRequestCode);
        }
        else
        {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, permissionRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (requestCode == permissionRequestCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
    }
}

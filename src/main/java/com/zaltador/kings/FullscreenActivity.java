/*
 * Plays a video full screen from a URL passed in the intent, shows Google Mobile Ads banner,
 * native and interstitial ads, and credits a reward when a countdown finishes. Whichever of the
 * banner or native ad loads first starts a once-per-second countdown whose length comes from the
 * seconds preference. Reaching the end sends one watch-video request through the app's Retrofit
 * API and stores the returned balance. The share button checks storage permission, downloads the
 * video into a folder named after the app on external storage unless it is already there,
 * registers it with MediaStore and sends it with ACTION_SEND. The fields countdown,
 * countdownPending and requestSent coordinate the ad callbacks, the ticker and the back and close
 * actions, while fileName and videoFile tie the download to the share.
 */
package com.zaltador.kings;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.zaltador.kings.model.AccountBalance;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Acts as its own click listener for the back and share images, which initViews registers.
 */
public class FullscreenActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String DOWNLOAD_TAG = "Download Task";
    Button actionButton;
    LinearLayout bannerLayout;
    LinearLayout nativeAdLayout;
    ImageView adImage;
    ImageView shareImage;
    ImageView backImage;
    Uri downloadUri;
    DownloadManager downloadManager;
    TextView countdownText;
    ImageView coverImage;
    Button skipButton;
    LinearLayout mainLayout;
    private BetterVideoPlayer videoPlayer;
    /**
     * Path the share step reads. onCreate builds it from the same external-storage folder and
     * fileName that the download writes to, so the two paths must stay in step.
     */
    File videoFile = null;
    private String videoUrl = "";
    private String fileName = "";
    private String count = "";
    RelativeLayout adLayout;
    ProgressBar progressBar;
    Animation fabOpenAnim;
    Animation fabCloseAnim;
    Animation rotateForwardAnim;
    Animation rotateBackwardAnim;
    Handler handler = new Handler();
    Runnable pendingRunnable;
    Boolean isLoaded = false;
    /**
     * Set to this in initViews. setupBanner and loadNativeAd read it, so initViews has to run
     * before them or they receive null.
     */
    private FullscreenActivity activity;
    boolean ready = false;
    public Dialog progressDialog;
    final int defaultCount = 1;
    /**
     * Seconds left on the reward ticker, loaded from the seconds preference in initViews. The
     * value -1 stops the ticker; it is reached at the end of the count or set directly by back or
     * close.
     */
    int countdown = 0;
    Boolean canShowAd = true;
    /**
     * Set before the reward call goes out, so the ticker can send it at most once.
     */
    Boolean requestSent = false;
    private PowerManager.WakeLock wakeLock;
    /**
     * Cleared by whichever ad listener reaches onAdLoaded first, so the banner and the native ad
     * together start the ticker only once. If neither ad loads, the countdown never starts and no
     * reward is requested.
     */
    boolean countdownPending = true;

    @Override
    @SuppressLint("RestrictedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen);
        // ObjectAnimator.ofArgb and Window.getStatusBarColor exist from API 21, so older devices
        // keep their bar color. Newer ones fade from the current color to the status_bar resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            int initialColor = window.getStatusBarColor();
            int finalColor = android.support.v4.content.ContextCompat.getColor(this, R.color.status_bar);
            ObjectAnimator
                    .ofArgb(window, "statusBarColor", initialColor, finalColor)
                    .start();
        }

        // initViews must come before the ad setup because it assigns activity, which both ad
        // methods hand to the ad classes.
        initViews();
        setupBanner();
        UiHelper.showInterstitial();
        loadNativeAd(activity, nativeAdLayout);

        // The url extra feeds both playback and download, and filename names the local copy.
        // filename is required, because File(File, String) throws NullPointerException on a null
        // child.
        videoUrl = getIntent().getStringExtra("url");
        fileName = getIntent().getStringExtra("filename");
        count = getIntent().getStringExtra("count");
        actionBarShown = true;

        videoPlayer.setSource(Uri.parse(videoUrl));
        videoFile = new File(new File(Environment.getExternalStorageDirectory() + "/"
                + activity.getString(R.string.app_name)), fileName);
    }

    /**
     * Builds a native-ad loader with the unit id from AppPrefs.getAdn(). When an ad arrives, it is
     * inflated from ad_unified, filled by populateNativeAd and placed in the given layout.
     */
    private void loadNativeAd(final Activity activity, final LinearLayout layout) {
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(activity, AppPrefs.getAdn());


        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                populateNativeAd(unifiedNativeAd, adView);
                // Clearing the layout first means a later load replaces the shown ad instead of
                // stacking another one beside it.
                layout.removeAllViews();
                layout.addView(adView);
            }
        });
        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder().build();
        com.google.android.gms.ads.formats.NativeAdOptions adChoicesOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adChoicesOptions);
        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
                // Uses the same countdownPending gate as the banner listener, so only the first
                // successful ad load starts the ticker.
                if (countdownPending) {
                    countdownPending = false;
                    startCountdown();
                }
                super.onAdLoaded();
            }
        }).build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

    }

    /**
     * Registers each asset view with the UnifiedNativeAdView, then fills the views for which the
     * ad supplies a value. A missing body, call-to-action, rating or advertiser becomes INVISIBLE
     * and keeps its layout space. A missing icon, price or store becomes GONE. setNativeAd comes
     * last, once every view is registered and filled.
     */
    private void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Creates a SMART_BANNER view in code with the unit id from AppPrefs.getAdb(), puts it in the
     * banner layout and requests an ad built with a test-device entry.
     */
    private void setupBanner() {

        String unitId = AppPrefs.getAdb();
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(unitId);
        bannerLayout.removeAllViews();
        bannerLayout.addView(adView);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        if (adView.getAdSize() != null || adView.getAdUnitId() != null) {
            adView.loadAd(adRequest);
        }
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
                // The same first-load gate as the native ad listener; see countdownPending.
                if (countdownPending) {
                    countdownPending = false;
                    startCountdown();
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
                // Leaving the app through the banner clears canShowAd, as onPause also does.
                canShowAd = false;
            }
        });

    }

    // Ticks once per second until the countdown passes zero, then requests the reward once.
    private void startCountdown() {
        new Handler().postDelayed(new Runnable() {
            @Override
            @SuppressLint("NewApi")
            public void run() {
                // -1 is the stop value. A tick that finds it does not reschedule, which is how
                // back, close and the end of the count all end the loop.
                if (countdown == -1) {
                } else {
                    progressBar.setProgress(countdown);
                    // With a length of 3, the label shows 3, 2 and 1 on successive ticks. At 0 the
                    // bar empties but the label keeps 1 until checkReward writes OK.
                    if (countdown != 0) {
                        countdownText.setText(String.valueOf(countdown));
                    }
                    countdown--;
                    // The tick that moves 0 to -1 is the only one that asks for the reward, and
                    // requestSent keeps it from being asked twice.
                    if (countdown == -1) {
                        if (!requestSent) {
                            checkReward();
                        }
                    }
                    // Reschedules on every tick, including the one that reached -1. The check at
                    // the top then swallows that last post.
                    startCountdown();
                }
            }
        }, 1000);
    }

    @Override
    protected void onPause() {
        canShowAd = false;
        super.onPause();

    }

    @Override
    public void onBackPressed() {
        // Setting the stop value ends the ticker, so leaving before the count finishes sends no
        // reward request.
        countdown = -1;
        super.onBackPressed();
    }

    /**
     * Posts the watch-video call with AppPrefs.getWatchVideo() and AppPrefs.getUId(). A successful
     * reply whose status string is exactly "true" writes OK into the countdown label and saves the
     * balance; any other status shows the server's message. A non-2xx reply does nothing, and a
     * network failure toasts the exception message.
     */
    private void checkReward() {
        // Marked before enqueueing, so the flag holds even while the call is still in flight.
        requestSent = true;
        Appcontroller.getInstance().getApi().watchVideo(AppPrefs.getWatchVideo(),AppPrefs.getUId()).enqueue(new retrofit2.Callback<AccountBalance>() {
            @Override
            public void onResponse(retrofit2.Call<AccountBalance> call, retrofit2.Response<AccountBalance> response) {
                if (response.isSuccessful()) {

                    if (response.body().getStatus().equals("true")) {
                        countdownText.setText("OK");
                        AppPrefs.setBalance(response.body().getBalance());
                    } else {
                        UiHelper.showToast(response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(retrofit2.Call<AccountBalance> call, Throwable t) {
                UiHelper.showToast(t.getMessage());
            }
        });
    }

    /**
     * From API 23 storage access is a runtime grant, so it is checked or requested first. Below
     * that, the manifest grant is enough and the download check runs directly.
     */
    public void startDownload(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasStoragePermission()) {
                downloadIfMissing();
            } else {
                requestStoragePermission();
            }
        } else {
            downloadIfMissing();
        }
    }

    /**
     * When the file already exists inside the app folder, the network is skipped and the file is
     * shared straight away. Otherwise DownloadTask runs, and its onPostExecute shares on success.
     */
    private void downloadIfMissing() {
        String root = Environment.getExternalStorageDirectory() + "/"
                + getString(R.string.app_name) + "/";
        File checkFile = new File(root + fileName);
        // The containment check keeps a fileName such as ../x from matching an existing file
        // outside the folder.
        if (checkFile.exists() && isInsideFolder(new File(root), checkFile)) {
            shareToWhatsApp();
        } else {
            new DownloadTask().execute();
        }

    }

    /**
     * Compares canonical paths, which resolve . and .. segments and symbolic links. Adding the
     * separator stops /sdcard/App2/v.mp4 from counting as inside /sdcard/App. For example,
     * /sdcard/App/../v.mp4 resolves to /sdcard/v.mp4, which lacks the prefix /sdcard/App/, so the
     * result is false. An IOException while resolving also gives false.
     */
    private static boolean isInsideFolder(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }


    private boolean hasStoragePermission() {
        return android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Once the shared blocked flag is set, this only shows a toast. Otherwise the system dialog
     * opens with request code 1, and onRequestPermissionsResult receives the answer.
     */
    @RequiresApi(api = 23)
    private void requestStoragePermission() {
        if (UiHelper.storagePermissionBlocked) {
            UiHelper.showToast("GO INTO setting");
        } else {
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @RequiresApi(api = 23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the platform reports that no rationale is needed, the flag is raised. The flag
        // lives as a static in UiHelper, so it lasts for the rest of the process across screens.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            UiHelper.storagePermissionBlocked = true;
        }
        // A grant goes on with the share the user tapped.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadIfMissing();
        }
    }

    /**
     * Builds the progress dialog, binds the views, loads the FAB animations and sets the countdown
     * length from the seconds preference. Errors while building the dialog are caught, so view
     * binding still runs.
     */
    private void initViews() {
        try {
            progressDialog = new Dialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.custom_progressbar);
            progressDialog.setCancelable(true);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Error e) {
            e.toString();
        } catch (Exception e) {
            e.toString();
        }
        backImage = findViewById(R.id.iv_back);
        shareImage = findViewById(R.id.wp_share);
        adImage = findViewById(R.id.iv_adimage);
        bannerLayout = findViewById(R.id.banner);
        nativeAdLayout = findViewById(R.id.ll_native);
        mainLayout = findViewById(R.id.llytMain);
        countdownText = findViewById(R.id.tvadcount1);
        fabOpenAnim = AnimationUtils.loadAnimation(this, R.anim.fab_open);
        fabCloseAnim = AnimationUtils.loadAnimation(this, R.anim.fab_close);
        rotateForwardAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_forward);
        rotateBackwardAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_backword);
        videoPlayer = (BetterVideoPlayer) findViewById(R.id.bvp);
        adLayout = findViewById(R.id.rl_layoutad);
        progressBar = (ProgressBar) findViewById(R.id.circularProgressbarad1);
        // An empty seconds preference is stored as 0 first, so Integer.valueOf does not throw
        // NumberFormatException on an empty string. Any other non-numeric value would still throw.
        if (AppPrefs.getSec().equals("")) {
            AppPrefs.setSec("0");
        }
        // One seconds value sets the player's static countdownBar maximum, this progress bar's
        // maximum, the player's static countdownSeconds and the starting countdown. A value of 10
        // therefore gives a 10-step bar counted down over about ten seconds.
        BetterVideoPlayer.countdownBar.setMax(Integer.valueOf(AppPrefs.getSec()));
        progressBar.setMax(Integer.valueOf(AppPrefs.getSec()));
        Resources res = getResources();
        Drawable drawable = res.getDrawable(R.drawable.circular);
        progressBar.setProgressDrawable(drawable);
        activity = this;
        BetterVideoPlayer.countdownSeconds = Integer.valueOf(AppPrefs.getSec());
        countdown = Integer.valueOf(AppPrefs.getSec());
        backImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        UiHelper.applyTypeface(mainLayout);
    }

    /**
     * onPreExecute shows the dialog and queues the URL with the system DownloadManager, which
     * shows a completion notification. doInBackground separately streams the same URL into the app
     * folder. onPostExecute dismisses the dialog and shares the file if the stream was written.
     */
    @SuppressLint("StaticFieldLeak")
    private class DownloadTask extends AsyncTask<String, Integer, String> {
        File outputDir = null;
        /**
         * Stays non-null only when the stream finishes. The catch in doInBackground sets it to
         * null, which onPostExecute reads as failure.
         */
        File outputFile = null;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            downloadUri = Uri.parse(videoUrl);
            DownloadManager.Request request = new DownloadManager.Request(
                    downloadUri);
            request.setDescription("Downloading");
            request.setTitle(fileName);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // The id is captured by the polling thread below, which filters each query on it.
            long downloadId = downloadManager.enqueue(request);
            // Polls the download manager until the queued download succeeds, fails or pauses, or
            // its row is gone.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    boolean downloading = true;
                    // Each pass opens a fresh cursor for the enqueued id and closes it at the end of
                    // the pass.
                    while (downloading) {
                        DownloadManager.Query q = new DownloadManager.Query();
                        q.setFilterById(downloadId);
                        Cursor cursor = downloadManager.query(q);
                        // An empty cursor means the download's row no longer exists, so polling
                        // stops.
                        if (!cursor.moveToFirst()) {
                            cursor.close();
                            break;
                        }
                        int bytes_downloaded = cursor.getInt(cursor
                                .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        int bytes_total = cursor.getInt(cursor
                                .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        // A paused download counts as finished for polling, so the thread stops
                        // watching it.
                        if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED
                                || status == DownloadManager.STATUS_PAUSED) {
                            downloading = false;
                        }
                        // The long literal keeps the multiplication from overflowing: 60,000,000
                        // of 120,000,000 bytes gives 50. A total that is unknown or zero gives 0
                        // instead of a division by zero.
                        final int dl_progress = bytes_total>0? (int) ((bytes_downloaded * 100l) / bytes_total): 0;
                        runOnUiThread(new Runnable() {

                            @SuppressLint("RestrictedApi")
                            @Override
                            public void run() {
                            }
                        });
                        cursor.close();
                    }
                }
            }).start();

        }

        /**
         * Reads the URL over HTTP into outputDir/fileName in 4 KB chunks and publishes a
         * percentage when the length is known.
         */
        @Override
        protected String doInBackground(String... sUrl) {
            try {
                URL url = new URL(videoUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");

                connection.connect();
                // getContentLength returns -1 when the server sends no length, and progress is
                // then never published.
                int lenghtOfFile = connection.getContentLength();
                long total = 0;
                int respons = connection.getResponseCode();

                if (new StorageChecker().isExternalStorageMounted()) {
                    outputDir = new File(Environment.getExternalStorageDirectory()
                            + "/" + getString(R.string.app_name));
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(FullscreenActivity.this, "Oops!! No SD Card.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                outputDir = new File(Environment.getExternalStorageDirectory()
                        + "/" + getString(R.string.app_name));
                // mkdir creates only the last path level, so the external storage root must
                // already exist.
                if (!outputDir.exists()) {
                    outputDir.mkdir();
                }
                outputFile = new File(outputDir, fileName);
                // Names that resolve outside the folder are rejected before any file is created.
                // The IOException lands in the catch below, and the task ends as a failure.
                if (!isInsideFolder(outputDir, outputFile)) {
                    throw new IOException("Invalid file name: " + fileName);
                }
                if (!outputFile.exists()) {

                    outputFile.createNewFile();
                }
                FileOutputStream output = new FileOutputStream(outputFile);
                InputStream input = connection.getInputStream();
                byte data[] = new byte[1024 * 4];

                while (true) {
                    // reading bytes from inputstream
                    int byteCount = input.read(data);
                    if (byteCount == -1) {
                        break;
                    }
                    // Cancellation is checked after each read. Returning here means onPostExecute
                    // is not called, because AsyncTask calls onCancelled instead.
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += byteCount;
                    // publishing the progress....
                    if (lenghtOfFile > 0) {
                        // total is a long, so total * 100 cannot overflow: 2,048 of 8,192 bytes
                        // publishes 25.
                        publishProgress((int) (total * 100 / lenghtOfFile));
                    }
                    output.write(data, 0, byteCount);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // Any failure in the URL, connection, name check or storage clears outputFile, so
                // onPostExecute takes the failure branch.
                e.printStackTrace();
                outputFile = null;

            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @SuppressLint("RestrictedApi")
        @Override
        protected void onPostExecute(String result) {
            try {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Error e) {
                e.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                if (outputFile != null) {
                    // shareToWhatsApp reads videoFile, which names the same folder and file as
                    // outputFile.
                    shareToWhatsApp();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(FullscreenActivity.this, "Download again", Toast.LENGTH_SHORT).show();
                        }
                    }, 3000);
                }
            } catch (Exception e) {
                e.printStackTrace();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 3000);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * The action-bar code uses this as its base delay; onPostCreate uses a third of it, 100 ms.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    private final Handler uiHandler = new Handler();
    private final Runnable noopRunnable = new Runnable() {
        @Override
        @SuppressLint("InlinedApi")
        public void run() {

        }
    };
    /**
     * Shows the support action bar when run. hideActionBar removes any pending copy, so a hide
     * cannot be undone by a queued show.
     */
    private final Runnable actionBarShowRunnable = new Runnable() {
        @Override
        public void run() {
            android.support.v7.app.ActionBar bar = getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
        }
    };
    /**
     * Set true in onCreate and false once the bar is hidden.
     */
    private boolean actionBarShown;
    private final Runnable actionBarHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideActionBar();
        }
    };

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Hides the action bar 100 ms after creation.
        scheduleHide(UI_ANIMATION_DELAY / 3);
    }

    private void hideActionBar() {
        android.support.v7.app.ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.hide();
        }
        actionBarShown = false;
        uiHandler.removeCallbacks(actionBarShowRunnable);
        uiHandler.postDelayed(noopRunnable, UI_ANIMATION_DELAY);
    }

    /**
     * Dropping any pending hide before posting means only the most recent delay takes effect.
     */
    private void scheduleHide(int delayMillis) {

        uiHandler.removeCallbacks(actionBarHideRunnable);
        uiHandler.postDelayed(actionBarHideRunnable, delayMillis);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses playback whenever the screen stops being visible.
        videoPlayer.pause();
    }

    @Override
    public void onClick(View view) {
        // Share starts the chain of permission check, download and share. Back sets the stop value
        // so the pending tick ends the ticker without a reward request, then closes the screen.
        if (view == shareImage) {
            startDownload(this);
        } else if (view == backImage) {
            countdown = -1;
            finish();
        }
    }

    /**
     * Registers videoFile in the MediaStore table chosen for its path and sends the resulting
     * content URI with ACTION_SEND to the single package set on the intent.
     */
    private void shareToWhatsApp() {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DATA, videoFile.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, "video");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            values.put(MediaStore.MediaColumns.SIZE, videoFile.length());
            values.put(MediaStore.Audio.Artists.ARTIST, getString(R.string.app_name));
            values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);

            // Any earlier row for the same path is deleted before the insert, so repeated shares
            // of one file leave a single entry.
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(videoFile.getAbsolutePath());
            getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{videoFile.getAbsolutePath()});

            Uri newUri = FullscreenActivity.this.getContentResolver().insert(uri, values);

            Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
            whatsappIntent.setType("*/*");
            whatsappIntent.setPackage("com.whatsapp");
            // The read grant lets the receiving app open the content URI.
            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, newUri);
            FullscreenActivity.this.startActivity(whatsappIntent);
        } catch (android.content.ActivityNotFoundException e) {
            UiHelper.showToast("no whatsapp app found!");
        } catch (Exception e) {
            e.printStackTrace();
            UiHelper.showToast(e.getMessage());
        }
    }

    /**
     * Asks the PackageManager for the package's info. NameNotFoundException means the package is
     * not installed, so the result is false.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }
    }
}

/*
 * Registers a new account: it collects name, mobile number, referral code and a password pair,
 * validates them in a fixed order, and posts them along with device ids, the messaging token and
 * the email and Google id passed in by the launching intent. Each resume registers the local
 * broadcast receiver, clears notifications and reads device ids, asking for READ_PHONE_STATE when
 * a read throws; the permission result feeds back into readDeviceIds. On a "true" reply it stores
 * the user id, the whole response as JSON and the referral flag in AppPrefs, opens MainActivity,
 * and finishes itself and any open LoginActivity.
 */
package com.zaltador.kings;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zaltador.kings.Firebase.NotificationUtils;
import com.zaltador.kings.model.WelcomeResponse;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;

import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int PERMISSION_REQUEST_CODE = 9000;
    private EditText mobileInput, referralCodeInput, nameInput, passwordInput, confirmPasswordInput;
    private TextView headerText, footerText, registerButton;
    /**
     * These defaults are overwritten before use: onCreate takes userName, email and googleId from
     * intent extras, and onClick rereads the form fields. deviceId and secondDeviceId come from
     * readDeviceIds, and fcmToken comes from loadFcmToken.
     */
    private String userName = " ", referralCode = " ", mobileNumber = "", password = "",
            confirmPassword = " ", deviceId = "", secondDeviceId = "", fcmToken = "", email = "", googleId = "";
    private BroadcastReceiver messageReceiver;
    private LinearLayout mainLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout;
    private FirebaseAuth firebaseAuth;

    /**
     * Boxed and null until readDeviceIds assigns it; the first read sets it on both its success
     * and catch paths before the check at the end unboxes it.
     */
    private Boolean phoneStateAvailable;
    /**
     * Set when the user refuses the phone permission, so that no resume asks for it again.
     */
    private boolean phoneStateRefused = false;
    int retryCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // getStringExtra returns null when the launching intent lacks an extra, and that null is
        // what gets sent for email or the Google id.
        userName = getIntent().getStringExtra("name");
        email = getIntent().getStringExtra("email");
        googleId = getIntent().getStringExtra("token");

        initViews();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarColor = getWindow().getStatusBarColor();
            int statusColor = android.support.v4.content.ContextCompat.getColor(this, R.color.status_bar);
            ObjectAnimator colorAnim = ObjectAnimator.ofArgb(getWindow(), "statusBarColor", statusBarColor,
                    statusColor);
            colorAnim.start();
        }
    }


    private void initViews() {

        firebaseAuth = FirebaseAuth.getInstance();
        mainLayout = findViewById(R.id.ll_MainLayout);
        mobileInput = findViewById(R.id.et_Mno);
        referralCodeInput = findViewById(R.id.et_RCode);
        nameInput = findViewById(R.id.et_Name);
        passwordInput = findViewById(R.id.et_PassW);
        confirmPasswordInput = findViewById(R.id.et_CPassW);
        registerButton = findViewById(R.id.tv_Register);
        registerButton.setOnClickListener(this);

        // The prefilled name is used once, because the stored value is cleared right after. A
        // non-empty prefill makes the field unfocusable by touch, so the user keeps that name.
        nameInput.setText(AppPrefs.getAppName());
        AppPrefs.setAppName("");
        if(nameInput.getText().toString().equals("")){
            nameInput.setFocusableInTouchMode(true);
        }else{
            nameInput.setFocusableInTouchMode(false);
        }


        UiHelper.applyTypeface(mainLayout);

        // Defined here but registered only in onResume and unregistered in onPause, so broadcasts
        // arrive only while this screen is in the foreground.
        messageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // subscribe to the `global` topic
                    com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("global");
                    // Reloads the token after the registration broadcast, so a token that arrived
                    // late replaces the one read at startup.
                    loadFcmToken();
                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");

                    Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();

                }
            }
        };
        // The first load can still leave fcmToken null, because FirebaseInstanceId.getToken
        // returns null until a token has been generated.
        loadFcmToken();
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The same receiver is registered under two filters and onReceive branches on the action;
        // the single unregisterReceiver call in onPause removes both.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
                new IntentFilter("registrationComplete"));

        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
                new IntentFilter("pushNotification"));
        NotificationUtils.cancelAllNotifications(getApplicationContext());
        // Runs on every resume, including the return from the system permission dialog, which
        // pauses this activity.
        readDeviceIds();
        super.onResume();
    }

    private void loadFcmToken() {
        // A stored id in AppPrefs wins; Firebase is asked only when it is empty.
        fcmToken = AppPrefs.getGcmId();
        if (fcmToken.isEmpty() || fcmToken == null) {
            fcmToken = FirebaseInstanceId.getInstance().getToken();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == registerButton) {
            mobileNumber = mobileInput.getText().toString().trim();
            referralCode = referralCodeInput.getText().toString().trim();
            userName = nameInput.getText().toString().trim();
            password = passwordInput.getText().toString();
            confirmPassword = confirmPasswordInput.getText().toString();

            // Checks run in order and stop at the first failure, which shows one toast and focuses
            // that field. The mobile check counts trimmed characters only. Passwords are not
            // trimmed, so a trailing space counts toward both emptiness and matching. No request
            // is sent unless checkNetwork returns true.
            if (userName.isEmpty()) {
                UiHelper.showToast(getString(R.string.enter_uname));
                nameInput.requestFocus();
            } else if (mobileNumber.isEmpty()) {
                UiHelper.showToast(getString(R.string.enter_mno));
                mobileInput.requestFocus();
            } else if (mobileNumber.length() != 10) {
                UiHelper.showToast(getString(R.string.enter_mno10));
                mobileInput.requestFocus();
            } else if (password.isEmpty()) {
                UiHelper.showToast(getString(R.string.enter_passw));
                passwordInput.requestFocus();
            } else if (confirmPassword.isEmpty()) {
                UiHelper.showToast(getString(R.string.enter_cpassw));
                confirmPasswordInput.requestFocus();
            } else if (!password.equals(confirmPassword)) {
                UiHelper.showToast(getString(R.string.pass_match));
                confirmPasswordInput.requestFocus();
            } else if (UiHelper.checkNetwork(this, true)) {
                registerUser();
            }

        }
    }

    private void registerUser() {
        UiHelper.showProgress(this);
        // Retrofit binds arguments by position, so this order must match the parameter order of
        // the API's register method.
        Appcontroller.getInstance().getApi().register(AppPrefs.getRegister(),
                userName,
                referralCode,
                password,
                mobileNumber,
                deviceId,
                secondDeviceId,
                fcmToken,
                email,
                googleId).enqueue(new Callback<WelcomeResponse>() {
            @Override
            public void onResponse(Call<WelcomeResponse> call, Response<WelcomeResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getFlag().equals("true")) {
                        // Exceptions here are only printed, so if a step throws, the screen stays
                        // open after the progress view is hidden.
                        try {
                            UiHelper.hideProgress();
                            AppPrefs.setUId(response.body().getUserData().getUserId());
                            try {
                                // The response is serialised with Gson and passed through
                                // JSONObject before storing. A failure here skips only the stored
                                // user info; the referral flag and navigation still run.
                                String s = new Gson().toJson(response.body());
                                JSONObject Jobject = new JSONObject(s);
                                AppPrefs.setUserInfo(Jobject.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            AppPrefs.setReferalReg(response.body().getUserData().getReferalReg());
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            // CLEAR_TOP removes any activities above an existing MainActivity in
                            // the task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("isFromNotification", "");
                            startActivity(intent);
                            // The static LoginActivity.instance is finished when set, so Back from
                            // MainActivity does not return to the login screen.
                            if (LoginActivity.instance != null)
                                LoginActivity.instance.finish();
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        UiHelper.hideProgress();
                        UiHelper.showToast(response.body().getMessage());
                    }
                } else {
                    // A non-2xx reply only hides the progress view and shows no message.
                    UiHelper.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<WelcomeResponse> call, Throwable t) {
                UiHelper.hideProgress();
                UiHelper.showToast(t.getMessage());
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void readDeviceIds() {
        try {
            // Without READ_PHONE_STATE, getDeviceId throws SecurityException, which sets
            // phoneStateAvailable to false and later triggers the permission request.
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
            phoneStateAvailable = true;
        } catch (Exception e) {
            phoneStateAvailable = false;
            e.printStackTrace();
        }
        try {
            // Runs when either id is empty. On a single-slot device secondDeviceId stays empty, so
            // this second read repeats on every call.
            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(secondDeviceId)) {

                try {
                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                    try {
                        //if device has dual sim
                        if (telephonyManager.getPhoneCount() == 2) {
                            deviceId = telephonyManager.getDeviceId(0);
                            secondDeviceId = telephonyManager.getDeviceId(1);
                        } else {
                            deviceId = telephonyManager.getDeviceId(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (NoClassDefFoundError e) {
                    e.printStackTrace();
                } catch (NoSuchMethodError e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            phoneStateAvailable = false;
            e.printStackTrace();
        }
        // Asks for the permission whenever either read above failed, unless the user refused it.
        if (!phoneStateAvailable && !phoneStateRefused) {
            requestPhonePermission();
        }
    }

    public void requestPhonePermission() {
        // Request code 100 must match the case handled in onRequestPermissionsResult.
        android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
    }


    // Receive the permissions request result
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 100: {
                // read the device ids when granted; a refusal is not asked again
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    phoneStateAvailable = true;
                    // Reads the ids right after the grant, so they are filled before the user can
                    // tap Register.
                    readDeviceIds();
                } else {
                    // An empty result array, as when the request is interrupted, also lands here
                    // and counts as a refusal.
                    phoneStateAvailable = false;
                    phoneStateRefused = true;
                }
                break;
            }
        }
    }


}

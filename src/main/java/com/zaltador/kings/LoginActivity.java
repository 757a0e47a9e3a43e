/*
 * Signs a user in with a mobile number and password or with a Google account, and sends the
 * entered and Google details to the server's Login call together with the phone's device
 * identifiers and push token. Both paths meet in loginUser, but only once a device identifier is
 * known. When none is known, they set pendingLogin and call readDeviceIds, which sends the login
 * itself if it can now read an identifier and otherwise asks for READ_PHONE_STATE. readDeviceIds
 * also runs on every resume and after a granted permission, while onResume and onPause add and
 * remove one receiver for token and push broadcasts. A reply with flag "true" stores the user's
 * id, balance and referral data and opens MainActivity, while code 2 opens RegisterActivity with
 * the Google details.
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zaltador.kings.Firebase.NotificationUtils;
import com.zaltador.kings.model.BalanceResponse;
import com.zaltador.kings.util.AppPrefs;
import com.zaltador.kings.util.UiHelper;

public class LoginActivity extends AppCompatActivity implements
        View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener {

    public static final String TAG = "ActivityLogin";
    /**
     * Request code for the Google sign-in intent; onActivityResult acts only on results that carry
     * it.
     */
    private static final int RC_SIGN_IN = 7;
    private static final int RC_PLAY_SERVICES = 9000;
    TextView loginButton;
    TextView registerButton;
    EditText mobileInput;
    EditText passwordInput;
    /**
     * Read from the inputs at every login tap, before validation: the number trimmed, the password
     * exactly as typed. A Google login sends whatever they last held, which is empty strings if no
     * tap has happened.
     */
    private String mobileNumber = "";
    private String password = "";
    /**
     * Identifiers of SIM slot 0 and slot 1 as read by readDeviceIds. A login goes out only when at
     * least one is non-empty, and secondDeviceId stays empty on a phone whose slot count is not 2.
     */
    private String deviceId = "";
    private String secondDeviceId = "";
    /**
     * Push token sent with every login request; loadFcmToken fills it.
     */
    private String fcmToken = "";
    /**
     * Filled only by a successful Google result, and they keep those values for later attempts in
     * this activity, so a password login after a Google sign-in still sends them.
     */
    private String email = "";
    private String googleId = "";
    private String displayName = "";
    /**
     * Set by an attempt that found no device identifier, so that readDeviceIds sends the login
     * once it reads one.
     */
    boolean pendingLogin = false;
    /**
     * Null until the first readDeviceIds call, which assigns it on both branches of its first try.
     */
    private Boolean hasPhoneState;
    /**
     * Set when the user refuses the phone permission. A resume then asks no more; a login tap asks
     * again.
     */
    private boolean phoneStateRefused = false;
    private ImageView googleSignInButton;
    private GoogleApiClient googleApiClient;
    private FirebaseAuth firebaseAuth;
    private LinearLayout mainLayout;
    private BroadcastReceiver messageReceiver;
    /**
     * Static handle to the most recently created LoginActivity, assigned in initViews.
     */
    public static LoginActivity instance;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        initViews();


        // ObjectAnimator.ofArgb and Window.getStatusBarColor need API 21, hence the guard. The bar
        // fades from its current colour to status_bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int colorFrom = getWindow().getStatusBarColor();
            int colorTo = android.support.v4.content.ContextCompat.getColor(this, R.color.status_bar);
            ObjectAnimator.ofArgb(getWindow(), "statusBarColor", colorFrom, colorTo).start();


        }

        loadFcmToken();
    }

    private void loadFcmToken() {
        // Prefers the id stored in AppPrefs and asks FirebaseInstanceId only when that is empty.
        // The registrationComplete broadcast reruns this, so a token issued after onCreate reaches
        // the next login.
        fcmToken = AppPrefs.getGcmId();
        if (fcmToken.isEmpty() || fcmToken == null) {
            fcmToken = FirebaseInstanceId.getInstance().getToken();
        }
    }

    @Override
    protected void onPause() {
        // One unregister drops both filter registrations made in onResume, so the receiver listens
        // only while this screen is in front.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {

        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
                new IntentFilter("registrationComplete"));

        // register new push message received
        // by the user
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
                new IntentFilter("pushNotification"));

        // Clears any shown notifications each time the login screen comes to the front.
        NotificationUtils.cancelAllNotifications(getApplicationContext());


        // Rereads the identifiers on every resume, including the one that follows the permission
        // dialog, and can ask for the permission again from here.
        readDeviceIds();
        super.onResume();


    }

    @TargetApi(Build.VERSION_CODES.M)
    private void readDeviceIds() {
        try {
            // On a platform that enforces READ_PHONE_STATE this call throws when it is not
            // granted, and the catch records the missing access in hasPhoneState.
            TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

            deviceId = manager.getDeviceId();

            hasPhoneState = true;
        } catch (Exception e) {
            e.printStackTrace();
            hasPhoneState = false;
        }

        try {
            // Reads per-slot identifiers whenever either one is still missing. On a two-slot phone
            // this replaces deviceId with slot 0's value and fills secondDeviceId from slot 1; on
            // any other count only slot 0 is read.
            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(secondDeviceId)) {
                TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

                try {
                    int phoneCount = manager.getPhoneCount();
                    if (phoneCount == 2) {
                        deviceId = manager.getDeviceId(0);
                        secondDeviceId = manager.getDeviceId(1);
                    } else {
                        deviceId = manager.getDeviceId(0);
                    }
                    // Only a waiting login continues from here, and only if a slot gave a
                    // non-empty identifier; with both still empty nothing is sent.
                    if (pendingLogin) {
                        if (!TextUtils.isEmpty(deviceId) || !TextUtils.isEmpty(secondDeviceId)) {
                            loginUser();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (NoClassDefFoundError e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        } catch (Exception e) {
            hasPhoneState = false;
            e.printStackTrace();
        }

        // hasPhoneState was assigned by the first try on every path, so it cannot be null when
        // unboxed here.
        if (!hasPhoneState && (pendingLogin || !phoneStateRefused)) {
            requestPhoneStatePermission();
        }
        // Cleared on every run, so the readDeviceIds call that follows a grant does not resume a
        // waiting login. Once the identifiers are set, the next tap takes the direct path in
        // onClick.
        pendingLogin = false;
    }

    /**
     * Request code 100 ties the answer to the case handled in onRequestPermissionsResult.
     */
    public void requestPhoneStatePermission() {
        String[] permissionStrings = {Manifest.permission.READ_PHONE_STATE};
        ActivityCompat.requestPermissions(this, permissionStrings, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 100:

                //Check for the permission is granted or not and take action according to it

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasPhoneState = true;
                    // With access granted, the identifiers are read at once instead of at the next
                    // resume.
                    readDeviceIds();

                } else {
                    // A denial is not asked again at once; the next login tap asks again.
                    hasPhoneState = false;
                    phoneStateRefused = true;
                }
                break;
        }
    }

    private void exitScreen() {

        finish();

    }

    private void initViews() {
        instance = this;

        //Firebase
        firebaseAuth = FirebaseAuth.getInstance();
        googleApiClient = null;
        // The field is reset to null before building. buildGoogleClient's catch swallows
        // IllegalStateException, and in that case the field keeps that null.
        buildGoogleClient();

        googleSignInButton = (ImageView) findViewById(R.id.btn_signingoogle);
        registerButton = (TextView) findViewById(R.id.iv_register);
        loginButton = (TextView) findViewById(R.id.iv_login);
        mobileInput = (EditText) findViewById(R.id.et_Mno);
        passwordInput = (EditText) findViewById(R.id.et_password);
        mainLayout = (LinearLayout) findViewById(R.id.ll_MainLayout);

        googleSignInButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        mainLayout.setOnClickListener(this);

        UiHelper.applyTypeface(mainLayout);

        // Handles both actions registered in onResume. registrationComplete subscribes to the
        // global topic and reloads fcmToken; pushNotification shows the message extra in a long
        // toast.
        messageReceiver =
                new BroadcastReceiver() {

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // checking for type intent filter
                        if (intent.getAction().equals("registrationComplete")) {
                            // gcm successfully registered
                            // now subscribe to `global` topic to receive app wide notifications
                            com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("global");
                            loadFcmToken();
                        } else if (intent.getAction().equals("pushNotification")) {
                            // new push notification is received
                            String message = intent.getStringExtra("message");
                            Toast.makeText(getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
                        }
                    }
                };
    }

    @Override
    public void onBackPressed() {
        // Back closes the login screen without asking.
        exitScreen();
    }

    /**
     * enableAutoManage ties connecting and disconnecting to this activity's lifecycle and routes
     * failures to onConnectionFailed. requestEmail makes the account's email available to
     * handleSignInResult.
     */
    public void buildGoogleClient() {
       try {
           GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                   .requestEmail()
                   .build();
           googleApiClient = new GoogleApiClient.Builder(this)
                   .enableAutoManage(this, this)
                   .addApi(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                   .build();
       } catch (IllegalStateException e){

       }
    }

    @Override
    public void onClick(View v) {


        // The Google button is matched by id and the others by reference, so taps on mainLayout
        // match no branch and do nothing.
        if (v.getId() == R.id.btn_signingoogle) {
            if (UiHelper.checkNetwork(this, true)) {
                startGoogleSignIn();
            }
        } else if (v == loginButton) {

            mobileNumber = mobileInput.getText().toString().trim();
            password = passwordInput.getText().toString();

            // Checks run in order and stop at the first failure, focusing the field at fault. For
            // example "98765" is non-empty but under 10 characters, so it gets the enter_mno10
            // toast.
            if (mobileNumber.isEmpty()) {
                UiHelper.showToast(getString(R.string.enter_mno));
                mobileInput.requestFocus();
            } else if (mobileNumber.length() < 10) {
                UiHelper.showToast(getString(R.string.enter_mno10));
                mobileInput.requestFocus();
            } else if (password.isEmpty()) {
                UiHelper.showToast(getString(R.string.enter_passw));
                passwordInput.requestFocus();
            } else {
                // With no identifier yet, the attempt is handed to readDeviceIds through
                // pendingLogin; otherwise it is sent once the network check passes.
                if (TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(secondDeviceId)) {
                    pendingLogin = true;
                    readDeviceIds();
                } else {
                    if (UiHelper.checkNetwork(this,true)) {
                        loginUser();
                    }
                }
            }

        } else if (v == registerButton) {
            Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }


    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
    }

    private void startGoogleSignIn() {
        // The progress shown here is hidden in handleSignInResult on success and on failure.
        UiHelper.showProgress(LoginActivity.this);
        Intent googleSignInIntent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(googleSignInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // A cancelled sign-in also arrives here and is reported as a failed result.
            com.google.android.gms.auth.api.signin.GoogleSignInResult result = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }

    }

    private void handleSignInResult(com.google.android.gms.auth.api.signin.GoogleSignInResult result) {
        UiHelper.hideProgress();
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            // Name, email and account id are copied into fields before the sign-out, so loginUser
            // and the code 2 branch still have them.
            displayName = account.getDisplayName();
            AppPrefs.setAppName(displayName);
            email = account.getEmail();
            googleId = account.getId();

            // signOut clears the client's signed-in account; the empty callback only consumes the
            // result.
            com.google.android.gms.auth.api.Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {

                }
            });
            // Same gate as the password path: without any device identifier, the login waits on
            // readDeviceIds.
            if (TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(secondDeviceId)) {
                pendingLogin = true;
                readDeviceIds();
            } else {
                loginUser();
            }
        } else {
            UiHelper.showToast("fail google login");
        }
    }

    private void loginUser() {
        // Hidden in every outcome: on a 2xx reply before the body is read, on other replies, and
        // in onFailure.
        UiHelper.showProgress(this);
        Appcontroller.getInstance().getApi()
                .Login(AppPrefs.getAuth(),mobileNumber, password, deviceId, secondDeviceId, fcmToken, email, googleId)
                .enqueue(new Callback<BalanceResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<BalanceResponse> call, Response<BalanceResponse> response) {
                        if (response.isSuccessful()) {
                            UiHelper.hideProgress();

                            // flag is tested before code, so flag "true" logs in whatever the code
                            // is. Otherwise code 1 shows the server's message and code 2 opens
                            // registration.
                            if (response.body().getFlag().equals("true")) {
                                AppPrefs.setReferalReg(response.body().getData().getReferalReg());
                                AppPrefs.setUId(response.body().getData().getUId());
                                AppPrefs.setBalance(response.body().getData().getBalance());

                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                // finish removes the login screen, so back from MainActivity does
                                // not return here.
                                finish();

                            } else if (response.body().getCode().equals("1")) {
                                UiHelper.showToast(response.body().getMessage());
                            } else if (response.body().getCode().equals("2")) {
                                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // The extras "name", "email" and "token" carry displayName, email
                                // and googleId. After a password-only login they hold whatever a
                                // Google result last set, or empty strings.
                                intent.putExtra("name", displayName);
                                intent.putExtra("email", email);
                                intent.putExtra("token", googleId);
                                startActivity(intent);
                                finish();
                            } else if (response.body().getCode().equals("999")) {

                            }
                        } else {
                            // A non-2xx reply only hides the progress; no message is shown.
                            UiHelper.hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<BalanceResponse> call, Throwable t) {
                        UiHelper.hideProgress();
                        // Shows the throwable's message as a toast, for example a connection
                        // error.
                        UiHelper.showToast(t.getMessage());
                    }
                });
    }


}

/*
 * Shows a congratulation screen with the coin amount passed in the launching Intent. It also shows
 * a native ad and an interstitial, and closes when the back icon is tapped.
 */
package com.zaltador.kings;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltador.kings.util.UiHelper;

public class CongratulationActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView backButton;
    LinearLayout mainLayout;
    LinearLayout nativeAdLayout;

    TextView coinText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congratulation);

        // Runs first so that coinText, nativeAdLayout and mainLayout are assigned before the ad
        // and typeface calls below use them.
        initViews();

        // getStatusBarColor and ofArgb need API 21; older devices keep their default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            int colorFrom = window.getStatusBarColor();
            int colorTo = android.support.v4.content.ContextCompat.getColor(this, R.color.status_bar);
            ObjectAnimator.ofArgb(window, "statusBarColor", colorFrom, colorTo).start();
        }

        UiHelper.showInterstitial();
        UiHelper.loadNativeAd(this, nativeAdLayout);
        UiHelper.applyTypeface(mainLayout);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        coinText = (TextView) findViewById(R.id.tv_coin);
        mainLayout = (LinearLayout) findViewById(R.id.ll_MainLayout);
        nativeAdLayout = (LinearLayout) findViewById(R.id.llnative);

        backButton.setOnClickListener(this);

        // The amount arrives as the String extra "coin" and is shown unchanged, with no parsing or
        // formatting.
        String coin = getIntent().getStringExtra("coin");
        coinText.setText(coin);
    }

    @Override
    public void onClick(View view) {
        // The back icon is the only view registered with this listener; tapping it closes the
        // screen.
        if (view == backButton) {
            finish();
        }
    }
}

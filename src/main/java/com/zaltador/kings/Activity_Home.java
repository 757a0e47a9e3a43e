package com.zaltador.kings;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.zaltador.kings.fragment.MoreFragment;
import com.zaltador.kings.fragment.RewardFragment;
import com.zaltador.kings.fragment.SpinFragment;
import com.zaltador.kings.fragment.WalletFragment;
import com.zaltador.kings.util.UiHelper;

public class Activity_Home extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__home);
        UiHelper.spinStatus = "0";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int originColor = getWindow().getStatusBarColor();
            int targetColor = android.support.v4.content.ContextCompat.getColor(Activity_Home.this, R.color.status_bar);
            ObjectAnimator statusAnimator = ObjectAnimator.ofArgb(getWindow(), "statusBarColor",
                    originColor, targetColor);
            statusAnimator.start();
        }

        UiHelper.showInterstitial();

        String fragment= getIntent().getStringExtra("PAY");
        if(fragment.equals(getString(R.string.payout))){
            showFragment(new WalletFragment(), getString(R.string.payout));
        }else if(fragment.equals(getString(R.string.Spin))){
            showFragment(new SpinFragment(), getString(R.string.Spin));
        }else if(fragment.equals(getString(R.string.More))){
            showFragment(new MoreFragment(), getString(R.string.More));
        }else if(fragment.equals(getString(R.string.Reward))){
            showFragment(new RewardFragment(), getString(R.string.Reward));
        }else if(fragment.equals(getString(R.string.Payout))){
            showFragment(new WalletFragment(), getString(R.string.Payout));
        }

    }

    @Override
    public void onBackPressed() {
        if(UiHelper.spinStatus.equals("0")) {
            finish();
        }
    }

    private void showFragment(Fragment fragment, String tag) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.framelayout, fragment)
                    .commit();
    }
}

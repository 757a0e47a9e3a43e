/*
 * Presents a menu screen whose four text entries each open a separate activity and whose back
 * image closes the hosting activity. onCreateView inflates the layout, initViews looks up the
 * views and registers the fragment itself as the click listener for all five, and onClick then
 * identifies the tapped view by comparing references. The banner ad is requested only after
 * initViews has run, because that is where bannerLayout gets assigned.
 */
package com.zaltador.kings.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltador.kings.GroupActivity;
import com.zaltador.kings.HelpActivity;
import com.zaltador.kings.InviteActivity;
import com.zaltador.kings.MainActivity;
import com.zaltador.kings.R;
import com.zaltador.kings.RateActivity;
import com.zaltador.kings.util.UiHelper;

public class MoreFragment extends Fragment implements View.OnClickListener {
    /**
     * Holds the inflated layout so initViews can look up its children; it is set in onCreateView
     * before initViews is called.
     */
    View rootView;
    TextView helpSupport, inviteEarn, rateUs, myNetwork;
    ImageView backButton;
    LinearLayout mainLayout, bannerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_more, container, false);

        // Must run before the banner ad call, since it is what assigns bannerLayout.
        initViews();
        UiHelper.loadBannerAd(bannerLayout, getActivity(), "0");
        return rootView;
    }

    private void initViews() {
        helpSupport = rootView.findViewById(R.id.helpsupport);
        inviteEarn = rootView.findViewById(R.id.inviteearn);
        rateUs = rootView.findViewById(R.id.rateus);
        myNetwork = rootView.findViewById(R.id.mynetwork);
        backButton = rootView.findViewById(R.id.iv_back);
        mainLayout = rootView.findViewById(R.id.ll_MainLayout);
        bannerLayout = rootView.findViewById(R.id.ll_banner);

        // The fragment is the single listener for all five views, so onClick tells them apart by
        // reference against these fields.
        helpSupport.setOnClickListener(this);
        inviteEarn.setOnClickListener(this);
        rateUs.setOnClickListener(this);
        myNetwork.setOnClickListener(this);
        backButton.setOnClickListener(this);

        UiHelper.applyTypeface(mainLayout);
    }

    @Override
    public void onClick(View view) {
        // Each menu branch plays the button sound before launching its activity, while the back
        // branch closes the host activity without a sound.
        if (view == helpSupport) {
            MainActivity.playButtonSound();
            startActivity(new Intent(getActivity(), HelpActivity.class));
        }

        if (view == rateUs) {
            MainActivity.playButtonSound();
            startActivity(new Intent(getActivity(), RateActivity.class));
        }

        if (view == inviteEarn) {
            MainActivity.playButtonSound();
            startActivity(new Intent(getActivity(), InviteActivity.class));
        }
        if (view == myNetwork) {
            MainActivity.playButtonSound();
            startActivity(new Intent(getActivity(), GroupActivity.class));
        }

        if (view == backButton) {
            getActivity().finish();
        }
    }
}

/*
 * Shows a static privacy policy screen: onCreateView only inflates the layout and returns it, with
 * no views looked up and no listeners set.
 */
package com.zaltador.kings.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltador.kings.R;

public class PrivacyPolicyFragment extends Fragment {
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_privacy_policy, container, false);

        return rootView;
    }
}

package com.ralralin.newspaper.activity;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ralralin.newspaper.R;

public class Admob {

    /**
     * Loads a banner into the activity's AdView, which activity_main holds.
     */
    public static void loadAds(Activity activity) {
        AdView adView = activity.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}

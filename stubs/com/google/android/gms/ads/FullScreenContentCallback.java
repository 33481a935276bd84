// Stand-in for the Google Mobile Ads SDK (an ad service, not served here).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}

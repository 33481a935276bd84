/*
 * Shows a list of tappable rows, each opening a fixed title and web address in CustomUrlActivity,
 * with a full-screen interstitial ad shown first when one is ready. onCreateView inflates the
 * layout, starts the Mobile Ads SDK, requests the first ad and binds every row to
 * showInterstitialAdAndOpenUrl. That method reads the shared mInterstitialAd field. A loaded ad is
 * shown, and the page opens once the ad is dismissed, which also requests the next ad. With no ad
 * ready, the page opens at once. Ad loading and page opening both use the context captured in
 * onCreateView, so that method must run first.
 */
package com.ralralin.newspaper.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralralin.newspaper.R;
import com.ralralin.newspaper.activity.Admob;
import com.ralralin.newspaper.activity.CustomUrlActivity;

public class NewsPaperFragment extends Fragment {

    
    /**
     * Captured from getContext in onCreateView and used afterwards by loadInterstitialAd and
     * openUrl; it stays null until the view is created.
     */
    Context context;

    /**
     * Null until a load succeeds, and set back to null when a load fails or the ad is shown, as an
     * ad shows only once. A non-null value sends a tap through the ad path.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_news_paper, container, false);

        context = getContext();
        // The completion listener is empty, so the ad request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(
                context,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // Load interstitial ad in the background
        loadInterstitialAd();

        // The cast throws ClassCastException unless the host Context is an Activity.
        Admob.loadAds((Activity) context);

        // Every row follows the same pattern: look up the LinearLayout by id, then route its tap
        // through the ad check with a display title and the address to load. findViewById returns
        // null for an id missing from the inflated layout, and setOnClickListener would then
        // throw.
        LinearLayout lokmat_epaper = view.findViewById(R.id.Lokmat);
        lokmat_epaper.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Lokmat", "https://epaper.lokmat.com");
        });

        LinearLayout loksatta_epaper = view.findViewById(R.id.Loksatta);
        loksatta_epaper.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Loksatta", "https://epaper.loksatta.com");
        });

        LinearLayout sakal_epaper = view.findViewById(R.id.Sakal);
        sakal_epaper.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Sakal", "https://epaper.esakal.com");
        });

        LinearLayout maha_times = view.findViewById(R.id.maharashtra_times);
        maha_times.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Maharashtra Times", "https://epaper.timesgroup.com/maharashtratimes/home");
        });

        LinearLayout divyaMarathi = view.findViewById(R.id.Divya_Marathi);
        divyaMarathi.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Divya Marathi", "https://divyamarathi.bhaskar.com/epaper");
        });

        LinearLayout pudhari = view.findViewById(R.id.Pudhari);
        pudhari.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Pudhari", "https://newspaper.pudhari.co.in/index.php");
        });

        LinearLayout Saamana = view.findViewById(R.id.Saamana);
        Saamana.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Saamana", "https://epaper.saamana.com");
        });

        LinearLayout tarunbharat = view.findViewById(R.id.Tarun_Bharat);
        tarunbharat.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Tarun Bharat", "https://epaper.tarunbharat.com");
        });

        LinearLayout Punyanagari = view.findViewById(R.id.Punyanagari);
        Punyanagari.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Punyanagari", "https://www.epunyanagari.com");
        });

        LinearLayout Deshonnati = view.findViewById(R.id.Deshonnati);
        Deshonnati.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Deshonnati", "https://epaper.deshonnati.com");
        });

        LinearLayout Prahaar = view.findViewById(R.id.Prahaar);
        Prahaar.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Prahaar", "https://epaper.prahaar.in");
        });

        LinearLayout Parshvbhumi = view.findViewById(R.id.Parshvbhumi);
        Parshvbhumi.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Parshvbhumi", "https://parshvbhumi.com/mobile/");
        });

        LinearLayout Beed_Reporter = view.findViewById(R.id.Beed_Reporter);
        Beed_Reporter.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Beed Reporter", "https://beedreporter.net");
        });

        LinearLayout Ekmat = view.findViewById(R.id.Ekmat);
        Ekmat.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Ekmat", "https://epaper.dainikekmat.com");
        });

        LinearLayout Sanchar = view.findViewById(R.id.Sanchar);
        Sanchar.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Sanchar", "https://www.esanchar.co.in");
        });

        LinearLayout Dainik_Aikya = view.findViewById(R.id.Aikya);
        Dainik_Aikya.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Aikya", "https://epaperdainikaikya.com/");
        });

        LinearLayout Lokasha = view.findViewById(R.id.Lokasha);
        Lokasha.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Lokasha", "https://elokasha.com");
        });

        LinearLayout Navshakti = view.findViewById(R.id.Navshakti);
        Navshakti.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Navshakti", "https://epaper.freepressjournal.in");
        });

        LinearLayout Marathwada_Neta = view.findViewById(R.id.Marathwada_Neta);
        Marathwada_Neta.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Marathwada Neta", "https://www.emarathwadaneta.com");
        });

        LinearLayout Lokprashna = view.findViewById(R.id.Lokprashna);
        Lokprashna.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Lokprashna", "https://www.lokprashna.com");
        });

        LinearLayout Deshdoot = view.findViewById(R.id.Deshdoot);
        Deshdoot.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Deshdoot", "https://www.deshdoot.com/e-paper");
        });

        LinearLayout agrowon = view.findViewById(R.id.Agrowon);
        agrowon.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Agrowon", "https://epaper.agrowon.com/");
        });

        LinearLayout Dainik_Zunjarneta = view.findViewById(R.id.Dainik_Zunjarneta);
        Dainik_Zunjarneta.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Dainik Zunjarneta", "https://www.zunjarnetar.com");
        });

        LinearLayout dainik_gomantak = view.findViewById(R.id.Dainik_Gomantak);
        dainik_gomantak.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Dainik Gomantak", "https://epaper.dainikgomantak.com/");
        });

        LinearLayout dainik_murder = view.findViewById(R.id.Dainik_murder);
        dainik_murder.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Dainik murder", "https://www.dainikmurder.net");
        });

        LinearLayout shivner = view.findViewById(R.id.Shivner);
        shivner.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Shivner", "https://epaper.shivner.com");
        });

        LinearLayout janankush = view.findViewById(R.id.Janankush);
        janankush.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Janankush", "https://digitaljanankush.com");
        });

        // This second row passes the same title and address as the Tarun_Bharat row, so both open
        // the identical page.
        LinearLayout tarunbharat2 = view.findViewById(R.id.Tarun_Bharat_2);
        tarunbharat2.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Tarun Bharat", "https://epaper.tarunbharat.com");
        });

        LinearLayout Navakal = view.findViewById(R.id.Navakal);
        Navakal.setOnClickListener(v -> {
            showInterstitialAdAndOpenUrl("Navakal", "https://epaper.navakal.in");
        });

        
        // At this point ad loading has only been requested; taps made before onAdLoaded fires go
        // straight to opening the page.
        return view;
    }

    /**
     * Requests one interstitial for the ad unit id held in the string resource. The result arrives
     * asynchronously through the callback, which writes mInterstitialAd. A failed load leaves the
     * field null, and no further request is made from here, since reloading happens only in the
     * dismissal callback.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Decides per tap between the ad path and opening the page directly. Example: an ad has loaded
     * and the user taps a row, so the ad shows and the field is cleared. A second tap before
     * dismissal opens its page directly. When the ad is closed, a fresh ad is requested and the
     * first row's page opens.
     */
    private void showInterstitialAdAndOpenUrl(String title, String url) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(getActivity());

            // The callback captures title and url from this call, so the page opened after
            // dismissal is the one whose tap triggered the ad. Only dismissal is handled, so on
            // the ad path the page opens by that route alone.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    loadInterstitialAd(); // Preload next ad
                    openUrl(title, url); // Open the URL after dismissing the ad
                }
            });
            // Cleared right away because an interstitial shows once. The shown ad object keeps its
            // callback even though this field no longer points to it.
            mInterstitialAd = null;
        } else {
            openUrl(title, url); // Fallback: Open the URL if the ad is not available
        }
    }

    /**
     * Starts CustomUrlActivity with the display title and address as string extras under the keys
     * title and url. It runs either directly from a tap or from the dismissal callback, and
     * startActivity needs the fragment to be attached to a host.
     */
    private void openUrl(String title, String url) {
        Intent intent = new Intent(context, CustomUrlActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}

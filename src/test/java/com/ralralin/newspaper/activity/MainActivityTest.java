/*
 * Drives MainActivity under Robolectric. It checks the news tab strip, the bottom navigation
 * switching between the news and e-paper screens, and how an e-paper tile opens CustomUrlActivity
 * with and without a loaded interstitial ad. The main looper is paused, so each step idles it to
 * run the posted work before asserting.
 */
package com.ralralin.newspaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ralralin.newspaper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Runs the fragment transaction committed in onCreate, so the news screen and its tabs
        // exist before any test looks at them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Setting the selected item fires the listener in MainActivity, which replaces the fragment.
     * The idle lets that commit run.
     */
    private void select(int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(itemId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent tapLokmat() {
        activity.findViewById(R.id.Lokmat).performClick();
        // Returns null when no activity was started, as happens when an ad is shown first.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpensLokmat(Intent intent) {
        assertEquals(CustomUrlActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Lokmat", intent.getStringExtra("title"));
        assertEquals("https://epaper.lokmat.com", intent.getStringExtra("url"));
    }

    @Test
    public void opensOnTheNewsTabsAndSwitchesToEPapersAndBack() {
        TabLayout tabLayout = activity.findViewById(R.id.stickerTabLayout);
        assertEquals(13, tabLayout.getTabCount());
        assertEquals("Latest", tabLayout.getTabAt(0).getText().toString());
        assertEquals("Life Style", tabLayout.getTabAt(12).getText().toString());

        // Rebuilding the screen's view, as on a return from the back stack, keeps the 13 tabs.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment news = fragmentManager.findFragmentById(R.id.fragment_container);
        // Detaching and attaching keeps the same fragment instance but destroys and rebuilds its
        // view.
        fragmentManager.beginTransaction().detach(news).commitNow();
        fragmentManager.beginTransaction().attach(news).commitNow();
        assertEquals(13, ((TabLayout) activity.findViewById(R.id.stickerTabLayout)).getTabCount());

        select(R.id.nav_epaper);
        // Null because the news fragment, and with it the tab layout, was replaced.
        assertNull(activity.findViewById(R.id.stickerTabLayout));
        assertTrue(activity.findViewById(R.id.Navakal).isShown());

        select(R.id.nav_news);
        assertEquals(13, ((TabLayout) activity.findViewById(R.id.stickerTabLayout)).getTabCount());
    }

    @Test
    public void aTileOpensItsPaperAtOnceWhenNoAdIsLoaded() {
        // The clock is not advanced after the switch, so InterstitialAd.load has not yet handed
        // over an ad, and the tap starts the paper straight away.
        select(R.id.nav_epaper);

        assertOpensLokmat(tapLokmat());
    }

    @Test
    public void aTileOpensItsPaperAfterTheLoadedAdIsDismissed() {
        select(R.id.nav_epaper);
        // Two seconds covers the one-second delay after which InterstitialAd.load hands its ad to
        // the load callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // With an ad loaded, the tap shows the ad instead of starting an activity. show() posts
        // the dismissal, which the next idle runs.
        assertNull(tapLokmat());
        shadowOf(Looper.getMainLooper()).idle();

        // Started only by the dismissal callback, after the ad was shown.
        assertOpensLokmat(shadowOf(activity).getNextStartedActivity());
        // A new ad is requested after the dismiss.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().compareTo(Duration.ZERO) > 0);
        // The shown ad is used up: until the new one loads, a tap opens the paper at once.
        assertOpensLokmat(tapLokmat());
    }
}

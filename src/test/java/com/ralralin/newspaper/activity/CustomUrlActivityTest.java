/*
 * Starts CustomUrlActivity under Robolectric with title and url extras. It then checks that the
 * WebView loaded that url and that the activity took that title.
 */
package com.ralralin.newspaper.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomUrlActivityTest {

    @Test
    public void loadsTheUrlUnderTheTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomUrlActivity.class)
                .putExtra("title", "Lokmat")
                .putExtra("url", "https://epaper.lokmat.com");
        CustomUrlActivity activity = Robolectric.buildActivity(CustomUrlActivity.class, intent).setup().get();

        // The activity's content view is the WebView itself, so it is the only child of
        // android.R.id.content. The shadow records the last loadUrl argument without going to the
        // network.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://epaper.lokmat.com", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Lokmat", activity.getTitle().toString());
    }
}

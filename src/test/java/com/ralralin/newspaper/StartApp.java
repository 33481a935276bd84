package com.ralralin.newspaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ralralin.newspaper.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app under Robolectric (there is no device here) and prints what its screen shows.
 * Not part of the test suite: run it with mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Fetch the feeds before printing, so the screen shows what they gave.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabLayout = activity.findViewById(R.id.stickerTabLayout);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabs.append(i == 0 ? "" : " | ").append(tabLayout.getTabAt(i).getText());
        }
        System.out.println("Screen: " + activity.getTitle());
        System.out.println("Tabs: " + tabs);
        System.out.println("Texts on screen:");
        printTexts(activity.getWindow().getDecorView());
        ShadowPausedAsyncTask.reset();
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

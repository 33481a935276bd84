/*
 * Tests HomeNewsFragment on feed files from the test classpath. It covers rows from several feeds
 * in order, a feed that fails, the rules for parsing items, the intent a tapped row sends, and
 * reloading after MainActivity is recreated. AsyncTask work runs inline on the calling thread and
 * is reset after each test, so the override does not reach the next test.
 */
package com.ralralin.newspaper.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralin.newspaper.R;
import com.ralralin.newspaper.activity.CustomUrlActivity;
import com.ralralin.newspaper.activity.MainActivity;
import com.ralralin.newspaper.model.HomeNewsCategoryModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class HomeNewsFragmentTest {
    private AppCompatActivity activity;

    @After
    public void tearDown() {
        // Undoes the executor override set in showPage and start state shared by all tests.
        ShadowPausedAsyncTask.reset();
    }

    private static String feed(String name) {
        // Gives the URL of a resource file, which the fragment fetches like any other feed
        // address.
        return HomeNewsFragmentTest.class.getResource("/feeds/" + name).toString();
    }

    /** Shows a page on the given feeds, with the fetch run inline, and returns its list. */
    private RecyclerView showPage(String... urls) {
        // With the executor run inline, the fetch runs on the test thread. The progress bar checks
        // around idle show that the results reach the view only when the main looper runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.setupActivity(AppCompatActivity.class);
        // The category is named Test, and that name becomes every row's category label.
        HomeNewsFragment fragment = new HomeNewsFragment(new HomeNewsCategoryModel("Test", urls));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Looked up after commitNow, so the fragment's view already exists.
        RecyclerView recyclerView = fragment.requireView().findViewById(R.id.recycler_news);
        View progressBar = fragment.requireView().findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, progressBar.getVisibility());
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null. A height of 2000 leaves room for
        // every row in these feeds.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 480, 2000);
        return recyclerView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Intent tap(RecyclerView recyclerView, int position) {
        // Clicking the row's itemView runs the listener NewsAdapter set in onBindViewHolder.
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheRowsOfEveryFeedInOrderAndOpensATappedRow() {
        // Three URLs, the middle one empty, to show that one failing feed does not stop the
        // others.
        RecyclerView recyclerView = showPage(feed("first.xml"), "", feed("second.xml"));

        // Two rows from the first feed and one from the second, kept in the order the URLs were
        // given, as the title checks below show.
        assertEquals(3, recyclerView.getAdapter().getItemCount());
        // The "" feed fails and is logged; the others still load.
        assertEquals(1, ShadowLog.getLogsForTag("RSSFeed").size());
        View row = recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("First one", text(row, R.id.title_tv));
        assertEquals("Mon, 14 Dec 2026 08:00:00 +0530", text(row, R.id.dateTv));
        // The label is the category's name, not anything read from the feed.
        assertEquals("Test", text(row, R.id.categoryTextName));
        assertEquals("First two", text(recyclerView.findViewHolderForAdapterPosition(1).itemView, R.id.title_tv));
        assertEquals("Second one", text(recyclerView.findViewHolderForAdapterPosition(2).itemView, R.id.title_tv));

        Intent intent = tap(recyclerView, 0);
        // The tap opens CustomUrlActivity with five extras: url, title, description, date and
        // image.
        assertEquals(CustomUrlActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://first.example/1", intent.getStringExtra("url"));
        assertEquals("First one", intent.getStringExtra("title"));
        assertEquals("About the first one", intent.getStringExtra("description"));
        assertEquals("Mon, 14 Dec 2026 08:00:00 +0530", intent.getStringExtra("date"));
        assertEquals("https://first.example/1.jpg", intent.getStringExtra("image"));
    }

    @Test
    public void parsesTheItemRules() {
        RecyclerView recyclerView = showPage(feed("rules.xml"));

        // The channel's own title is no row, and the item that never closes is dropped.
        assertEquals(2, recyclerView.getAdapter().getItemCount());

        // modDate after pubDate wins; content:encoded gives the first non-empty img and the
        // description, which the later plain description does not replace.
        Intent encoded = tap(recyclerView, 0);
        assertEquals("https://rules.example/encoded", encoded.getStringExtra("url"));
        assertEquals("Wed, 16 Dec 2026 11:00:00 +0530", encoded.getStringExtra("date"));
        assertEquals("https://rules.example/body.jpg", encoded.getStringExtra("image"));
        assertEquals("<p>Body</p><img src=\"\"><img src=\"https://rules.example/body.jpg\">"
                + "<img src=\"https://rules.example/later.jpg\">", encoded.getStringExtra("description"));

        // Without content:encoded the plain description is kept; media:thumbnail after
        // media:content wins.
        Intent media = tap(recyclerView, 1);
        // The item gives no link, so the url extra is null.
        assertNull(media.getStringExtra("url"));
        assertEquals("Only plain text", media.getStringExtra("description"));
        assertEquals("https://rules.example/thumb.jpg", media.getStringExtra("image"));
    }

    @Test
    public void aRecreatedNewsScreenLoadsItsPageAgain() {
        // Builds the real MainActivity, whose news screen holds the pager of HomeNewsFragment
        // pages.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // On recreation savedInstanceState is not null, so MainActivity adds no new fragment, and
        // the fragment manager restores the news screen.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        HomeNewsUrlFragment newsScreen = (HomeNewsUrlFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The first child fragment is the first pager page, built again from the restored screen.
        HomeNewsFragment page = (HomeNewsFragment) newsScreen.getChildFragmentManager().getFragments().get(0);
        // cName and urls are package-visible fields, so this test reads the page's category name
        // and feed list directly.
        assertEquals("Latest", page.cName);
        assertEquals(16, page.urls.length);
        // The restored screen rebuilt its full tab strip rather than an empty one.
        assertEquals(13, newsScreen.tabLayout.getTabCount());
    }
}

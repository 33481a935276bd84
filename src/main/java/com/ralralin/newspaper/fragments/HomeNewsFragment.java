/*
 * Fetches the RSS feeds of one news category and shows their items in a list. When its view is
 * created, the fragment reads the category name and feed URLs from its arguments, builds a
 * NewsAdapter over a list, and starts a background task. The task downloads each feed in turn and
 * pulls items out with an XML pull parser. It then hands the merged list to the adapter on the
 * main thread. Tapping an item opens CustomUrlActivity with the item's fields as extras.
 */
package com.ralralin.newspaper.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralin.newspaper.R;
import com.ralralin.newspaper.activity.CustomUrlActivity;
import com.ralralin.newspaper.adapters.NewsAdapter;
import com.ralralin.newspaper.model.HomeNewsCategoryModel;
import com.ralralin.newspaper.model.NewsCategoryModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Shows the merged RSS items of one category. The one-argument constructor keeps urls and cName in
 * the arguments, where a page that Android re-creates finds them again.
 */
public class HomeNewsFragment extends Fragment {
    /**
     * Holds the feed URLs and category name. The constructor fills them, and onViewCreated reads
     * them again from the arguments, so both constructors end up with the same values.
     */
    String[] urls;
    String cName;
    RecyclerView recyclerView;
    NewsAdapter newsAdapter;
    /**
     * Starts empty and is given to the adapter when the adapter is created; fetched items arrive
     * later through setNewsList.
     */
    List<NewsCategoryModel> newsList = new ArrayList<>();
    ProgressBar progressBar;
    AsyncTask<Void, Void, List<NewsCategoryModel>> task;

    /**
     * Used when Android re-creates the page: onViewCreated takes urls and cName from the arguments.
     */
    public HomeNewsFragment() {
    }

    public HomeNewsFragment(HomeNewsCategoryModel categoryModel) {
        this.urls = categoryModel.getUrls();
        this.cName = categoryModel.getName();
        Bundle args = new Bundle();
        args.putStringArray("urls", urls);
        args.putString("cName", cName);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_news, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        urls = requireArguments().getStringArray("urls");
        cName = requireArguments().getString("cName");
        recyclerView = view.findViewById(R.id.recycler_news);
        progressBar = view.findViewById(R.id.progressBar);
        // The click callback copies the five item fields into Intent extras under the keys url,
        // title, description, date and image.
        newsAdapter = new NewsAdapter(getContext(),cName, newsList, new NewsAdapter.OnClick() {
            @Override
            public void onClick(String title, String description, String date, String url, String imgUrl) {
                Intent intent = new Intent(getContext(), CustomUrlActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                intent.putExtra("description", description);
                intent.putExtra("date", date);
                intent.putExtra("image", imgUrl);
                startActivity(intent);
            }
        },getActivity());
        recyclerView.setAdapter(newsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // SNAP_TO_START aligns the target item's top with the list's top instead of scrolling only
        // until the item is visible. Target 0 scrolls back to the first item.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(0);
        layoutManager.startSmoothScroll(smoothScroller);
        // Each call of onViewCreated starts a new task, and onDestroyView cancels it. Its results
        // come back on the main thread in onPostExecute.
        task = new GetNewsFromUrlTask().execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel(true) interrupts the background thread if it is still running. Under AsyncTask's
        // rules it also stops onPostExecute from running, so a finished download does not update
        // views of a destroyed layout.
        task.cancel(true);
    }

    private class GetNewsFromUrlTask extends AsyncTask<Void, Void, List<NewsCategoryModel>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<NewsCategoryModel> doInBackground(Void... voids) {
            List<NewsCategoryModel> allItems = new ArrayList<>();
            // Feeds are read one after another on a single background thread. Items are appended
            // in URL order without sorting, so feeds of 10 and 5 items yield 15 entries, with the
            // first feed's items first. A bad or empty URL throws MalformedURLException, which is
            // an IOException, so that feed is logged and skipped while the rest still load.
            for (String url : urls) {
                try {
                    URL rssUrl = new URL(url);
                    InputStream inputStream = rssUrl.openConnection().getInputStream();
                    List<NewsCategoryModel> items = parseRssFeed(inputStream);
                    allItems.addAll(items);
                    inputStream.close();
                } catch (IOException e) {
                    Log.e("RSSFeed", "Error fetching RSS feed: " + e.getMessage());
                }
            }
            return allItems;
        }

        @Override
        protected void onPostExecute(List<NewsCategoryModel> newsList) {
            super.onPostExecute(newsList);
            progressBar.setVisibility(View.GONE);
            // An empty result, for example when every feed failed, leaves the adapter's current
            // list as it was.
            if (newsList != null && !newsList.isEmpty()) {
                newsAdapter.setNewsList(newsList);
            }
        }

        private List<NewsCategoryModel> parseRssFeed(InputStream inputStream) {
            List<NewsCategoryModel> items = new ArrayList<>();
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                XmlPullParser parser = factory.newPullParser();
                parser.setInput(inputStream, null);

                // The loop walks every parse event but acts only on START_TAG and END_TAG. Text is
                // read only through nextText, or next followed by getText, inside a tag branch.
                int eventType = parser.getEventType();
                NewsCategoryModel currentItem = null;
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            String tagName = parser.getName();
                            // currentItem is non-null only between an item's start and end tags,
                            // so channel-level title and link tags before the first item are
                            // ignored.
                            if ("item".equals(tagName)) {
                                currentItem = new NewsCategoryModel();
                            } else if (currentItem != null) {
                                // Prefixed names such as content:encoded match as whole strings. A
                                // factory-made parser is not namespace aware by default, so
                                // getName returns the prefix too.
                                if ("link".equals(tagName)) {
                                    currentItem.setUrl(parser.nextText());
                                } else if ("title".equals(tagName)) {
                                    currentItem.setTitle(parser.nextText());
                                } else if ("pubDate".equals(tagName)) {
                                    // Here next moves to the text event and getText reads it. When
                                    // an item has both pubDate and modDate, the later one in the
                                    // item overwrites the date.
                                    parser.next();
                                    currentItem.setDate(parser.getText());
                                } else if ("modDate".equals(tagName)) {
                                    parser.next();
                                    currentItem.setDate(parser.getText());
                                } else if ("content:encoded".equals(tagName)) {
                                    // Handle extracting image from content:encoded tag
                                    String contentEncoded = parser.nextText();
                                    // Image sources can overwrite one another. An img from this
                                    // content, a media:content url and a media:thumbnail url each
                                    // set the image, so whichever comes last in the item wins.
                                    String imageUrl = extractImageUrl(contentEncoded);
                                    if (imageUrl != null) {
                                        currentItem.setImage(imageUrl);
                                    } else {
                                        // If no <img> is found in the content, try extracting a thumbnail from it
                                        String thumbnailUrl = extractThumbnailUrl(contentEncoded);
                                        if (thumbnailUrl != null) {
                                            currentItem.setImage(thumbnailUrl);
                                        }
                                    }
                                    // Also set description
                                    if (contentEncoded != null && !contentEncoded.isEmpty()) {
                                        // Non-empty encoded content becomes the description even
                                        // if a description tag came earlier. The description
                                        // branch below only fills an empty one, so encoded content
                                        // wins in either order.
                                        currentItem.setDescription(contentEncoded);
                                    }
                                } else if ("description".equals(tagName)) {
                                    // If description is found and no description is set previously
                                    if (currentItem.getDescription() == null || currentItem.getDescription().isEmpty()) {
                                        // When this branch is skipped, the description's text is
                                        // left to the main loop, which passes over it as a non-tag
                                        // event.
                                        currentItem.setDescription(parser.nextText());
                                    }
                                } else if ("media:content".equals(tagName)) {
                                    String imageUrl = parser.getAttributeValue(null, "url");
                                    if (imageUrl != null) {
                                        currentItem.setImage(imageUrl);
                                    }
                                } else if ("media:thumbnail".equals(tagName)) {
                                    String thumbnailUrl = parser.getAttributeValue(null, "url");
                                    if (thumbnailUrl != null) {
                                        currentItem.setImage(thumbnailUrl);
                                    }
                                }
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            // An item is added only on its own end tag, so an item cut off by a
                            // parse error is dropped.
                            if ("item".equals(parser.getName()) && currentItem != null) {
                                items.add(currentItem);
                                currentItem = null;
                            }
                            break;
                    }
                    eventType = parser.next();
                }
            } catch (XmlPullParserException | IOException e) {
                // On a parse error, the items completed so far are still returned, so a feed
                // broken halfway contributes its first whole items.
                Log.e("RSSFeed", "Error parsing RSS feed: " + e.getMessage());
            }
            return items;
        }

        private String extractImageUrl(String htmlContent) {
            // Parse the HTML content and extract the image source
            org.jsoup.nodes.Document doc = Jsoup.parse(htmlContent);
            // Returns the src of the first img whose src is non-empty, skipping img tags without
            // one. For example, two images where the first lacks src and the second has src a.jpg
            // give a.jpg.
            Elements imgElements = doc.select("img");
            for (Element imgElement : imgElements) {
                String imgSrc = imgElement.attr("src");
                if (imgSrc != null && !imgSrc.isEmpty()) {
                    return imgSrc;
                }
            }
            return null;
        }

        private String extractThumbnailUrl(String htmlContent) {
            // No thumbnail extraction; always returns null
            return null;
        }


    }

}

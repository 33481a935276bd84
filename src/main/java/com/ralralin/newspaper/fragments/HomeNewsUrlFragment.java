/*
 * Sets up a tab strip over a ViewPager of news categories. When the view is created, it rebuilds a
 * fixed list of category models, each pairing a tab name with an array of feed URLs. It passes
 * that list, with the child fragment manager, to HomeNewsAdapter and then links the TabLayout to
 * the pager. The categories and URLs are hard-coded here, so changing the tabs means editing this
 * method.
 */
package com.ralralin.newspaper.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralralin.newspaper.R;
import com.ralralin.newspaper.adapters.HomeNewsAdapter;
import com.ralralin.newspaper.model.HomeNewsCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsUrlFragment extends Fragment {
    TabLayout tabLayout;
    /**
     * Taken from getContext when the view is created and passed to the adapter.
     */
    Context context;
    ViewPager viewPager;
    /**
     * Each call of onViewCreated clears it, then adds the thirteen categories.
     */
    List<HomeNewsCategoryModel> categoryList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_home_news_url, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        tabLayout=view.findViewById(R.id.stickerTabLayout);
        viewPager=view.findViewById(R.id.stickerViewpager);
        // The list is a field that outlives the view. If a fragment kept on the back stack
        // re-creates its view without this clear, the categories would be appended again, giving
        // 26 entries on the second pass.
        categoryList.clear();
        // Latest combines sixteen feeds, and most of them also appear in the topic categories
        // below.
        categoryList.add(new HomeNewsCategoryModel("Latest", new String[]{"https://marathi.abplive.com/news/politics/feed",
                "https://divyamarathi.bhaskar.com/rss-v1--category-12019.xml",
                "https://marathi.hindustantimes.com/rss/maharashtra",
                "https://www.bhaskar.com/rss-v1--category-1740.xml",
                "https://divyamarathi.bhaskar.com/rss-v1--category-5494.xml",
                "https://marathi.abplive.com/crime/feed",
                "https://marathi.hindustantimes.com/rss/nation-and-world",
                "https://marathi.hindustantimes.com/rss/religion",
                "https://marathi.hindustantimes.com/rss/entertainment",
                "https://marathi.abplive.com/sports/cricket/feed",
                "https://marathi.abplive.com/astro/feed",
                "https://marathi.hindustantimes.com/rss/astrology",
                "https://marathi.abplive.com/business/feed",
                "https://marathi.hindustantimes.com/rss/business",
                "https://marathi.hindustantimes.com/rss/cricket",
                "https://marathi.abplive.com/sports/feed"}));
        categoryList.add(new HomeNewsCategoryModel("Mumbai",new String[]{"https://www.bhaskar.com/rss-v1--category-1740.xml",
                "https://marathi.hindustantimes.com/rss/maharashtra"}));
        categoryList.add(new HomeNewsCategoryModel("Politics",new String[]{"https://marathi.abplive.com/news/politics/feed"}));
        categoryList.add(new HomeNewsCategoryModel("World",new String[]{"https://marathi.abplive.com/news/world/feed",
                "https://marathi.hindustantimes.com/rss/nation-and-world"}));
        // The second entry is an empty string, so this array has length two though it holds one
        // address; Crime below has the same shape.
        categoryList.add(new HomeNewsCategoryModel("Pune",new String[]{"https://hindi.news18.com/rss/khabar/rajasthan/rajasthan.xml", ""}));
        categoryList.add(new HomeNewsCategoryModel("Jobs",new String[]{"https://marathi.abplive.com/jobs/feed"}));
        categoryList.add(new HomeNewsCategoryModel("Crime",new String[]{"https://marathi.abplive.com/crime/feed", ""}));
        categoryList.add(new HomeNewsCategoryModel("Entertainment",new String[]{"https://marathi.abplive.com/entertainment/feed",
                "https://marathi.hindustantimes.com/rss/entertainment",
                "https://marathi.abplive.com/entertainment/bollywood/feed"}));
        categoryList.add(new HomeNewsCategoryModel("Sports",new String[]{"https://marathi.hindustantimes.com/rss/cricket",
                "https://marathi.abplive.com/sports/feed",
                "https://marathi.hindustantimes.com/rss/sports",
                "https://marathi.abplive.com/sports/cricket/feed"}));
        categoryList.add(new HomeNewsCategoryModel("Business",new String[]{"https://marathi.abplive.com/business/feed",
                "https://marathi.hindustantimes.com/rss/business"}));
        categoryList.add(new HomeNewsCategoryModel("Astrology",new String[]{"https://marathi.abplive.com/astro/feed",
                "https://marathi.hindustantimes.com/rss/astrology"}));
        categoryList.add(new HomeNewsCategoryModel("Technology",new String[]{"https://marathi.abplive.com/news/technology/feed"}));
        categoryList.add(new HomeNewsCategoryModel("Life Style",new String[]{"https://marathi.hindustantimes.com/rss/lifestyle"}));

        // The child fragment manager is used because the pages live inside this fragment, so their
        // state is saved and destroyed with this fragment rather than with the activity.
        viewPager.setAdapter(new HomeNewsAdapter(getChildFragmentManager(),context,categoryList));
        // setupWithViewPager builds one tab per adapter page, titled by the adapter's page titles,
        // and keeps tab selection and swiping in step. It comes after setAdapter so the tabs
        // reflect this adapter.
        tabLayout.setupWithViewPager(viewPager);

    }
}

package com.ralralin.newspaper.model;

/**
 * A news tab: its name and the feeds merged into it.
 */
public class HomeNewsCategoryModel {
    String name;
    String[] urls;

    public HomeNewsCategoryModel(String name, String[] urls) {
        this.name = name;
        this.urls = urls;
    }

    public String getName() {
        return name;
    }

    public String[] getUrls() {
        return urls;
    }
}

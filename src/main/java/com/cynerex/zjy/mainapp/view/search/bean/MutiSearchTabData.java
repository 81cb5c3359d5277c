package com.cynerex.zjy.mainapp.view.search.bean;

/**
 * A tab of the search result page: the result source it lists (0 all, 10 services, 11 news,
 * 12 gov affairs, 13 community) and its title.
 */
public class MutiSearchTabData {
    private int source;
    private String title;

    public MutiSearchTabData(int source, String title) {
        this.source = source;
        this.title = title;
    }

    public int getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }
}

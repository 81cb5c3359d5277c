package com.cynerex.zjy.mainapp.news.base;

/**
 * Base of the news and video presenters. Each presenter keeps its own view and context and calls
 * initData() itself, usually at the end of its constructor, to start its first request.
 */
public abstract class BasePresenter {

    /**
     * Starts the presenter's first load. Some presenters leave it empty.
     */
    public abstract void initData();
}

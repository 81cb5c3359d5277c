package com.cynerex.zjy.mainapp.siteapp.guangchang.postnews;

/**
 * A #topic found in the post text: its text and where it starts and ends in the content.
 */
public class TopicBean {

    public int start;
    public int end;
    private String topicText;

    public String getTopicText() {
        return topicText;
    }

    public void setTopicText(String topicText) {
        this.topicText = topicText;
    }
}

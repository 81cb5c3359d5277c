package com.cynerex.zjy.mainapp.video.socket;

/**
 * A chat frame the viewer sends ("say" with the text in content).
 */
public class SocketCommitBean {
    String type;
    String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}

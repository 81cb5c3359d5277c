package com.cynerex.zjy.mainapp.siteapp.guangchang.postnews;

/**
 * One entry of the post editor's media grid: a local file (type 0 picture, 1 video) or the add
 * tile (type 2). The file adapter uploads it and fills upload_url, cover_url (a picture is its own
 * cover; a video gets a frame), width and height; isUpload tells the editor it may be posted.
 */
public class FileUploadBean {

    private String path;
    private int type;
    private String upload_url;
    private String cover_url;
    public int width;
    public int height;
    public boolean isUpload;
    /**
     * True while an upload of this entry runs, so uploadFile does not start it twice.
     */
    public boolean isUploading;

    public FileUploadBean(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public String getUpload_url() {
        return upload_url;
    }

    public void setUpload_url(String upload_url) {
        this.upload_url = upload_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }
}

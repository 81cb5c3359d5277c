/*
 * Plain stand-in for a file picked from the gallery (its path and real file path).
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String realPath;

    public LocalMedia() {
    }

    /** A picked file whose path and real path are both the given file path. */
    public LocalMedia(String filePath) {
        this.path = filePath;
        this.realPath = filePath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }
}

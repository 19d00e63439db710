// Stand-in for com.luck.picture.lib.entity.LocalMedia of PictureSelector, which no registry serves:
// one picture, known by its path (a local file path or a URL).
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

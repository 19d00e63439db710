// Stand-in for com.luck.picture.lib.config.PictureConfig of PictureSelector, which no registry
// serves: the request code the app compares onActivityResult's requestCode with.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code of a PictureSelector pick. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}

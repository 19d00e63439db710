// Stand-in for com.youth.banner.loader.ImageLoaderInterface of Banner (youth5201314), which no
// registry serves: makes the view of one banner page and shows an image in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    /** Shows path, one item of the list given to Banner.setImages, in view. */
    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}

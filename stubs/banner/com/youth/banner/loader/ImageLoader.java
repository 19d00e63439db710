// Stand-in for com.youth.banner.loader.ImageLoader of Banner (youth5201314), which no registry
// serves: an ImageLoaderInterface whose pages are plain ImageViews; subclasses load the image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}

// Stand-in for cn.bingoogolapple.photopicker.imageloader.BGAImage of BGAPhotoPicker, which no
// registry serves: holds the app's image loader for the photo picker's views.
package cn.bingoogolapple.photopicker.imageloader;

import android.widget.ImageView;

/**
 * The one image loader the photo picker's views show pictures through.
 */
public class BGAImage {
    private static BGAImageLoader sImageLoader;

    private BGAImage() {
    }

    public static void setImageLoader(BGAImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    /**
     * Shows the picture at path in imageView through the loader set; without one the view stays
     * empty.
     */
    public static void display(ImageView imageView, String path, int width, int height) {
        if (sImageLoader != null) {
            sImageLoader.display(imageView, path, 0, 0, width, height, null);
        }
    }
}

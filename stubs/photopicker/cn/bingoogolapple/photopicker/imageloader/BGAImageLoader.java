// Stand-in for cn.bingoogolapple.photopicker.imageloader.BGAImageLoader of BGAPhotoPicker, which no
// registry serves: the image-loading engine that the app plugs in through BGAImage.setImageLoader.
package cn.bingoogolapple.photopicker.imageloader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads pictures for the photo picker's views. Paths are local file paths or URLs.
 */
public abstract class BGAImageLoader {

    /**
     * Shows the picture at path in imageView, scaled for width x height pixels, with loadingResId
     * shown meanwhile and failResId on failure (0: none). delegate, which may be null, is told when
     * the picture is shown.
     */
    public abstract void display(ImageView imageView, String path, int loadingResId, int failResId,
                                 int width, int height, DisplayDelegate delegate);

    /**
     * Fetches the picture at path as a bitmap and hands it to delegate.
     */
    public abstract void download(String path, DownloadDelegate delegate);

    /**
     * Pauses the loads started for activity, for example while a list flings.
     */
    public abstract void pause(Activity activity);

    /**
     * Resumes the loads paused for activity.
     */
    public abstract void resume(Activity activity);

    public interface DisplayDelegate {
        void onSuccess(View view, String path);
    }

    public interface DownloadDelegate {
        void onSuccess(String path, Bitmap bitmap);

        void onFailed(String path);
    }
}

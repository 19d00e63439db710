/*
 * Lets the banner widget show its images through Glide, loading each path, of any type Glide
 * accepts, into the given ImageView.
 */
package cn.cynonia.dalmeto.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
    }
}

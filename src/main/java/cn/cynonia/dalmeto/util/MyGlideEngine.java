/*
 * Supplies the image loading that the Matisse picker delegates to, using Glide. Grid thumbnails,
 * GIF ones included, load as still bitmaps center-cropped to a resize-by-resize square with the
 * picker's placeholder. Full previews load at the requested size, and GIFs are decoded as
 * animations.
 */
package cn.cynonia.dalmeto.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class MyGlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // 用于显示选择器中图片的载入
        RequestOptions options = new RequestOptions()
                .override(resize, resize)
                .centerCrop()
                .placeholder(placeholder);
        // asBitmap keeps the thumbnail a single still image.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .override(resizeX, resizeY)
                .centerCrop();
        // asGif decodes the uri as an animation, which supportAnimatedGif tells Matisse it can
        // show.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // 用于显示选择器中图片的载入
        RequestOptions options = new RequestOptions()
                .override(resize, resize)
                .centerCrop()
                .placeholder(placeholder);
        // asBitmap shows a GIF thumbnail as one still frame rather than animating it in the grid.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .centerCrop();
        // Without asBitmap or asGif, Glide chooses the decoded type itself; HIGH priority puts
        // this preview ahead of normal-priority requests.
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}

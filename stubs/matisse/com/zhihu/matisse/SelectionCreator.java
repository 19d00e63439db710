// Stand-in for com.zhihu.matisse.SelectionCreator of Matisse, which no registry serves: the
// settings of one selection, which forResult turns into a request to the system's content picker.
package com.zhihu.matisse;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Of the settings, the kinds of media, maxSelectable and capture change what the user can pick.
 * theme, countable, gridExpectedSize, restrictOrientation, thumbnailScale and imageEngine shape
 * Matisse's own gallery screen, which the system picker takes the place of: they are kept, unused.
 */
public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int themeId;
    private boolean countable;
    private boolean capture;
    private CaptureStrategy captureStrategy;
    private int maxSelectable = 1;
    private int gridExpectedSize;
    private int orientation;
    private float thumbnailScale;
    private ImageEngine imageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    /** Offers the camera beside the picker; it needs a captureStrategy. */
    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    /** Most items one selection returns; above 1 the picker allows several. */
    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        this.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /**
     * Starts the system's content picker (ACTION_GET_CONTENT) for the chosen kinds of media, with
     * the camera offered beside it when capture is on, for a result with the given request code.
     * The camera writes to a file in the app's cache, shared through the strategy's FileProvider.
     */
    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        List<String> types = new ArrayList<>();
        boolean imagesOnly = true;
        for (MimeType mimeType : mimeTypes) {
            types.add(mimeType.toString());
            imagesOnly &= mimeType.toString().startsWith("image/");
        }
        if (imagesOnly) {
            pick.setType("image/*");
        } else {
            pick.setType("*/*");
        }
        pick.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        if (maxSelectable > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        Matisse.maxSelectable = maxSelectable;
        Matisse.pendingCapture = null;
        Intent request = pick;
        if (capture && captureStrategy != null) {
            File folder = new File(matisse.activity.getCacheDir(), Matisse.CACHE_FOLDER);
            folder.mkdirs();
            File photo = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(matisse.activity, captureStrategy.authority,
                    photo);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            request = Intent.createChooser(pick, null);
            request.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            Matisse.pendingCapture = photo;
        }
        matisse.activity.startActivityForResult(request, requestCode);
    }
}

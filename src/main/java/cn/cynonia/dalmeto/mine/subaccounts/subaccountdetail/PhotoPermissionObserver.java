/*
 * Waits for a permission result and, only when it is true, opens the Matisse picker on the detail
 * screen for a single image. The choice comes back to that activity's onActivityResult under
 * request code 1. Errors and completion are ignored, so a denial or a failed request does nothing
 * visible.
 */
package cn.cynonia.dalmeto.mine.subaccounts.subaccountdetail;

import android.content.pm.ActivityInfo;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.util.MyGlideEngine;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Opens the single-image picker once the storage permission is granted.
 */
class PhotoPermissionObserver implements Observer<Boolean> {

    /**
     * Screen that starts the picker and later receives its result.
     */
    final SubAccountDetailActivity activity;

    PhotoPermissionObserver(SubAccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Boolean granted) {
        if (granted) {
            // The request code 1 equals RC_CHOOSE_PHOTO in the activity, which is what routes the
            // picked path to its upload branch.
            Matisse.from(activity)
                    .choose(MimeType.ofImage())
                    .theme(R.style.Matisse_Dracula)
                    .countable(false)
                    .maxSelectable(1)
                    .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new MyGlideEngine())
                    .forResult(1);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }
}

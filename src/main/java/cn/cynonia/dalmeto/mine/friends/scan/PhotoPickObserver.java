/*
 * Takes a Boolean permission result from an RxJava stream and, when it is true, opens a
 * single-image picker for the scan activity with request code 1, the same value the activity
 * checks as RC_CHOOSE_PHOTO in onActivityResult. Subscription, error and completion events are
 * ignored.
 */
package cn.cynonia.dalmeto.mine.friends.scan;

import android.content.pm.ActivityInfo;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.util.MyGlideEngine;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PhotoPickObserver implements Observer<Boolean> {

    final ScanFriendActivity activity;

    PhotoPickObserver(ScanFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Boolean granted) {
        // A false result does nothing at all: no picker opens and no message is shown.
        if (granted) {
            // maxSelectable(1) keeps the returned path list to one entry, which the activity reads
            // at index 0. capture(true) also offers a camera shot from inside the picker.
            Matisse.from(activity)
                    .choose(MimeType.ofImage())
                    .theme(R.style.Matisse_Dracula)
                    .countable(false)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, "cn.cynonia.dalmeto.fileprovider"))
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
    public void onComplete() {

    }

}

/*
 * Reacts to a single Boolean from an RxJava stream: on true it opens the Matisse gallery picker
 * for one image from the held activity, and on false it does nothing; errors, completion and
 * subscription are ignored.
 */
package cn.cynonia.dalmeto.mine.subaccounts.addsubaccount;

import android.content.pm.ActivityInfo;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.util.MyGlideEngine;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AddSubAccountActivity$6 implements Observer<Boolean> {
    final AddSubAccountActivity activity;

    AddSubAccountActivity$6(AddSubAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Boolean granted) {
        if (granted) {
            // Request code 1 equals the activity's RC_CHOOSE_PHOTO, so the chosen image comes back
            // to that branch of onActivityResult, and maxSelectable(1) means the path list read
            // there holds one entry.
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
    public void onError(Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

}

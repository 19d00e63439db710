/*
 * Reacts to a permission result: when it is true, it opens the Matisse picker for one image on the
 * given activity, and it ignores false, errors and completion. The picker's result comes back
 * through the activity's onActivityResult under request code 1, the value SubProfileActivity
 * checks as RC_CHOOSE_PHOTO.
 */
package cn.cynonia.dalmeto.mine.profile.sub.info;

import android.content.pm.ActivityInfo;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.util.MyGlideEngine;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ChoosePhotoObserver implements Observer<Boolean> {

  final SubProfileActivity activity;

  ChoosePhotoObserver(SubProfileActivity activity) {
    this.activity = activity;
  }

  @Override public void onSubscribe(Disposable d) {

  }

  @Override public void onNext(Boolean granted) {
    // A false value leaves the picker closed and shows the user no message.
    if (granted) {
      Matisse.from(activity)
          .choose(MimeType.ofImage())
          .theme(R.style.Matisse_Dracula)
          .countable(false)
          .maxSelectable(1)
          .gridExpectedSize(activity.getResources()
              .getDimensionPixelSize(R.dimen.grid_expected_size))
          .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
          .thumbnailScale(0.85f)
          .imageEngine(new MyGlideEngine())
          .forResult(1);
    }
  }

  @Override public void onError(Throwable e) {

  }

  @Override public void onComplete() {

  }
}

package cn.cynonia.dalmeto.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import cc.dradebex.foundation.view.CustomToast;
import cn.cynonia.dalmeto.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * Runtime-permission helper: asks for what a job needs and runs the job once it is granted.
 */
public class CocoPermissions {

    private static final String FRAGMENT_TAG = "coco_permissions";
    private static final int REQUEST_CODE = 0x0C0C;

    /**
     * Dials phone: calls at once when CALL_PHONE is granted, otherwise asks for it first.
     */
    public void getCallPhonePermission(final Activity activity, final String phone) {
        request(activity, new String[]{Manifest.permission.CALL_PHONE}, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Opens the QR scanner once the camera is granted: the friend scanner from the friends
     * screens, the product-slip scanner otherwise.
     */
    public void getScanPermission(final Activity activity) {
        final String path = activity.getClass().getName().startsWith("cn.cynonia.dalmeto.mine.friends.")
                ? "/shell/scan-friend" : "/shell/scan-inlib";
        request(activity, new String[]{Manifest.permission.CAMERA}, new Runnable() {
            @Override
            public void run() {
                ARouter.getInstance().build(path).navigation(activity);
            }
        });
    }

    /**
     * Asks for storage, then tells callBack whether a picture may be saved.
     */
    public void getSaveBitmapPermission(Activity activity, final PermissionCallBack callBack) {
        request(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new Runnable() {
            @Override
            public void run() {
                callBack.callback(true);
            }
        }, new Runnable() {
            @Override
            public void run() {
                callBack.callback(false);
            }
        });
    }

    /**
     * True when Bluetooth and location (needed to discover printers) are already granted;
     * otherwise asks for them and answers false, and the screen retries when it resumes.
     */
    public boolean getPrintPermission(Activity activity) {
        final boolean[] granted = {false};
        request(activity, new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new Runnable() {
            @Override
            public void run() {
                granted[0] = true;
            }
        });
        return granted[0];
    }

    /**
     * Answer to getSaveBitmapPermission.
     */
    public interface PermissionCallBack {
        void callback(boolean isGranted);
    }

    /**
     * Opens the photo picker (with the camera) for requestCode once the camera and storage are
     * granted; the result is read with Matisse.obtainPathResult.
     */
    public void getCameraPermission(final Activity activity, final int requestCode, final int maxSelectable) {
        request(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new Runnable() {
            @Override
            public void run() {
                Matisse.from(activity)
                        .choose(MimeType.ofAll())
                        .theme(R.style.Matisse_Dracula)
                        .countable(false)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "cn.cynonia.dalmeto.fileprovider"))
                        .maxSelectable(maxSelectable)
                        .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new MyGlideEngine())
                        .forResult(requestCode);
            }
        });
    }

    /**
     * Runs onGranted now when every permission is held; otherwise requests them through a
     * headless fragment and runs it when the user grants them all.
     */
    private void request(Activity activity, String[] permissions, Runnable onGranted) {
        request(activity, permissions, onGranted, null);
    }

    private void request(Activity activity, String[] permissions, Runnable onGranted, Runnable onDenied) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            onGranted.run();
            return;
        }
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
            }
            fragment.onGranted = onGranted;
            fragment.onDenied = onDenied;
            fragment.requestPermissions(permissions, REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
    }

    /**
     * Receives the answer to a permission request made for its activity.
     */
    public static class RequestFragment extends Fragment {
        private Runnable onGranted;
        private Runnable onDenied;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            Runnable task = onGranted;
            Runnable denied = onDenied;
            onGranted = null;
            onDenied = null;
            if (granted && task != null) {
                task.run();
            } else if (!granted) {
                CustomToast.showTopWarning("权限被拒绝，无法继续");
                if (denied != null) {
                    denied.run();
                }
            }
        }
    }
}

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
     * Opens the QR scanner for a product slip once the camera is granted.
     */
    public void getScanPermission(final Activity activity) {
        request(activity, new String[]{Manifest.permission.CAMERA}, new Runnable() {
            @Override
            public void run() {
                ARouter.getInstance().build("/shell/scan-inlib").navigation(activity);
            }
        });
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
            onGranted = null;
            if (granted && task != null) {
                task.run();
            } else if (!granted) {
                CustomToast.showTopWarning("权限被拒绝，无法继续");
            }
        }
    }
}

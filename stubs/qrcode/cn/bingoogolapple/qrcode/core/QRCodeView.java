// Stand-in for cn.bingoogolapple.qrcode.core.QRCodeView of BGAQRCode-Android, which no registry
// serves. The camera is a device: the preview area stays a plain dark panel and the camera and
// spotting calls only keep their state; decodeQRCode really decodes the picture it is given.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A scan view: a preview area with a ScanBoxView on top. Results go to the Delegate.
 */
public abstract class QRCodeView extends RelativeLayout {

    /**
     * Receives what the scan view finds.
     */
    public interface Delegate {
        /**
         * The text of the code found, or null when the picture holds none.
         */
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected final ScanBoxView mScanBoxView;
    protected Delegate mDelegate;
    private boolean cameraOn;
    private boolean spotting;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        cameraOn = true;
    }

    /**
     * Stops spotting too, as there is no preview left to spot in.
     */
    public void stopCamera() {
        stopSpot();
        cameraOn = false;
    }

    /**
     * Starts the camera if needed, starts spotting and shows the scan frame.
     */
    public void startSpotAndShowRect() {
        if (!cameraOn) {
            startCamera();
        }
        spotting = true;
        mScanBoxView.setShowRect(true);
    }

    public void stopSpot() {
        spotting = false;
    }

    /**
     * Decodes the code in the picture at picturePath and hands its text to the delegate: null when
     * the file is no picture or holds no readable code.
     */
    public void decodeQRCode(String picturePath) {
        Bitmap bitmap = picturePath == null ? null : BitmapFactory.decodeFile(picturePath);
        String result = bitmap == null ? null : processBitmapData(bitmap);
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    /**
     * Releases the camera and forgets the delegate.
     */
    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * Reads a code out of the bitmap, or returns null when it holds none.
     */
    protected abstract String processBitmapData(Bitmap bitmap);
}

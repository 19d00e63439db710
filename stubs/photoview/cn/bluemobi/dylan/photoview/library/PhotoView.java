// Stand-in for cn.bluemobi.dylan.photoview.library.PhotoView of PhotoView, which no registry
// serves: an ImageView that shows its picture fitted to the view and zooms it on a pinch or a
// double tap, and pans it while zoomed.
package cn.bluemobi.dylan.photoview.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The picture is drawn through an image matrix: the fit (centred, whole picture in view) times
 * the user's zoom, from 1x to {@link #MAX_SCALE}. A double tap goes to {@link #DOUBLE_TAP_SCALE}
 * at the tapped point, or back to 1x.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /** The fit of the drawable into the view. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan on top of the fit. */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoomBy(detector.getScaleFactor(), detector.getFocusX(),
                                detector.getFocusY());
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
                        zoomMatrix.postTranslate(-distanceX, -distanceY);
                        applyMatrix();
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        float target = getZoom() > 1.01f ? 1f : DOUBLE_TAP_SCALE;
                        zoomBy(target / getZoom(), e.getX(), e.getY());
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        return performClick();
                    }
                });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            handled |= gestureDetector.onTouchEvent(event);
        }
        if (getZoom() > 1.01f && getParent() != null) {
            // While zoomed the picture pans instead of the parent scrolling.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        onNewImage();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        onNewImage();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        onNewImage();
    }

    /** A new picture starts unzoomed. */
    private void onNewImage() {
        // ImageView's constructor sets an android:src before this class's fields exist.
        if (zoomMatrix != null) {
            zoomMatrix.reset();
            updateBaseMatrix();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            updateBaseMatrix();
        }
        return changed;
    }

    private float getZoom() {
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float zoom = getZoom();
        float target = Math.max(1f, Math.min(MAX_SCALE, zoom * factor));
        zoomMatrix.postScale(target / zoom, target / zoom, focusX, focusY);
        applyMatrix();
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && drawable.getIntrinsicWidth() > 0
                && drawable.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
            baseMatrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the picture over the view (centred where it is smaller) and draws it. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0
                && drawable.getIntrinsicHeight() > 0) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = offset(rect.left, rect.right, viewWidth);
            float dy = offset(rect.top, rect.bottom, viewHeight);
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    /** Shift along one axis that centres a smaller picture or closes a gap at an edge. */
    private static float offset(float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }
}

// Stand-in for cn.bingoogolapple.qrcode.core.ScanBoxView of BGAQRCode-Android, which no registry
// serves: the frame drawn over the camera preview, with a tip below it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a square scan frame in the middle of the view and the tip text under it. The frame shows
 * only while the owning QRCodeView is spotting with its rect shown.
 */
public class ScanBoxView extends View {
    private static final String DEFAULT_TIP = "将二维码放入框内，即可自动扫描";

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = DEFAULT_TIP;
    private boolean showRect;

    public ScanBoxView(Context context) {
        this(context, null);
    }

    public ScanBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.GREEN);
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextSize(14 * density);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    void setShowRect(boolean showRect) {
        this.showRect = showRect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showRect || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, framePaint);
        if (tipText != null && !tipText.isEmpty()) {
            StaticLayout tip = new StaticLayout(tipText, tipPaint, getWidth(),
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(0, top + side + tipPaint.getTextSize());
            tip.draw(canvas);
            canvas.restore();
        }
    }
}

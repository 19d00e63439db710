/*
 * Shows short toasts whose view is inflated from a custom layout, with one text view whose
 * background drawable marks success, warning or error. makeText creates an instance, applies the
 * text, type, duration and gravity setters, and returns it without showing it. The showTop helpers
 * call makeText with the application context and then call show() at once. Each instance owns its
 * own Toast and its own inflated view.
 */
package cc.dradebex.foundation.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cc.dradebex.foundation.app.BaseApplication;
import cc.dradebex.foundation.util.DensityUtils;
import cc.dradebex.oa.foundation.R;

/**
 * 自定义Toast
 *
 */
public class CustomToast {

    /**
     * Passed unchanged to Toast.setDuration, so these values match the platform's
     * Toast.LENGTH_SHORT and Toast.LENGTH_LONG.
     */
    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;

    /**
     * Pick the background drawable in setToastType; any other value leaves the background that the
     * inflated layout defines.
     */
    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_WARNING = 1;
    public static final int TYPE_ERROR = 2;

    Context context;
    Toast toast;
    TextView tvToastText;

    /**
     * Inflates custom_toast with no parent and installs it as the toast's view, keeping the
     * toast_text view so later setters can change its text and background.
     */
    public CustomToast(Context context){
        this.context = context;
        toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_toast,null);
        tvToastText = layout.findViewById(R.id.toast_text);
        toast.setView(layout);
    }

    /**
     * 生成Toast
     * @param context
     * @param type
     * @param text
     * @param duration
     * @param gravity
     * @param xOffset
     * @param yOffset
     * @return
     */
    public static CustomToast makeText(Context context, int type, CharSequence text, int duration, int gravity, int xOffset, int yOffset) {
        // Only configures the toast; nothing appears until show() is called on the returned
        // instance.
        CustomToast customToast = new CustomToast(context);
        customToast.setText(text);
        customToast.setToastType(type);
        customToast.setDuration(duration);
        customToast.setGravity(gravity, xOffset, yOffset);
        return customToast;
    }

    /**
     * 页面顶部显示成功toast
     * @param text
     */
    public static void showTopSuccess(String text){
        // Uses the application context, so it needs no Activity; the toast sits at the top, not
        // shifted sideways, and 50 dp down, converted to pixels, for the short duration.
        makeText(BaseApplication.getInstance(),TYPE_SUCCESS, text, LENGTH_SHORT,Gravity.TOP,0,DensityUtils.dpTpPx(50)).show();
    }

    /**
     * 页面顶部显示警告toast
     * @param text
     */
    public static void showTopWarning(String text){
        makeText(BaseApplication.getInstance(),TYPE_WARNING, text, LENGTH_SHORT,Gravity.TOP,0,DensityUtils.dpTpPx(50)).show();
    }

    /**
     * 页面顶部显示错误toast
     * @param text
     */
    public static void showTopError(String text){
        makeText(BaseApplication.getInstance(),TYPE_ERROR, text, LENGTH_SHORT,Gravity.TOP,0,DensityUtils.dpTpPx(50)).show();
    }

    public void setDuration(int duration){
        toast.setDuration(duration);
    }

    public void setText(CharSequence text){
        tvToastText.setText(text);
    }

    /**
     * Colours the text view itself, not the toast window; drawables are loaded from the
     * application's resources rather than from the context passed to the constructor.
     */
    public void setToastType(int type){
        switch (type){
            case TYPE_SUCCESS:
                tvToastText.setBackgroundDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.round_corner_toast_success));
                break;
            case TYPE_WARNING:
                tvToastText.setBackgroundDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.round_corner_toast_warning));
                break;
            case TYPE_ERROR:
                tvToastText.setBackgroundDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.round_corner_toast_error));
                break;
            default:
                break;
        }
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity,xOffset,yOffset);
    }

    public void show(){
        toast.show();
    }

}

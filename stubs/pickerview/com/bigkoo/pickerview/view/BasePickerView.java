// Stand-in for com.bigkoo.pickerview.view.BasePickerView of PickerView, which no registry serves:
// the frame of a picker (title bar with cancel and submit, a row of wheels), shown in a Dialog or
// laid over the activity's content, at the bottom of the screen.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * The submit button has the id android.R.id.button1, cancel android.R.id.button2 and the title
 * android.R.id.title.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Context context;

    /** Outermost view: the Dialog's content, or the layer over the activity's content. */
    private final FrameLayout rootView;
    /** Title bar plus wheels; its parent is rootView, a FrameLayout. */
    private final LinearLayout contentContainer;
    /** The row the subclasses put their wheels in. */
    protected final LinearLayout wheelsLayout;
    protected final TextView btnSubmit;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;

        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        // Taps inside the picker must not reach rootView, which dismisses on a tap.
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(options.bgColorTitle);
        TextView btnCancel = titleButton(options.textCancel, options.textColorCancel);
        btnCancel.setId(android.R.id.button2);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setId(android.R.id.title);
        title.setText(options.textTitle);
        title.setTextColor(options.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        btnSubmit = titleButton(options.textSubmit, options.textColorSubmit);
        btnSubmit.setId(android.R.id.button1);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });
        titleBar.addView(btnCancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleBar.addView(title, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(btnSubmit, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        contentContainer.addView(divider, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1));

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        wheelsLayout.setBackgroundColor(options.bgColorWheel);
        wheelsLayout.setPadding(dp(8), dp(8), dp(8), dp(8));
        contentContainer.addView(wheelsLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            rootView.setBackgroundColor(options.outSideColor);
            // A tap beside the picker closes it.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** Hands the wheels' current values to the code's select listener. */
    protected abstract void onSubmit(View submitButton);

    public void show() {
        if (isShowing()) {
            return;
        }
        if (dialog != null) {
            dialog.show();
        } else {
            Activity activity = findActivity(context);
            if (activity == null) {
                throw new IllegalStateException("A picker that is not a dialog needs an activity");
            }
            ViewGroup content = (ViewGroup) activity.getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            content.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return rootView.getParent() != null;
    }

    /** The Dialog the picker is shown in, or null when it is laid over the activity instead. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The picker itself (title bar and wheels); its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /**
     * A wheel with the text size and centre colour the options give. Callers set its range and
     * then turn wrapping off, since a new range can turn it back on.
     */
    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    options.contentTextSize, context.getResources().getDisplayMetrics()));
            wheel.setTextColor(options.textColorCenter);
        }
        return wheel;
    }

    /** A text beside a wheel, e.g. the unit of a time wheel. */
    protected TextView newLabel(String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(options.textColorCenter);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize);
        label.setPadding(dp(2), 0, dp(8), 0);
        return label;
    }

    private TextView titleButton(String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        button.setClickable(true);
        return button;
    }

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

/*
 * A confirmation dialog that shows caller-supplied text from the dialog_tip layout and reports the
 * user's choice through Callback. The three-argument constructor stores the text and callback.
 * onCreate binds the views and sets the text, and onClick calls ok or cancel before dismissing.
 */
package cn.cynonia.dalmeto.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

public class TipDialog extends Dialog implements View.OnClickListener {

    public static final String TAG = "TipDialog";
    /**
     * Only this constructor sets callback and tips; with the other two constructors both stay
     * null.
     */
    public TipDialog(Context context, String content, Callback callback) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.callback = callback;
        this.tips = content;
    }

    private Context mContext;
    Callback callback;
    String tips;

    public TipDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    protected TipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    Button btn_OK;
    Button btn_Cancel;
    TextView txt_Content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_tip);
        btn_OK = findViewById(R.id.ok);
        btn_Cancel = findViewById(R.id.cancel);
        txt_Content = findViewById(R.id.tip_content);

        btn_OK.setOnClickListener(this);
        btn_Cancel.setOnClickListener(this);
        // The text is applied in onCreate, which runs when the dialog is first shown. Changing
        // tips later does not change what is displayed.
        txt_Content.setText(tips);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                // The callback runs before dismiss, while the dialog is still showing.
                callback.ok();
                dismiss();
                break;
            case R.id.cancel:
                callback.cancel();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * One of the two methods is called per button press. The dialog then closes itself, so
     * implementers do not need to dismiss it.
     */
    public interface Callback{
        void ok();
        void cancel();
    }
}

/*
 * Shows a privacy consent dialog built from the dialog_privacy layout, with accept and reject
 * buttons and two underlined links. onCreate finds the four controls and sends all their clicks to
 * onClick, which navigates through ARouter. Accepting opens the guide route, rejecting ends the
 * process, and each link opens the web route with a url extra.
 */
package cn.cynonia.dalmeto.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrivacyDialog extends Dialog implements View.OnClickListener {

    public static final String TAG = "PrivacyDialog";
    public PrivacyDialog(Context context) {
        // Uses the dialog_style theme by default. The other constructors take the theme or cancel
        // behaviour from the caller.
        super(context, R.style.dialog_style);
        this.mContext = context;
    }

    /**
     * Held so that the accept navigation in onClick starts from the context the dialog was created
     * with.
     */
    private Context mContext;

    public PrivacyDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    protected PrivacyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    Button btn_Accept;
    Button btn_Reject;
    TextView txt_Content;
    TextView txt_ViewPrivacy;
    TextView txt_ViewAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_privacy);
        btn_Accept = findViewById(R.id.accept);
        btn_Reject = findViewById(R.id.reject);
        txt_Content = findViewById(R.id.privacy_content);
        txt_ViewPrivacy = findViewById(R.id.view_privacy);
        txt_ViewAgreement = findViewById(R.id.view_agreement);
        // setFlags replaces all of the paint's flags, so anti-aliasing has to be set again
        // afterwards. Swapping the two calls would turn it off.
        txt_ViewPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txt_ViewPrivacy.getPaint().setAntiAlias(true);
        txt_ViewAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txt_ViewAgreement.getPaint().setAntiAlias(true);

        btn_Accept.setOnClickListener(this);
        btn_Reject.setOnClickListener(this);
        txt_ViewPrivacy.setOnClickListener(this);
        txt_ViewAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.accept:
                // Dismissal waits for onArrival, so the dialog stays up until the guide route has
                // actually been reached.
                ARouter.getInstance().build("/shell/guide").navigation(mContext, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        dismiss();
                    }
                });
                break;
            case R.id.reject:
                System.exit(0);
                dismiss();
                break;
            case R.id.view_privacy:
                // This route is WebViewActivity, which reads the url extra into its url field.
                ARouter.getInstance().build("/shell/web").withString("url",  "http://app.example/privacy.html").navigation();
                break;
            case R.id.view_agreement:
                ARouter.getInstance().build("/shell/web").withString("url",  "http://app.example/agreement.html").navigation();
                break;
        }
    }
}

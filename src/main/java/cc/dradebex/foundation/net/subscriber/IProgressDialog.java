package cc.dradebex.foundation.net.subscriber;

import android.app.Dialog;

/**
 * Supplies the dialog a ProgressDialogCallBack shows while its request runs.
 */
public interface IProgressDialog {
    Dialog getDialog();
}

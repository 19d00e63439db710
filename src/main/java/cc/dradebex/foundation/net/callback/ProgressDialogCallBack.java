package cc.dradebex.foundation.net.callback;

import android.app.Dialog;
import android.content.DialogInterface;

import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.net.subscriber.IProgressDialog;

import io.reactivex.disposables.Disposable;

/**
 * Shows the dialog of an IProgressDialog while the request runs and dismisses it when the request
 * ends. A cancelable dialog cancels the request when the user cancels it. The response is read
 * as the plain BaseResult envelope; subclasses implement onSuccess only.
 */
public abstract class ProgressDialogCallBack<T> extends CallBack<T> {
    private final IProgressDialog progressDialog;
    private final boolean isShowProgress;
    private final boolean isCancel;
    private Dialog mDialog;
    private Disposable disposable;

    public ProgressDialogCallBack(IProgressDialog progressDialog) {
        this(progressDialog, true, true);
    }

    /**
     * @param isShowProgress whether the dialog is shown at all
     * @param isCancel       whether the dialog can be cancelled, which cancels the request
     */
    public ProgressDialogCallBack(IProgressDialog progressDialog, boolean isShowProgress, boolean isCancel) {
        this.progressDialog = progressDialog;
        this.isShowProgress = isShowProgress;
        this.isCancel = isCancel;
    }

    /**
     * Gets the dialog once per callback; IProgressDialog implementations build a new one on each
     * call.
     */
    private void initDialog() {
        if (mDialog != null || progressDialog == null) {
            return;
        }
        mDialog = progressDialog.getDialog();
        if (mDialog == null) {
            return;
        }
        mDialog.setCancelable(isCancel);
        if (isCancel) {
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    onCancelProgress();
                }
            });
        }
    }

    private void showProgress() {
        if (!isShowProgress) {
            return;
        }
        initDialog();
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void dismissProgress() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Given by the request once it runs, so that cancelling the dialog can stop it.
     */
    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    private void onCancelProgress() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onStart() {
        showProgress();
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    @Override
    public void onError(ApiException e) {
        dismissProgress();
    }
}

/*
 * Runs the template detail screen's network actions through NetTaskRepository and reports back to
 * the view. Each request wraps a NormalCallBack in a CallBackProxy over CustomBaseResult, so the
 * callback receives the RowsBean itself. Fetching and deleting dismiss loading on either outcome:
 * a fetch hands the pattern to refreshPattern, a delete finishes the screen. Copying shows a toast
 * and finishes the screen. downloadFile saves into a dalmeto folder on external storage and shows
 * the folder path when done.
 */
package cn.cynonia.dalmeto.template.detail;

import android.os.Environment;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.DownloadProgressCallBack;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.util.FileUtil;

import java.io.File;

public class TemplateDetailPresenter extends Presenter implements TemplateDetailContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final TemplateDetailContract.View view;

    public TemplateDetailPresenter(NetTaskRepository taskRepository, TemplateDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getPatternDetail(int id) {
        taskRepository.getPatternDetail(id, -1,
                new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(
                        new NormalCallBack<TemplateBean.RowsBean>() {
                            @Override
                            public void onError(ApiException ex) {
                                // On error only loading is dismissed; refreshPattern is not
                                // called, so the view keeps its current content.
                                view.dismissLoading();
                            }

                            @Override
                            public void onSuccess(TemplateBean.RowsBean result) {
                                view.dismissLoading();
                                view.refreshPattern(result);
                            }
                        }) {
                });
    }

    @Override
    public void deletePattern(int id) {
        taskRepository.deletePattern(id,
                new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(
                        new NormalCallBack<TemplateBean.RowsBean>() {
                            @Override
                            public void onError(ApiException ex) {
                                view.dismissLoading();
                            }

                            @Override
                            public void onSuccess(TemplateBean.RowsBean result) {
                                // The screen is then closed by casting the view to BaseActivity,
                                // so the view passed to this presenter must be one.
                                view.dismissLoading();
                                ((BaseActivity) view).finish();
                            }
                        }) {
                });
    }

    @Override
    public void copyPattern(int id, String styleno) {
        taskRepository.copyPatterns(id, styleno,
                new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(
                        new NormalCallBack<TemplateBean.RowsBean>() {
                            @Override
                            public void onSuccess(TemplateBean.RowsBean result) {
                                // After the toast the view is cast to TemplateDetailActivity to
                                // close the screen, so it must be that activity.
                                CustomToast.showTopSuccess("样版复制成功");
                                ((TemplateDetailActivity) view).finish();
                            }

                            // A failed copy does nothing here, so the screen stays open.
                            @Override
                            public void onError(ApiException ex) {
                            }
                        }) {
                });
    }

    @Override
    public void downloadFile(String url) {
        File externalRootDir = Environment.getExternalStorageDirectory();
        // Downloads go to a "dalmeto" folder under external storage, which is created if it is
        // missing.
        final File fileCacheDir = new File(externalRootDir, "dalmeto");
        if (!fileCacheDir.exists()) {
            fileCacheDir.mkdirs();
        }
        // Shown before the request starts. Progress with done, onComplete and onError each dismiss
        // it, so it may be dismissed more than once.
        view.showLoading("下载中");
        taskRepository.downloadFile(url, fileCacheDir.getPath(), FileUtil.getFileName(url),
                new DownloadProgressCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes
                        // gives 512 * 100 / 2048 = 25, whereas dividing first would give 0. An
                        // unknown or zero length yields 0 instead of a division by zero.
                        long progress = contentLength > 0 ? bytesRead * 100 / contentLength : 0;
                        // The indicator closes when the progress stream reports completion,
                        // separately from onComplete.
                        if (done) {
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onComplete(String filePath) {
                        // The toast names the folder, not the saved file itself.
                        CustomToast.showTopSuccess("画花资料下载完成，请前往" + fileCacheDir.getPath() + "查看");
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(ApiException ex) {
                        view.dismissLoading();
                    }
                });
    }
}

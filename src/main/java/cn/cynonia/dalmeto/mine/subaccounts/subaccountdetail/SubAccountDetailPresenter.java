/*
 * Backs the sub-account detail screen: it loads a page of positions, sends edits or deletion of a
 * sub-account through the repository, and uploads picked image files to OSS. Each server call
 * hands the repository a CallBackProxy that wraps a NormalCallBack. On success, data goes to the
 * view, or a toast is shown and the screen is closed. Closing casts the view to
 * SubAccountDetailActivity, so that activity must be the view. Uploads use RxJava: the upload loop
 * runs on the io scheduler and each URL reaches the view on the main thread.
 */
package cn.cynonia.dalmeto.mine.subaccounts.subaccountdetail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SubAccountBean;
import cn.cynonia.dalmeto.data.bean.SubAccountPositionBean;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class SubAccountDetailPresenter extends Presenter implements SubAccountDetailContract.Presenter {

    /**
     * Repository that makes the positions, modify and delete requests.
     */
    private final NetTaskRepository taskRepository;
    private final SubAccountDetailContract.View view;

    /**
     * The view goes to the base Presenter and is also kept here for the callbacks below.
     */
    public SubAccountDetailPresenter(NetTaskRepository taskRepository, SubAccountDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getPositions(int page) {
        // Requests the given page of positions for the picker on this screen.
        taskRepository.getPositions(page, new CallBackProxy<CustomBaseResult<SubAccountPositionBean>, SubAccountPositionBean>(new NormalCallBack<SubAccountPositionBean>() {
            @Override
            public void onSuccess(SubAccountPositionBean bean) {
                // Only the rows of the page result go to the view.
                view.refreshPositions(bean.rows);
            }

            @Override
            public void onError(ApiException exception) {
            }
        }) {
        });
    }

    @Override
    public void modifySubAccount(int id, String avatarUrl, String name, String username, String pwd, List secletedIds, int isActive) {
        // Sends every field of the sub-account in one request. The screen closes only after the
        // server accepts the change, so on failure the user's input stays on screen.
        taskRepository.modifySubAccount(id, avatarUrl, name, username, pwd, secletedIds, isActive, new CallBackProxy<CustomBaseResult<SubAccountBean>, SubAccountBean>(new NormalCallBack<SubAccountBean>() {
            @Override
            public void onSuccess(SubAccountBean bean) {
                CustomToast.showTopSuccess("修改企业子账号成功");
                ((SubAccountDetailActivity) view).finish();
            }

            @Override
            public void onError(ApiException exception) {
            }
        }) {
        });
    }

    @Override
    public void deleteSubAccount(int userId) {
        // Deletes by user id and closes the screen only once the server confirms.
        taskRepository.deleteSubAccount(userId, new CallBackProxy<CustomBaseResult<SubAccountBean>, SubAccountBean>(new NormalCallBack<SubAccountBean>() {
            @Override
            public void onSuccess(SubAccountBean bean) {
                CustomToast.showTopSuccess("删除企业子账号成功");
                ((SubAccountDetailActivity) view).finish();
            }

            @Override
            public void onError(ApiException exception) {
            }
        }) {
        });
    }

    /**
     * Uploads each file to OSS on the io scheduler and emits one URL per uploaded file. The URL is
     * the stored domain, "/" and the object key, e.g. domain "D" and key "K" give "D/K".
     */
    @Override
    public void uploadImages(List<File> fileList) {
        // Loading is shown before the upload starts. onComplete or onError hides it, whichever
        // ends the stream.
        view.showLoading("");
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                // The bucket is read once per upload run. The other OSS settings are read again
                // for every file.
                String bucketName = SpUtils.getDefaultSpValue("oss_config_bucket", "");
                for (File f : fileList) {
                    // The object key is a random UUID followed by the file name, so files with equal
                    // names get different keys.
                    PutObjectRequest put = new PutObjectRequest(bucketName, UUID.randomUUID().toString() + "_" + f.getName(), f.getAbsolutePath());
                    try {
                        // A new credential provider and client are built for each file, from key
                        // id, secret, token and endpoint stored in shared preferences.
                        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(SpUtils.getDefaultSpValue("oss_config_key_id", ""), SpUtils.getDefaultSpValue("oss_config_key_secret", ""), SpUtils.getDefaultSpValue("oss_config_token", ""));
                        ClientConfiguration conf = new ClientConfiguration();
                        // 15 * 1000 gives 15000 ms for both the connect and socket timeouts.
                        conf.setConnectionTimeout(15 * 1000);
                        conf.setSocketTimeout(15 * 1000);
                        conf.setMaxConcurrentRequest(5);
                        // A failed request is retried up to 2 more times before an exception
                        // reaches the catch blocks.
                        conf.setMaxErrorRetry(2);
                        OSSLog.enableLog();
                        // The client gets the application context, not the activity itself.
                        OSSClient oss = new OSSClient(((SubAccountDetailActivity) view).getApplicationContext(), SpUtils.getDefaultSpValue("oss_config_endpoint", ""), credentialProvider, conf);
                        // putObject blocks this io thread until the upload ends, so files go up
                        // one at a time in list order.
                        PutObjectResult putResult = oss.putObject(put);
                        LogUtils.INSTANCE.d("==================== " + putResult.getRequestId());
                        // A URL is emitted only after its upload succeeds, so the view gets one
                        // call per file, in order.
                        emitter.onNext(SpUtils.getDefaultSpValue("oss_config_domain", "") + "/" + put.getObjectKey());
                    } catch (ClientException e) {
                        // 本地异常如网络异常等
                        emitter.onError(e);
                        // Returning ends the loop. Later files are not uploaded and onComplete is
                        // not called, but URLs already emitted have been delivered.
                        return;
                    } catch (ServiceException e) {
                        // 服务异常
                        emitter.onError(e);
                        LogUtils.INSTANCE.e("==================== " + e.getRequestId());
                        LogUtils.INSTANCE.e("==================== " + e.getErrorCode());
                        LogUtils.INSTANCE.e("==================== " + e.getHostId());
                        LogUtils.INSTANCE.e("==================== " + e.getRawMessage());
                        // The error is signalled first, then the request id, error code, host id
                        // and raw message are logged before the loop stops.
                        return;
                    }
                }
                // Reached only after every file uploads. An empty list completes at once with no
                // URLs, which still hides the loading indicator.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String url) {
                // Called once for each uploaded file.
                view.refreshUploadImage(url);
            }

            @Override
            public void onError(Throwable e) {
                // The two OSS exception types get their own toast; any other throwable gets a
                // general one.
                view.dismissLoading();
                if (e instanceof ClientException) {
                    CustomToast.showTopError("网络异常，请检查网络");
                } else if (e instanceof ServiceException) {
                    // Requests had been received, but server returned errors.
                    CustomToast.showTopError("服务异常，请稍后再试");
                } else {
                    CustomToast.showTopError("上传失败，请稍后再试");
                }
            }

            @Override
            public void onComplete() {
                // Hides loading after the last file succeeds.
                view.dismissLoading();
            }
        });
    }
}

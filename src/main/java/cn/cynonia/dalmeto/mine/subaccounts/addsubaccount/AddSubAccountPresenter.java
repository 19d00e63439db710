/*
 * Carries out the network work of the add-sub-account screen: fetching positions, submitting the
 * account and uploading the avatar with the OSS client. Position and submit calls go through
 * NetTaskRepository, with callbacks that report rows to the view, finish the activity on success
 * or show a toast on failure. Uploads run on an RxJava io thread, using bucket, credentials,
 * endpoint and domain read through SpUtils, and deliver each public URL to the view on the main
 * thread. The view must be an AddSubAccountActivity, since the submit-success and upload paths
 * cast it to one.
 */
package cn.cynonia.dalmeto.mine.subaccounts.addsubaccount;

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

public class AddSubAccountPresenter extends Presenter implements AddSubAccountContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final AddSubAccountContract.View view;

    public AddSubAccountPresenter(NetTaskRepository taskRepository, AddSubAccountContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    /**
     * Requests one page; on success the rows go to the view, and a failure is ignored, leaving the
     * position lists empty or as they were.
     */
    @Override
    public void getPositions(int pageNo) {
        taskRepository.getPositions(pageNo, new CallBackProxy<CustomBaseResult<SubAccountPositionBean>, SubAccountPositionBean>(new NormalCallBack<SubAccountPositionBean>() {
            @Override
            public void onSuccess(SubAccountPositionBean positionBean) {
                view.refreshPositions(positionBean.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void addSubAccount(String avatarUrl, String username, String passwd, String name, List<Integer> positionIds, int isActive) {
        // On success the screen closes; on any ApiException a general service error toast is shown
        // and the form stays filled.
        taskRepository.addSubAccount(avatarUrl, username, passwd, name, positionIds, isActive, new CallBackProxy<CustomBaseResult<SubAccountBean>, SubAccountBean>(new NormalCallBack<SubAccountBean>() {
            @Override
            public void onSuccess(SubAccountBean subAccountBean) {
                ((AddSubAccountActivity) view).finish();
            }

            @Override
            public void onError(ApiException e) {
                CustomToast.showTopError("服务异常，请稍后再试");
            }
        }) {
        });
    }

    /**
     * Shows loading, then uploads the files one after another; each success emits a URL, and the
     * first failure stops the rest and ends with an error toast.
     */
    @Override
    public void uploadImages(List<File> fileList) {
        view.showLoading("");
        view.showLoading("");
        // subscribeOn(Schedulers.io()) runs this upload loop off the main thread, and
        // observeOn(mainThread) brings URLs, errors and completion back for the view and toast
        // calls.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                // The bucket is read once, while credentials, endpoint and client are rebuilt for
                // each file below.
                String bucket = SpUtils.getDefaultSpValue("oss_config_bucket", "");
                for (File file : fileList) {
                    // The object key is a random UUID followed by the file name, so two files with
                    // the same name get different keys.
                    PutObjectRequest put = new PutObjectRequest(bucket, UUID.randomUUID().toString() + "_" + file.getName(), file.getAbsolutePath());
                    try {
                        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                                SpUtils.getDefaultSpValue("oss_config_key_id", ""),
                                SpUtils.getDefaultSpValue("oss_config_key_secret", ""),
                                SpUtils.getDefaultSpValue("oss_config_token", ""));
                        ClientConfiguration conf = new ClientConfiguration();
                        // 15 * 1000 = 15000 ms, that is 15 seconds for each timeout.
                        conf.setConnectionTimeout(15 * 1000); // 连接超时
                        conf.setSocketTimeout(15 * 1000); // socket超时
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数
                        OSSLog.enableLog();
                        OSSClient oss = new OSSClient(((AddSubAccountActivity) view).getApplicationContext(),
                                SpUtils.getDefaultSpValue("oss_config_endpoint", ""), credentialProvider, conf);
                        // putObject is the blocking form, which is why this loop runs on the io
                        // scheduler; a failure surfaces as one of the two caught exceptions.
                        PutObjectResult result = oss.putObject(put);
                        LogUtils.INSTANCE.d("==================== " + result.getRequestId());
                        // The URL is domain + "/" + key; a domain D and a key K give "D/K".
                        e.onNext(SpUtils.getDefaultSpValue("oss_config_domain", "") + "/" + put.getObjectKey());
                    } catch (ClientException clientExcepion) {
                        // 本地异常如网络异常等
                        e.onError(clientExcepion);
                        // Returning stops the uploads of any remaining files and keeps onComplete
                        // from following onError.
                        return;
                    } catch (ServiceException serviceException) {
                        e.onError(serviceException);
                        // 服务异常
                        LogUtils.INSTANCE.e("==================== " + serviceException.getRequestId());
                        LogUtils.INSTANCE.e("==================== " + serviceException.getErrorCode());
                        LogUtils.INSTANCE.e("==================== " + serviceException.getHostId());
                        LogUtils.INSTANCE.e("==================== " + serviceException.getRawMessage());
                        return;
                    }
                }
                // Reached only when every file uploaded; an empty list completes at once with no
                // URL and just hides the loading indicator.
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String url) {
                        // Each uploaded URL goes to the view as it arrives, so with several files
                        // the view sees them in upload order.
                        view.refreshUploadImage(url);
                    }

                    // Loading is hidden on both terminal paths; any exception thrown inside
                    // subscribe other than the two caught ones is routed here by Observable.create
                    // and reaches the last branch.
                    @Override
                    public void onError(Throwable e) {
                        // These two exception types get their own toast; any other error gets a
                        // general one.
                        view.dismissLoading();
                        if (e instanceof ClientException) {
                            CustomToast.showTopError("网络异常，请检查网络");
                        } else if (e instanceof ServiceException) {
                            CustomToast.showTopError("服务异常，请稍后再试");
                        } else {
                            CustomToast.showTopError("上传失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoading();
                    }
                });
    }

}

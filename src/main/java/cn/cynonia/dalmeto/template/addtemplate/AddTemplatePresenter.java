/*
 * Implements the add-template presenter. It uploads pictures to OSS object storage on an RxJava io
 * thread and reports each public URL to the view on the main thread. It submits a new pattern
 * through NetTaskRepository and closes the screen on success, and it loads partner factories by
 * page. The OSS bucket, endpoint, credentials and URL domain are read from default shared
 * preferences at upload time, so they must be stored before an upload starts. The view is cast to
 * AddTemplateActivity for its application context and for finish, so it must be that activity.
 */
package cn.cynonia.dalmeto.template.addtemplate;

import android.annotation.SuppressLint;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TeamWorkFactoryBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.data.bean.WoolColorsBean;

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

public class AddTemplatePresenter extends Presenter implements AddTemplateContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final AddTemplateContract.View view;

    public AddTemplatePresenter(NetTaskRepository taskRepository, AddTemplateContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    /**
     * Files upload one after another in list order, and each success emits one URL, so the view
     * gets refreshUploadImage once per file with the same uploadTag. The first failure ends the
     * loop through onError; later files are not sent, but URLs already delivered stay with the
     * view. The loading view shown here is hidden in onComplete or onError.
     */
    @SuppressLint("CheckResult")
    @Override
    public void uploadImages(final int uploadTag, final List<File> fileList) {
        view.showLoading("");
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                // The bucket is read once per call, while the credentials and endpoint below are
                // read again for every file.
                final String bucket = SpUtils.getDefaultSpValue("oss_config_bucket", "");
                for (File file : fileList) {
                    // The object key is a random UUID followed by the file name, so two files with
                    // the same name get different keys.
                    PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, UUID.randomUUID().toString() + "_" + file.getName(), file.getAbsolutePath());
                    try {
                        // A new credential provider, configuration and client are built for each
                        // file, so token preferences changed mid-list apply from the next file on.
                        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(SpUtils.getDefaultSpValue("oss_config_key_id", ""), SpUtils.getDefaultSpValue("oss_config_key_secret", ""), SpUtils.getDefaultSpValue("oss_config_token", ""));
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时
                        conf.setSocketTimeout(15 * 1000); // socket超时
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数

                        OSSLog.enableLog();

                        // If the view is not an AddTemplateActivity this cast throws inside
                        // subscribe, and Observable.create routes that to onError, where it shows
                        // the generic upload failure toast.
                        OSSClient ossClient = new OSSClient(((AddTemplateActivity) view).getApplicationContext(), SpUtils.getDefaultSpValue("oss_config_endpoint", ""), credentialProvider, conf);

                        // putObject blocks until the upload ends, which is why the work runs on
                        // the io scheduler rather than the main thread.
                        PutObjectResult putObjectResult = ossClient.putObject(putObjectRequest);
                        LogUtils.INSTANCE.d("==================== " + putObjectResult.getRequestId());
                        // The public URL is domain + "/" + key. For example, domain D and key
                        // K give "D/K".
                        emitter.onNext(SpUtils.getDefaultSpValue("oss_config_domain", "") + "/" + putObjectRequest.getObjectKey());
                    } catch (ClientException e) {
                        // 本地异常如网络异常等
                        emitter.onError(e);
                        // Returning right after onError stops the loop, so no further file is
                        // tried and onComplete is never sent.
                        return;
                    } catch (ServiceException e) {
                        // 服务异常
                        emitter.onError(e);
                        LogUtils.INSTANCE.e("==================== " + e.getRequestId());
                        LogUtils.INSTANCE.e("==================== " + e.getErrorCode());
                        LogUtils.INSTANCE.e("==================== " + e.getHostId());
                        LogUtils.INSTANCE.e("==================== " + e.getRawMessage());
                        return;
                    }
                }
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String url) {
                        // observeOn moves this call to the main thread, so the view may update
                        // widgets here.
                        view.refreshUploadImage(uploadTag, url);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The two OSS exception types show their own toast. Any other error
                        // shows a generic message.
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
                        // Reached only after every file has uploaded; with an empty fileList it
                        // fires at once and just hides the loading view.
                        view.dismissLoading();
                    }
                });
    }

    /**
     * Passes all arguments unchanged to NetTaskRepository.addPattern. The CallBackProxy is typed
     * to hand a TemplateBean to the NormalCallBack. Both outcomes call dismissLoading, even though
     * this method does not show the loading view itself.
     */
    @Override
    public void addPatterns(int produceSelf, String factoryName, int manufacturerId, List<String> pics, String styleno, String description,
                            String zhenZhong, int jianran, String ranseWoolType, List<TemplateSizeBean.SizeOptionsBean> sizes, List<TemplateSizeBean.SizeOptionsBean> sizeOptions, List colors,
                            List<WoolColorsBean> woolColors, int sWeight, String preLoss, List<String> assComputerEmbroidery, List<String> assDigitalPrinting, List<String> assDakou,
                            List<String> assPinsuozhi, List<String> assDapaozhu, List<String> assChelalian, List<String> assChezhangzai, List<String> assHandwork,
                            List<String> assOther, List<String> processSheets, String zhipianNote, String fengpanNote, String ranseNote,
                            String houzhengNote, String shipmentNote, int safeStock, int minSafeStock) {
        taskRepository.addPattern(produceSelf, factoryName, manufacturerId, pics, styleno, description, zhenZhong, jianran, ranseWoolType, sizes, sizeOptions, colors,
                woolColors, sWeight, preLoss, assComputerEmbroidery, assDigitalPrinting, assDakou, assPinsuozhi, assDapaozhu, assChelalian, assChezhangzai,
                assHandwork, assOther, processSheets, zhipianNote, fengpanNote, ranseNote, houzhengNote, shipmentNote, safeStock, minSafeStock,
                new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
                    @Override
                    public void onSuccess(TemplateBean bean) {
                        view.dismissLoading();
                        // Sets the map value under Template_Cache to an empty string, so nothing
                        // read from it afterwards comes from before the new pattern was added.
                        SpUtils.setValue("Template_Cache", "map", "");
                        CustomToast.showTopSuccess("新增样版成功");
                        ((AddTemplateActivity) view).finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only hides the loading view; no message is shown here when the submit
                        // fails.
                        view.dismissLoading();
                    }
                }) {
                });
    }

    @Override
    public void getPartners(int page) {
        // The result reaches the view only when both the bean and its rows are non-null. Errors
        // are ignored, so the view keeps whatever partner list it already had.
        taskRepository.getPartners(page, new CallBackProxy<CustomBaseResult<TeamWorkFactoryBean>, TeamWorkFactoryBean>(new NormalCallBack<TeamWorkFactoryBean>() {
            @Override
            public void onSuccess(TeamWorkFactoryBean bean) {
                if (bean != null && bean.rows != null)
                    view.refreshPartners(bean.rows);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}

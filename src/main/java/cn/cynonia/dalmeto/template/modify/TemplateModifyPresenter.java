/*
 * Links the edit screen to NetTaskRepository and to the object storage service. modifyPattern
 * picks one of two repository calls by manufacturerId. Both use the same callback, which closes
 * the screen on success. uploadImages uploads the files one at a time on an IO thread and sends
 * each resulting URL back on the main thread. It reads the bucket, credentials, endpoint and
 * domain from default shared preferences. The view is shared by all three methods. It must be a
 * TemplateModifyActivity, because modifyPattern and uploadImages cast it to that type.
 */
package cn.cynonia.dalmeto.template.modify;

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

public class TemplateModifyPresenter extends Presenter implements TemplateModifyContract.Presenter {

    /**
     * Used for both modify calls and for the partner list.
     */
    private final NetTaskRepository taskRepository;

    /**
     * Kept here as well as passed to super so that the contract methods can be called directly.
     */
    private final TemplateModifyContract.View view;

    public TemplateModifyPresenter(NetTaskRepository taskRepository,
                                   TemplateModifyContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    /**
     * Apart from manufacturerId, both branches pass every argument on unchanged and in the same
     * order.
     */
    @Override
    public void modifyPattern(int id, int produceSelf, String factoryName, int manufacturerId, List<String> pics, String styleno,
                              String description, String zhenZhong, int jianran, String ranseWoolType, List sizes, List sizeOptions,
                              List colors, List woolColors, int sWeight, String preLoss,
                              List<String> assComputerEmbroidery, List<String> assDigitalPrinting, List<String> assDakou, List<String> assPinsuozhi,
                              List<String> assDapaozhu, List<String> assChelalian, List<String> assChezhangzai, List<String> assHandwork,
                              List<String> assOther, List<String> processSheets, String zhipianNote, String fengpanNote,
                              String ranseNote, String houzhengNote, String shipmentNote, int safeStock, int minSafeStock) {
        // Only -1 picks the call without a manufacturer. Any other value, including 0, is sent as
        // manufacturerId.
        if (manufacturerId == -1) {
            taskRepository.modifyPatternNoManufacturer(id, produceSelf, factoryName, pics, styleno, description,
                    zhenZhong, jianran, ranseWoolType, sizes, sizeOptions, colors, woolColors,
                    sWeight, preLoss, assComputerEmbroidery,
                    assDigitalPrinting, assDakou, assPinsuozhi, assDapaozhu, assChelalian, assChezhangzai, assHandwork, assOther,
                    processSheets, zhipianNote, fengpanNote, ranseNote, houzhengNote, shipmentNote, safeStock, minSafeStock,
                    new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
                        // Finishes the activity before showing the toast. The returned bean is not
                        // used.
                        @Override
                        public void onSuccess(TemplateBean bean) {
                            ((TemplateModifyActivity) view).finish();
                            CustomToast.showTopSuccess("样版修改成功");
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Shows the server's message, and the screen stays open with its
                            // input.
                            CustomToast.showTopError(e.getMsg());
                        }
                    }) {
            });
        } else {
            taskRepository.modifyPattern(id, produceSelf, factoryName, manufacturerId, pics, styleno, description,
                    zhenZhong, jianran, ranseWoolType, sizes, sizeOptions, colors, woolColors, sWeight, preLoss,
                    assComputerEmbroidery, assDigitalPrinting, assDakou, assPinsuozhi,
                    assDapaozhu, assChelalian, assChezhangzai, assHandwork, assOther, processSheets, zhipianNote,
                    fengpanNote, ranseNote, houzhengNote, shipmentNote, safeStock, minSafeStock,
                    new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
                        // Same callback as in the branch without a manufacturer.
                        @Override
                        public void onSuccess(TemplateBean bean) {
                            ((TemplateModifyActivity) view).finish();
                            CustomToast.showTopSuccess("样版修改成功");
                        }

                        @Override
                        public void onError(ApiException e) {
                            CustomToast.showTopError(e.getMsg());
                        }
                    }) {
            });
        }
    }

    @Override
    public void uploadImages(final int position, List<File> files) {
        // The spinner stays up until onError or onComplete dismisses it.
        view.showLoading("");
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // The bucket is read once per call, but the credentials and endpoint are read again
            // for each file.
            String bucket = SpUtils.getDefaultSpValue("oss_config_bucket", "");
            // Files upload one after another in list order. An empty list goes straight to
            // onComplete, which only hides the spinner.
            for (File file : files) {
                // The object key is a random unique prefix followed by the file name, with no folder
                // prefix. The returned URL is built from this same key.
                String objectKey = java.util.UUID.randomUUID().toString() + "_" + file.getName();

                // The request points at the local path, so the SDK reads the file itself.
                PutObjectRequest put = new PutObjectRequest(bucket, objectKey, file.getAbsolutePath());

                try {
                    // A new credential provider and client are built for each file from the stored
                    // values.
                    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                            SpUtils.getDefaultSpValue("oss_config_key_id", ""),
                            SpUtils.getDefaultSpValue("oss_config_key_secret", ""),
                            SpUtils.getDefaultSpValue("oss_config_token", ""));

                    // 15 * 1000 gives 15000 ms for the connection timeout and the socket timeout.
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000);
                    conf.setSocketTimeout(15 * 1000);
                    conf.setMaxConcurrentRequest(5);
                    conf.setMaxErrorRetry(2);

                    OSSLog.enableLog();
                    // If view is not a TemplateModifyActivity, the cast throws. Neither catch
                    // below handles that, so Observable.create routes it to onError, which shows
                    // the general failure message.
                    OSSClient oss = new OSSClient(TemplateModifyActivity.class.cast(view).getApplicationContext(),
                            SpUtils.getDefaultSpValue("oss_config_endpoint", ""), credentialProvider, conf);
                    // putObject blocks until the upload finishes, which is why the whole emitter
                    // runs on Schedulers.io().
                    PutObjectResult putResult = oss.putObject(put);

                    LogUtils.INSTANCE.d("==================== " + putResult.getRequestId());

                    // For example, domain "d" and key "k" give "d/k".
                    emitter.onNext(SpUtils.getDefaultSpValue("oss_config_domain", "") + "/" + put.getObjectKey());
                } catch (ClientException e) {
                    // Stops the loop at the first failed file. URLs already emitted stay with the
                    // view. The return keeps onComplete from following onError.
                    emitter.onError(e);
                    return;
                } catch (ServiceException e) {
                    // onError comes before the logging. The logs only help in reading the failure
                    // on the device.
                    emitter.onError(e);
                    LogUtils.INSTANCE.e("==================== " + e.getRequestId());
                    LogUtils.INSTANCE.e("==================== " + e.getErrorCode());
                    LogUtils.INSTANCE.e("==================== " + e.getHostId());
                    LogUtils.INSTANCE.e("==================== " + e.getRawMessage());
                    return;
                }
            }
            // Reached only when every file has uploaded.
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    // The Disposable is not stored, so nothing in this class disposes the upload.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String url) {
                        // Runs on the main thread because of observeOn. Each call carries the same
                        // position.
                        view.refreshUploadImage(position, url);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the spinner first, then picks the message by exception type.
                        view.dismissLoading();
                        // A Throwable of any other type shows a general message.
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
                        // Hides the spinner only after every URL has been delivered through
                        // onNext.
                        view.dismissLoading();
                    }
                });
    }

    @Override
    public void getPartners(int page) {
        // The response is unwrapped by CallBackProxy into a TeamWorkFactoryBean before onSuccess.
        taskRepository.getPartners(page, new CallBackProxy<CustomBaseResult<TeamWorkFactoryBean>, TeamWorkFactoryBean>
                (new NormalCallBack<TeamWorkFactoryBean>() {
                    @Override
                    public void onSuccess(TeamWorkFactoryBean bean) {
                        // A null bean or null rows leaves the current list as it is.
                        if (bean == null || bean.rows == null) {
                            return;
                        }
                        view.refreshPartners(bean.rows);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                }) {
        });
    }
}

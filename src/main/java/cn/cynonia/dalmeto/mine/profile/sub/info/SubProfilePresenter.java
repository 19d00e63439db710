/*
 * Fetches, saves and uploads profile data for the profile screen and hands the results to its
 * view. Profile, save and permission calls go through NetTaskRepository with callbacks, while
 * image uploads to Alibaba Cloud OSS run on an RxJava io thread and report back on the main
 * thread, one URL per file. OSS settings and the cached avatar URL live in default shared
 * preferences via SpUtils, so their keys must match whatever writes them. The view must be a
 * SubProfileActivity, since the upload casts it to get an application context.
 */
package cn.cynonia.dalmeto.mine.profile.sub.info;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PermissionsBean;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;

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

public class SubProfilePresenter extends Presenter implements SubProfileContract.Presenter {

    private final SubProfileContract.View view;

    private final NetTaskRepository repository;

    public SubProfilePresenter(NetTaskRepository repository, SubProfileContract.View view) {
        super(view);
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void getUserProfile() {
        // CallBackProxy is typed from the CustomBaseResult response to the UserProfileBean the
        // callback receives; the empty braces make an anonymous subclass.
        repository.getUserProfile(new CallBackProxy<CustomBaseResult<UserProfileBean>, UserProfileBean>(new NormalCallBack<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean data) {
                // The view is refreshed before the avatar is cached, and an empty avatar leaves
                // the previously cached value in place.
                view.refreshUI(data);
                if (StringUtil.isNotEmpty(data.avatar)) {
                    SpUtils.setDefaultSpValue("USER_AVATAR", data.avatar);
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure the view is not refreshed, so the permission request that refreshUI
                // starts never runs.
                CustomToast.showTopError("加载失败，请稍后再试");
            }
        }) {
        });
    }

    @Override
    public void uploadImages(List<File> files) {
        // Dismissed once the upload completes or fails.
        view.showLoading("");
        // Emits one public URL per uploaded file, in list order; an empty list completes at once
        // and only dismisses the loading view.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                OSSStsTokenCredentialProvider stsTokenCredentialProvider;
                // Preferences are read on each call, so changed OSS settings apply to the next
                // upload.
                String bucket = SpUtils.getDefaultSpValue("oss_config_bucket", "");
                for (File file : files) {
                    // The object key is a random UUID followed by the file name, so two files with
                    // the same name get different keys.
                    final PutObjectRequest request = new PutObjectRequest(bucket, UUID.randomUUID().toString() + "_" + file.getName(),
                            file.getAbsolutePath());
                    stsTokenCredentialProvider = null;
                    try {
                        // A new credential provider and client are built for every file, from the
                        // key id, secret and token stored in preferences.
                        stsTokenCredentialProvider = new OSSStsTokenCredentialProvider(
                                SpUtils.getDefaultSpValue("oss_config_key_id", ""),
                                SpUtils.getDefaultSpValue("oss_config_key_secret", ""),
                                SpUtils.getDefaultSpValue("oss_config_token", ""));
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时
                        conf.setSocketTimeout(15 * 1000); // socket超时
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数
                        OSSLog.enableLog();
                        // Casting view to SubProfileActivity throws for any other view; RxJava's
                        // create passes that exception to onError, which shows the generic upload
                        // failure.
                        OSSClient oss = new OSSClient(((SubProfileActivity) view).getApplicationContext(),
                                SpUtils.getDefaultSpValue("oss_config_endpoint", ""), stsTokenCredentialProvider,
                                conf);
                        // putObject blocks until the upload finishes, which is why this work is
                        // subscribed on the io scheduler.
                        PutObjectResult uploadFileResult = oss.putObject(request);
                        LogUtils.INSTANCE.d("==================== " + uploadFileResult.getRequestId());
                        // For example, domain "d" and key "k" emit "d/k".
                        emitter.onNext(
                                SpUtils.getDefaultSpValue("oss_config_domain", "") + "/" + request
                                        .getObjectKey());
                    } catch (ClientException e) {
                        // The first failing file ends the stream; later files are not uploaded,
                        // and URLs already emitted stay delivered.
                        emitter.onError(e);
                        return;
                    } catch (ServiceException e) {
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
                        // Each URL reaches refreshUploadImage, which saves it as the avatar, so
                        // with several files each one is saved in turn.
                        view.refreshUploadImage(url);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is dismissed on both endings, error and completion, so it does
                        // not stay visible after the stream ends.
                        view.dismissLoading();
                        // Any exception other than the two OSS types, such as a failed cast, falls
                        // to the generic message.
                        if (e instanceof ClientException) {
                            // 本地异常如网络异常等
                            CustomToast.showTopError("网络异常，请检查网络");
                        } else if (e instanceof ServiceException) {
                            // 服务异常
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

    @Override
    public void modifyUserProfile(String name,
                                  String address,
                                  String avatarUrl,
                                  String contact_man,
                                  String contact_phone,
                                  String enterprise_name) {
        repository.modifyUserProfile(
                name,
                address,
                avatarUrl,
                contact_man,
                contact_phone,
                enterprise_name,
                new CallBackProxy<CustomBaseResult<UserProfileBean>, UserProfileBean>(new NormalCallBack<UserProfileBean>() {
                    @Override
                    public void onSuccess(UserProfileBean data) {
                        // Caches the returned avatar without checking for empty, unlike
                        // getUserProfile; the screen itself is not refreshed.
                        SpUtils.setDefaultSpValue("USER_AVATAR", data.avatar);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The avatar already drawn from the picked file stays on screen even when
                        // the save fails.
                        CustomToast.showTopError("保存失败，请稍后再试");
                    }
                }) {
                });
    }

    @Override
    public void getPermissions() {
        repository.getPermissions(new CallBackProxy<CustomBaseResult<List<PermissionsBean>>, List<PermissionsBean>>(
                new NormalCallBack<List<PermissionsBean>>() {
                    @Override
                    public void onSuccess(List<PermissionsBean> data) {
                        // This is the last step of the load chain begun by getUserProfile.
                        view.refreshPermission(data);
                    }

                    // Failure is silent; the permission lists stay empty, so tapping the position
                    // row shows a warning instead of the dialog.
                    @Override
                    public void onError(ApiException e) {

                    }
                }) {
        });
    }

}

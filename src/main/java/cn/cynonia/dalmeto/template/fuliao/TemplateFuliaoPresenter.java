/*
 * Uploads files to Alibaba Cloud OSS on an io thread and reports each resulting URL to the view on
 * the main thread. The bucket, credentials, endpoint and public domain are all read through
 * SpUtils at upload time, so they must be stored before uploadImages is called. Files upload one
 * at a time in list order; each success sends a URL to refreshUploadImage with the caller's
 * uploadTag, and the first failure ends the loop and shows an error toast. Loading is shown at the
 * start and dismissed on completion or on error.
 */
package cn.cynonia.dalmeto.template.fuliao;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;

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

public class TemplateFuliaoPresenter extends Presenter implements TemplateFuliaoContract.Presenter {

  private final NetTaskRepository taskRepository;
  private final TemplateFuliaoContract.View view;

  public TemplateFuliaoPresenter(NetTaskRepository netTaskRepository, TemplateFuliaoContract.View view) {
    super(view);
    this.taskRepository = netTaskRepository;
    this.view = view;
  }

  @Override
  public void uploadImages(final int uploadTag, final List<File> fileList) {
    this.view.showLoading("");
    this.view.showLoading("");
    Observable.create(new ObservableOnSubscribe<String>() {
      @Override
      public void subscribe(ObservableEmitter<String> e) {
        // Missing preference values fall back to an empty string.
        String bucketName = SpUtils.getDefaultSpValue("oss_config_bucket", "");
        for (File file : fileList) {
          OSSStsTokenCredentialProvider credentialProvider;
          // The object key is a random UUID followed by the file name, so two files with the same
          // name get different keys.
          PutObjectRequest put = new PutObjectRequest(bucketName, UUID.randomUUID().toString() + "_" + file.getName(),
            file.getAbsolutePath());
          // A new credential provider, configuration and client are built for each file, so
          // preference values changed between files are picked up.
          try {
            credentialProvider = new OSSStsTokenCredentialProvider(
              SpUtils.getDefaultSpValue("oss_config_key_id", ""),
              SpUtils.getDefaultSpValue("oss_config_key_secret", ""),
              SpUtils.getDefaultSpValue("oss_config_token", ""));
            ClientConfiguration conf = new ClientConfiguration();
            // 15 000 ms connect and socket timeouts, at most 5 concurrent requests and up to 2
            // retries on error.
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            OSSLog.enableLog();
            // The view is cast to TemplateFuliaoActivity to get its application context, so this
            // presenter works only with that view type.
            OSSClient oss = new OSSClient(
              ((TemplateFuliaoActivity)view).getApplicationContext(),
              SpUtils.getDefaultSpValue("oss_config_endpoint", ""),
              credentialProvider,
              conf);
            // putObject blocks until the upload finishes, which is why the whole loop runs under
            // subscribeOn(Schedulers.io()).
            PutObjectResult putResult = oss.putObject(put);
            LogUtils.INSTANCE.d("==================== " + putResult.getRequestId());
            // URL = domain + "/" + key, e.g. "<domain>/<key>".
            e.onNext(SpUtils.getDefaultSpValue("oss_config_domain", "") + "/" + put.getObjectKey());
          } catch (ClientException clientExcepion) {
            // onError ends the stream for the observer, so the remaining files are skipped.
            e.onError(clientExcepion);
            return;
          } catch (ServiceException serviceException) {
            // The server answered with an error; its request id, error code, host id and raw
            // message are logged after the stream has ended.
            e.onError(serviceException);
              LogUtils.INSTANCE.e("==================== " + serviceException.getRequestId());
              LogUtils.INSTANCE.e("==================== " + serviceException.getErrorCode());
              LogUtils.INSTANCE.e("==================== " + serviceException.getHostId());
              LogUtils.INSTANCE.e("==================== " + serviceException.getRawMessage());
            return;
          }
        }
        // Reached only when every file has uploaded; an empty list completes at once, dismissing
        // the loading state with no URL sent.
        e.onComplete();
      }
    }).subscribeOn(Schedulers.io())
       .observeOn(AndroidSchedulers.mainThread())
       .subscribe(new Observer<String>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(String o) {
        // Called once per successful file, in list order, so earlier URLs reach the view even if a
        // later file fails.
        view.refreshUploadImage(uploadTag, o);
      }

      @Override
      public void onError(Throwable e) {
        // Client failures show a network toast. Any other error shows a service toast.
        view.dismissLoading();
        if(e instanceof ClientException) {
          CustomToast.showTopError("网络异常，请检查网络");
        } else {
          CustomToast.showTopError("服务异常，请稍后再试");
        }
      }

      @Override
      public void onComplete() {
        view.dismissLoading();
      }
    });


  }
}

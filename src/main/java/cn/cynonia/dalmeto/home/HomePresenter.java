package cn.cynonia.dalmeto.home;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.SpUtils;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.AllUnreadCountBean;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.StsUploadConfigBean;
import cn.cynonia.dalmeto.global.Constants;

/**
 * Presenter of the home screen.
 */
public class HomePresenter extends Presenter implements HomeContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final HomeContract.View view;

    public HomePresenter(NetTaskRepository taskRepository, HomeContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getAllUnreadMessage() {
        taskRepository.getAllUnreadMessage(new CallBackProxy<CustomBaseResult<AllUnreadCountBean>, AllUnreadCountBean>(
                new NormalCallBack<AllUnreadCountBean>() {
                    @Override
                    public void onSuccess(AllUnreadCountBean bean) {
                        if (bean != null) {
                            view.refreshUnreadCount(bean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }) {
        });
    }

    /**
     * Stores the OSS settings (endpoint, bucket, STS key) that the picture uploads read from the
     * preferences.
     */
    @Override
    public void stsUploadConfig() {
        taskRepository.stsUploadConfig(new CallBackProxy<CustomBaseResult<StsUploadConfigBean>, StsUploadConfigBean>(
                new NormalCallBack<StsUploadConfigBean>() {
                    @Override
                    public void onSuccess(StsUploadConfigBean bean) {
                        if (bean == null) {
                            return;
                        }
                        SpUtils.setDefaultSpValue(Constants.OSS_CONFIG_ENDPOINT, bean.oss_endpoint);
                        SpUtils.setDefaultSpValue(Constants.OSS_CONFIG_BUCKET, bean.oss_bucket);
                        SpUtils.setDefaultSpValue(Constants.OSS_CONFIG_DOMAIN, bean.oss_domain);
                        SpUtils.setDefaultSpValue(Constants.OSS_CONFIG_REGION, bean.oss_region);
                        SpUtils.setDefaultSpValue(Constants.OSS_CONFIG_KEY_ID, bean.access_key_id);
                        SpUtils.setDefaultSpValue(Constants.OSS_CONFIG_KEY_SECRET, bean.access_key_secret);
                        SpUtils.setDefaultSpValue(Constants.OSS_CONFIG_TOKEN, bean.security_token);
                        SpUtils.setDefaultSpValue(Constants.OSS_CONFIG_EXPIRATION, bean.expiration);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }) {
        });
    }
}

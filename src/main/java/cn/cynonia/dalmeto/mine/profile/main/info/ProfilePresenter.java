/*
 * Runs the profile page's network calls through NetTaskRepository and reports the results to the
 * view. Profile loads and saves both end in refreshUI, and the pay plan ends in
 * refreshCurrentPayPlan. An upload ends in refreshUploadImage, which the activity follows with
 * modifyUserProfile to save the new avatar.
 */
package cn.cynonia.dalmeto.mine.profile.main.info;

import android.app.Dialog;
import android.app.ProgressDialog;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.callback.ProgressDialogCallBack;
import cc.dradebex.foundation.net.callback.UIProgressResponseCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.net.subscriber.IProgressDialog;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.SpUtils;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CurrentPayPlanBean;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.UploadImageBean;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;

import java.io.File;
import java.util.List;

public class ProfilePresenter extends Presenter implements ProfileContract.Presenter {

    private final NetTaskRepository repository;
    /**
     * Must be a ProfileActivity, because uploadImages casts it to build the progress dialog.
     */
    private final ProfileContract.View view;

    public ProfilePresenter(NetTaskRepository repository, ProfileContract.View view) {
        super(view);
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void getUserProfile() {
        // The empty {} creates an anonymous CallBackProxy subclass, so its type arguments stay
        // recorded in its superclass signature at runtime.
        repository.getUserProfile(new CallBackProxy<CustomBaseResult<UserProfileBean>, UserProfileBean>(new NormalCallBack<UserProfileBean>() {

            @Override
            public void onSuccess(UserProfileBean userProfileBean) {
                // Each success replaces the page's stored profile through refreshUI.
                view.refreshUI(userProfileBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void uploadImages(List<File> images) {
        // 传递进度条
        IProgressDialog iProgressDialog = new IProgressDialog() {

            @Override
            public Dialog getDialog() {
                // Each getDialog call builds a new dialog, with the activity as its context.
                ProgressDialog dialog = new ProgressDialog((ProfileActivity)view);
                dialog.setMessage("请稍候...");
                return dialog;
            }
        };
        repository.uploadImages(new UIProgressResponseCallBack() {
            @Override
            public void onUIResponseProgress(long bytesRead, long contentLength, boolean done) {

            }
        }, images, new ProgressDialogCallBack<UploadImageBean>(iProgressDialog) {
            @Override
            public void onSuccess(UploadImageBean uploadImageBean) {
                LogUtils.INSTANCE.d("urls====" + uploadImageBean.urls);
                // onActivityResult sends a one-file list, and only the first returned URL is
                // passed on as the new avatar.
                view.refreshUploadImage(uploadImageBean.urls.get(0));
            }
        });

    }

    @Override
    public void modifyUserProfile(String name, String address, String avatar, String contact_man, String contact_phone, String enterprise_name) {
        // Sends all six fields, so callers must pass the current values for the fields they don't
        // change.
        repository.modifyUserProfile(name, address, avatar, contact_man, contact_phone, enterprise_name, new CallBackProxy<CustomBaseResult<UserProfileBean>, UserProfileBean>(new NormalCallBack<UserProfileBean>() {

            @Override
            public void onSuccess(UserProfileBean bean) {
                // 保存头像地址
                SpUtils.setDefaultSpValue("USER_AVATAR", bean.avatar);

                // Redraws from the profile the server returned. That profile also becomes the
                // activity's profileBean for later saves and navigation.
                view.refreshUI(bean);
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.INSTANCE.d("modifyUserProfile failed: " + e.getMessage());
                // Reload the saved profile so the page no longer shows unsaved changes.
                getUserProfile();
            }
        }) {
        });
    }

    @Override
    public void getCurrentPayPlan() {
        // The result feeds the end-date and plan-level texts through refreshCurrentPayPlan.
        repository.currentPayPlan(new CallBackProxy<CustomBaseResult<CurrentPayPlanBean>, CurrentPayPlanBean>(new NormalCallBack<CurrentPayPlanBean>() {

            @Override
            public void onSuccess(CurrentPayPlanBean currentPayPlanBean) {
                view.refreshCurrentPayPlan(currentPayPlanBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}

/*
 * Runs the modify-info screen's requests. It fetches the profile through NetTaskRepository, keeps
 * each loaded value, and passes the bean to the view. modifyInfo sends the edited values, using a
 * kept value for any empty field and the uploaded avatar URL once one exists. uploadFile sends a
 * picked image behind a progress dialog and stores the returned access path for the next save. The
 * view must be a ModifyInfoActivity, since it is cast to that type to finish the screen and to
 * build the dialog.
 */
package cn.dalmeto.account.modifyinfo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.text.TextUtils;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.callback.ProgressDialogCallBack;
import cc.dradebex.foundation.net.callback.UIProgressResponseCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.net.subscriber.IProgressDialog;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.dalmeto.account.data.NetTaskRepository;
import cn.dalmeto.account.data.bean.CustomBaseResult;
import cn.dalmeto.account.data.bean.LoginBean;
import cn.dalmeto.account.data.bean.UploadFileBean;
import cn.dalmeto.account.data.bean.UserInfoBean;

import java.io.File;
import java.util.List;

public class ModifyInfoPresenter extends Presenter implements ModifyInfoContract.Presenter {
    private final ModifyInfoContract.View view;
    private final NetTaskRepository taskRepository;

    /**
     * Snapshot from the last successful getUserInfo. Each value stays null until that arrives, so
     * a save made earlier sends null for any empty field.
     */
    private String oldUserName;
    private String oldNickname;
    private String oldAvatar;
    private String oldEmail;
    /**
     * Set by a finished upload; while it is empty, saves send oldAvatar.
     */
    private String avatarUrl;

    public ModifyInfoPresenter(NetTaskRepository taskRepository, ModifyInfoContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void getUserInfo() {
        // CallBackProxy is created as an anonymous subclass ({}), so its type arguments
        // CustomBaseResult<UserInfoBean> and UserInfoBean are recorded in the class itself.
        taskRepository.userInfo(new CallBackProxy<CustomBaseResult<UserInfoBean>, UserInfoBean>(
                new NormalCallBack<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        // A null bean is ignored, leaving both the snapshot and the screen as they
                        // were.
                        if (userInfoBean != null) {
                            oldUserName = userInfoBean.user_name;
                            oldNickname = userInfoBean.nick_name;
                            oldEmail = userInfoBean.email_address;
                            oldAvatar = userInfoBean.avatar;
                            view.refreshUI(userInfoBean);
                        }
                    }

                    // Load errors show nothing and leave the snapshot unchanged.
                    @Override
                    public void onError(ApiException e) {

                    }
                }) {});
    }

    @Override
    public void modifyInfo(String userName, String nickName, String email) {
        // Example: with oldNickname "Tom" and an empty nickName, "Tom" is sent. The avatar sent is
        // avatarUrl if an upload finished, otherwise oldAvatar.
        taskRepository.modifyInfo(
                TextUtils.isEmpty(userName) ? oldUserName : userName,
                TextUtils.isEmpty(nickName) ? oldNickname : nickName,
                TextUtils.isEmpty(email) ? oldEmail : email,
                TextUtils.isEmpty(avatarUrl) ? oldAvatar : avatarUrl,
                new CallBackProxy<CustomBaseResult<LoginBean>, LoginBean>(new NormalCallBack<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // On success the screen closes and the user name that was sent is stored
                        // under "USER_NAME".
                        CustomToast.showTopSuccess("个人信息修改成功");
                        ((ModifyInfoActivity)view).finish();
                        SpUtils.setDefaultSpValue("USER_NAME", TextUtils.isEmpty(userName) ? oldUserName : userName);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the screen stays open and shows the server's message.
                        CustomToast.showTopError(e.getMsg());
                    }
                }) {});
    }

    @Override
    public void uploadFile(List<File> files) {
        UIProgressResponseCallBack callBack = new UIProgressResponseCallBack() {

            @Override
            public void onUIResponseProgress(long bytesWrite, long contentLength, boolean done) {
                // Multiplying before dividing keeps integer division from dropping to zero; for
                // example, 512 of 2048 bytes gives 25.
                final long progress = 100 * bytesWrite / contentLength; //计算当前上传进度
            }
        };

        // Supplies the dialog shown during the upload, using the view, cast to ModifyInfoActivity,
        // as the dialog's Context.
        IProgressDialog dialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog progressDialog = new ProgressDialog((ModifyInfoActivity) view);
                progressDialog.setMessage("请稍候...");
                return progressDialog;
            }
        };

        taskRepository.uploadFile(files, callBack
                , new ProgressDialogCallBack<List<UploadFileBean>>(dialog, true, true) {
            @Override
            public void onSuccess(List<UploadFileBean> uploadFileBeans) {
                // Only the first returned entry's access_path is kept, and the next modifyInfo
                // sends it as the avatar.
                avatarUrl = uploadFileBeans.get(0).access_path;
            }
        });
    }
}

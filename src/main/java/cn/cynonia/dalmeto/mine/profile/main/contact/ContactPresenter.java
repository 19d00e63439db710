/*
 * Saves an edited contact phone for ContactActivity through NetTaskRepository.modifyUserProfile.
 * On success it shows a toast, stores the returned contact_phone under the "PHONE" key with
 * SpUtils and finishes the activity.
 */
package cn.cynonia.dalmeto.mine.profile.main.contact;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;

public class ContactPresenter extends Presenter implements ContactContract.Presenter {

    private final NetTaskRepository taskRepository;
    /**
     * Must be a ContactActivity, because onSuccess casts it to call finish().
     */
    private final ContactContract.View view;

    public ContactPresenter(NetTaskRepository taskRepository, ContactContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void modifyUserProfile(String name, String address, String avatar, String contact_man, String contact_phone, String enterprise_name) {
        // The trailing {} makes an anonymous CallBackProxy subclass. Its superclass signature
        // keeps both type arguments available at runtime.
        taskRepository.modifyUserProfile(name, address, avatar, contact_man, contact_phone, enterprise_name, new CallBackProxy<CustomBaseResult<UserProfileBean>, UserProfileBean>(new NormalCallBack<UserProfileBean>() {

            @Override
            public void onSuccess(UserProfileBean bean) {
                CustomToast.showTopSuccess("联系方式修改成功");
                // Stores the phone the server returned rather than the typed one, so the saved
                // value matches the server's record.
                SpUtils.setDefaultSpValue("PHONE", bean.contact_phone);
                ((ContactActivity)view).finish();
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}

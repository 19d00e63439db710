/*
 * Loads the print settings from the repository and passes them to the view. It sends the edited
 * print flags to the server. Only after the server accepts them does it copy each flag into the
 * "print_setting" preference store and close the screen. It also fetches the user profile and
 * caches the enterprise name, address and contact details in the default preferences. Every
 * request wraps a NormalCallBack in a CallBackProxy typed by response envelope and payload, so
 * each method returns before its data arrives and all results are handled inside the callbacks.
 */
package cn.cynonia.dalmeto.mine.settings.settingprint;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PrintSettingBean;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;
import cn.dalmeto.account.data.bean.CustomBaseResult;

public class SettingPrintPresenter extends Presenter implements SettingPrintContract.Presenter {

    /**
     * Performs every network call made here; it is supplied by the caller.
     */
    private final NetTaskRepository taskRepository;
    /**
     * Kept with the contract's view type so the callbacks can call refreshPrintSetting,
     * showLoading and dismissLoading.
     */
    private final SettingPrintContract.View view;

    public SettingPrintPresenter(NetTaskRepository taskRepository, SettingPrintContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getPrintSetting() {
        // The trailing {} makes an anonymous subclass of CallBackProxy, so the envelope type
        // CustomBaseResult<PrintSettingBean> and the payload type PrintSettingBean are recorded in
        // its generic superclass.
        taskRepository.getPrintSetting(new CallBackProxy<CustomBaseResult<PrintSettingBean>, PrintSettingBean>(new NormalCallBack<PrintSettingBean>() {
            @Override
            public void onError(ApiException e) {
                // A failure only shows the API message as a top toast; the view is not refreshed
                // and keeps what it showed before.
                CustomToast.showTopError(e.getMsg());
            }

            @Override
            public void onSuccess(PrintSettingBean printSettingBean) {
                // The payload goes to the view unchanged.
                view.refreshPrintSetting(printSettingBean);
            }
        }) {
        });
    }

    /**
     * The fifteen int flags are forwarded to the repository in exactly this parameter order, so
     * callers must keep the same order. After success, each flag is saved under a key spelled like
     * its parameter name.
     */
    @Override
    public void modifyPrintSetting(int print_qrcode, int shipment_print_self_name, int shipment_print_self_address, int shipment_print_self_contact, int shipment_print_note, int shipment_print_price, int shipment_print_qrcode, int shipment_print_owe_charge, int send_order_print_self_name, int send_order_print_self_address, int send_order_print_self_contact, int receiving_order_print_price, int receiving_order_print_self_name, int receiving_order_print_self_address, int receiving_order_print_self_contact) {
        // The loading indicator is shown before the request, and both onError and onSuccess
        // dismiss it, so it is hidden whichever way the call ends.
        view.showLoading("");
        taskRepository.modifyPrintSetting(print_qrcode, shipment_print_self_name, shipment_print_self_address, shipment_print_self_contact, shipment_print_note,
                shipment_print_price, shipment_print_qrcode, shipment_print_owe_charge, send_order_print_self_name, send_order_print_self_address, send_order_print_self_contact,
                receiving_order_print_price, receiving_order_print_self_name, receiving_order_print_self_address, receiving_order_print_self_contact,
                new CallBackProxy<CustomBaseResult<PrintSettingBean>, PrintSettingBean>(new NormalCallBack<PrintSettingBean>() {
                    @Override
                    public void onError(ApiException e) {
                        view.dismissLoading();
                        CustomToast.showTopError(e.getMsg());
                    }

                    @Override
                    public void onSuccess(PrintSettingBean printSettingBean) {
                        view.dismissLoading();
                        // The submitted values, not the returned bean, are written, and only on
                        // success, so a change the server rejects is never saved locally.
                        SpUtils.setValue("print_setting", "print_qrcode", print_qrcode);
                        SpUtils.setValue("print_setting", "shipment_print_self_name", shipment_print_self_name);
                        SpUtils.setValue("print_setting", "shipment_print_self_address", shipment_print_self_address);
                        SpUtils.setValue("print_setting", "shipment_print_self_contact", shipment_print_self_contact);
                        SpUtils.setValue("print_setting", "shipment_print_note", shipment_print_note);
                        SpUtils.setValue("print_setting", "shipment_print_price", shipment_print_price);
                        SpUtils.setValue("print_setting", "shipment_print_qrcode", shipment_print_qrcode);
                        SpUtils.setValue("print_setting", "shipment_print_owe_charge", shipment_print_owe_charge);
                        SpUtils.setValue("print_setting", "send_order_print_self_name", send_order_print_self_name);
                        SpUtils.setValue("print_setting", "send_order_print_self_address", send_order_print_self_address);
                        SpUtils.setValue("print_setting", "send_order_print_self_contact", send_order_print_self_contact);
                        SpUtils.setValue("print_setting", "receiving_order_print_price", receiving_order_print_price);
                        SpUtils.setValue("print_setting", "receiving_order_print_self_name", receiving_order_print_self_name);
                        SpUtils.setValue("print_setting", "receiving_order_print_self_address", receiving_order_print_self_address);
                        SpUtils.setValue("print_setting", "receiving_order_print_self_contact", receiving_order_print_self_contact);
                        ((SettingPrintActivity) view).finish();
                    }
                }) {
                });
    }

    /**
     * The result is not given to the view; the profile is only cached for later use by other code.
     */
    @Override
    public void getUserProfile() {
        // The type is fully qualified because the imported CustomBaseResult is the one from
        // cn.dalmeto.account, while this call expects the one from cn.cynonia.dalmeto.data.bean.
        taskRepository.getUserProfile(new CallBackProxy<
                cn.cynonia.dalmeto.data.bean.CustomBaseResult<UserProfileBean>, UserProfileBean>(new NormalCallBack<UserProfileBean>() {

            @Override
            public void onSuccess(UserProfileBean userProfileBean) {
                SpUtils.setDefaultSpValue("enterprise_name", userProfileBean.enterprise_name);
                // The profile's address field is stored under the key "enterprise_address".
                SpUtils.setDefaultSpValue("enterprise_address", userProfileBean.address);
                SpUtils.setDefaultSpValue("contact_man", userProfileBean.contact_man);
                SpUtils.setDefaultSpValue("contact_phone", userProfileBean.contact_phone);
            }

            // Errors are dropped, so the cached values keep whatever they held before.
            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
